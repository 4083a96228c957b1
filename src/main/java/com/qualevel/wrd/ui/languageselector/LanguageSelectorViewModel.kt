package com.qualevel.wrd.ui.languageselector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.qualevel.wrd.ui.base.BaseViewModel

class LanguageSelectorViewModel : BaseViewModel() {

    private val mutableState by lazy { MutableLiveData<LanguageSelectorState>() }
    val state: LiveData<LanguageSelectorState> by lazy { mutableState }

    fun onLangListLoaded() {
        // postValue is safe from any thread. Each call posts a new instance, so observers see
        // every click even when the type repeats.
        mutableState.postValue(LanguageSelectorState.Expand())
    }

    fun onEditLangsClicked() {
        mutableState.postValue(LanguageSelectorState.EditLangs())
    }

    fun onCloseClicked() {
        mutableState.postValue(LanguageSelectorState.Close())
    }
}
