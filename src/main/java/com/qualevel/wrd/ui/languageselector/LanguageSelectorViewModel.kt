package com.qualevel.wrd.ui.languageselector

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.qualevel.wrd.ui.base.BaseViewModel

class LanguageSelectorViewModel : BaseViewModel() {

    private val mutableState by lazy { MutableLiveData<LanguageSelectorState>() }
    val state: LiveData<LanguageSelectorState> by lazy { mutableState }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private fun postState(newState: LanguageSelectorState) {
        mainHandler.post { mutableState.value = newState }
    }

    fun onLangListLoaded() {
        // postState is safe from any thread. Each call sets a new instance on the main thread in
        // order, so observers see every click even when the type repeats.
        postState(LanguageSelectorState.Expand())
    }

    fun onEditLangsClicked() {
        postState(LanguageSelectorState.EditLangs())
    }

    fun onCloseClicked() {
        postState(LanguageSelectorState.Close())
    }
}
