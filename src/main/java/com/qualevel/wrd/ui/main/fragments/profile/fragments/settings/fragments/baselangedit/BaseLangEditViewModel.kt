/*
 * Holds the save step for the base-language screen. It asks the injected UserRepo to store the
 * target/base pair and signals completion through the finish LiveData, which the activity observes
 * to close itself.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.baselangedit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.qualevel.wrd.MyApp
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel

import org.kodein.di.instance

class BaseLangEditViewModel : BaseViewModel() {

    private val userRepo: UserRepo by MyApp.kodein.instance()

    private val finishMutableLiveData by lazy { MutableLiveData<Any>() }
    /**
     * Exposes the mutable source as read-only, so only this view model can emit.
     */
    val finish: LiveData<Any> by lazy { finishMutableLiveData }

    fun editBaseLanguage(targetLanguage: Language, selectedBaseLanguage: Language) {
        userRepo.changeBaseLanguage(
            targetLanguage,
            selectedBaseLanguage
        ) {
            // Only the emission matters, not the value 1. postValue can be called from any thread,
            // so the repo callback may run off the main thread.
            finishMutableLiveData.postValue(1)
        }
    }

}
