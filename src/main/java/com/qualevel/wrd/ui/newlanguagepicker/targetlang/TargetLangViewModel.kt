/*
 * Loads the target languages for a base language off the main thread and sends screen events
 * through one LiveData. onCreate starts the load, and onLangSelected logs the choice before
 * emitting a navigation event. Both use postValue, so if several posts land before the main thread
 * runs, only the last one is delivered.
 */
package com.qualevel.wrd.ui.newlanguagepicker.targetlang

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.LangPairSource
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.instance

class TargetLangViewModel : BaseViewModel() {

    private val userRepo: UserRepo by MyApp.kodein.instance()

    private val mutableState by lazy { MutableLiveData<TargetLangState>() }

    val state: LiveData<TargetLangState> by lazy { mutableState }

    fun onCreate(context: Context, selectedBaseLang: Language) {
        loadLangList(context, selectedBaseLang)
    }

    fun onLangSelected(selectedLang: Language, langPairSource: LangPairSource) {
        AnalyticsRepo.onTargetLangSelected(selectedLang, langPairSource)

        mutableState.postValue(
            TargetLangState.GoToLevel(selectedLang)
        )
    }

    private fun loadLangList(context: Context, selectedBaseLang: Language) {
        // Dispatchers.IO keeps the repository read off the main thread, and postValue is used
        // because setValue may only be called on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val targetLangList =
                userRepo.getTargetLangList(context, selectedBaseLang)

            mutableState.postValue(
                TargetLangState.LangListUpdate(targetLangList)
            )
        }
    }
}
