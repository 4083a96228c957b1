/*
 * Backs the language-pair settings screen with observable state. At construction it asks the user
 * repo how many learning languages there are to decide edit mode. onResume fills the level, the
 * base language and the base-language title from the stored learning-language entry for the target
 * language, and leaves the fields untouched when no entry is found.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.language

import android.content.Context

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.qualevel.wrd.MyApp
import com.qualevel.wrd.R
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.kodein.di.instance

class LanguageViewModel : BaseViewModel() {
    private val userRepo: UserRepo by MyApp.kodein.instance()

    private val editModeMutableLiveData = MutableLiveData<Boolean>()
    val editModeLiveData: LiveData<Boolean> = editModeMutableLiveData

    val baseLang = ObservableField<Language>()
    val baseLangName = ObservableField<String>()

    val langLevel = ObservableField(LanguageLevel.INTERMEDIATE)

    init {
        userRepo.getLearningLanguageCount {
            // postValue may be called from any thread and delivers on the main thread, so the
            // thread the repo callback runs on does not matter; a count of 1 turns edit mode off,
            // and 0 or 2 turn it on.
            editModeMutableLiveData.postValue(it != 1)
        }
    }

    fun onResume(context: Context, targetLanguage: Language) {
        viewModelScope.launch(Dispatchers.IO) {
            dataManager.getLearningLanguage(targetLanguage)?.let { item ->
                langLevel.set(item.level)
                baseLang.set(item.baseLanguage)
                baseLangName.set(context.getString(
                    R.string.settings_pair_details_base_title,
                    context.getString(item.baseLanguage.specialNameId)
                ))
            }
        }
    }
}
