/*
 * Drives the screen where the user picks the language they speak. On resume it loads the base
 * language list, marks one item as selected and publishes both the list and the selection through
 * LiveData. Navigation results go out as BaseLangState values, which the observer acts on. When
 * the source is CREATING, both back and next also set the app language through UserRepo before a
 * state is posted.
 */
package com.qualevel.wrd.ui.newlanguagepicker.baselang

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.getDefaultLocale
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageItem
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.LangPairScreen
import com.qualevel.wrd.repo.LangPairSource
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.utils.log.Logger

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.kodein.di.instance

class BaseLanguageViewModel : BaseViewModel() {
    private val userRepo: UserRepo by MyApp.kodein.instance()

    private val mutableState by lazy { MutableLiveData<BaseLangState>() }
    val state: LiveData<BaseLangState> by lazy { mutableState }


    private val mutableSelectedLang by lazy { MutableLiveData<Language>() }
    val selectedLangLiveData: LiveData<Language> by lazy { mutableSelectedLang }

    fun onResume(context: Context) {
        loadLangList(context)
    }

    fun onLangSelected(language: Language) {
        mutableSelectedLang.postValue(language)
    }

    fun onBackPressed(activity: Activity, langPairSource: LangPairSource) {
        AnalyticsRepo.onBackButtonLangPair(LangPairScreen.I_SPEAK, langPairSource)

        if (langPairSource == LangPairSource.CREATING) {
            // Before leaving, resets the app language to the Language whose code matches the
            // default locale in preferences; if no Language has that code, the app language is
            // left as is.
            Language.getByCode(getDefaultLocale(preferences))?.let { language: Language ->
                userRepo.setAppLang(activity, language, true)
            }
            checkUnfinishedAccount(activity)

        } else {
            mutableState.postValue(BaseLangState.Finish())
        }
    }

    private fun checkUnfinishedAccount(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                userRepo.checkUnfinishedAccount(context)
            } catch (e: Exception) {
                Logger.e(e)
            } finally {
                // Finish is posted in finally, so the screen closes even when the account check
                // throws.
                mutableState.postValue(BaseLangState.Finish())
            }
        }
    }

    fun onNextPressed(langPairSource: LangPairSource, activity: Activity) {
        viewModelScope.launch(Dispatchers.IO) {
            // If nothing has been selected yet, the coroutine ends without posting any state.
            val selectedLang = selectedLangLiveData.value ?: return@launch

            if (langPairSource == LangPairSource.CREATING) {
                // setAppLang runs on the main dispatcher, and GoToTarget is posted only after it
                // returns.
                withContext(Dispatchers.Main) {
                    userRepo.setAppLang(activity, selectedLang, true)
                }
            }
            AnalyticsRepo.onBaseLangSelected(selectedLang, langPairSource)
            mutableState.postValue(BaseLangState.GoToTarget(selectedLang))
        }
    }

    private fun loadLangList(ctx: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                val languages = userRepo.getBaseLangList(ctx)
                setSelectedLang(languages)
                // The first marked item becomes the selected language; if no code matched, the
                // earlier selection is kept.
                languages.find { it.isSelected }?.language?.let { mutableSelectedLang.postValue(it) }

                mutableState.postValue(BaseLangState.LangListUpdate(languages))
            }
        }
    }

    private fun setSelectedLang(langList: List<LanguageItem>) {
        // An existing selection wins. Otherwise the device locale's language code is used, so a
        // device set to German gives "de" and the item whose code is "de" is marked.
        val appLang: String = mutableSelectedLang.value?.code ?: run {
            val deviceLang = Locale.getDefault().language ?: "en"
            Logger.i("selected phone locale: $deviceLang")
            deviceLang
        }
        langList.forEach { item ->
            item.isSelected = item.language.code == appLang
        }

    }
}
