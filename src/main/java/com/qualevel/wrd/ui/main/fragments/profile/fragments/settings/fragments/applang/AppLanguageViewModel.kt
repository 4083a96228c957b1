/*
 * Builds the language list for the screen and passes a chosen language to UserRepo. onCreate works
 * on the IO dispatcher. It uses the stored app language if there is one, otherwise the device's
 * first locale. It marks the matching entry of Language.uiLangs and publishes the list with
 * postValue, because it runs off the main thread.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.applang

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.getAppLanguage
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageItem
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.instance

class AppLanguageViewModel : BaseViewModel() {

    private val userRepo : UserRepo by MyApp.kodein.instance()

    private val mutableLanguages = MutableLiveData<List<LanguageItem>>()
    val languages: LiveData<List<LanguageItem>> = mutableLanguages

    fun onCreate(activity: Activity){
        viewModelScope.launch(Dispatchers.IO) {
            val langFromDb = preferences.getAppLanguage()
            val lang = langFromDb ?: run {
                // With an empty locale list this falls back to "en". Otherwise, for example, fr-FR
                // gives "fr".
                val defaultLangCode = if (activity.resources.configuration.locales.isEmpty) "en"
                else activity.resources.configuration.locales[0].language
                Language.getByCode(defaultLangCode)
            }
            val langList = Language.uiLangs.map {
                // Selection is by equality with lang. If lang is not in uiLangs, no item is
                // selected and the fragment shows only the sorted list.
                LanguageItem(it, it == lang)
            }
            mutableLanguages.postValue(langList)
        }
    }

    fun onLangSelected(activity: Activity, language: Language){
        userRepo.setAppLang(activity, language, true)
    }
}
