/*
 * Drives the my-languages screen. It loads the learning languages on resume, tracks an edit mode
 * and switches between the Edit and Done buttons. Edit mode lives in a BehaviorSubject that
 * onCreate hands to the view's list, so the list and onLanguageClicked read the same state.
 * canShowEdit is set from the learning-language count and decides whether Done brings the Edit
 * button back.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.mylanguages

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.local.getAppLanguage
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.model.LearningLanguage
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseMvpPresenter
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.instance

@InjectViewState
class MyLanguagesPresenter : BaseMvpPresenter<MyLanguagesView>() {

    // region ================== Params ==================
    private val dataManager by MyApp.kodein.instance<DataManager>()
    private val userRepo by MyApp.kodein.instance<UserRepo>()

    private var learningLanguages = emptyList<LearningLanguage>()
    /**
     * False when exactly one language is being learned, so onDoneClicked does not restore the Edit
     * button.
     */
    private var canShowEdit = false
    private val editModeSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.create<Boolean>()
            .apply {
                // Seeded with false so the list starts in normal mode and value is non-null from
                // the first read.
                onNext(false)
            }
    // endregion


    // region ================== Life cycle ==================
    fun onCreate(activity: Activity) {
        viewState.initList(editModeSubject)
        initAppLang(activity)
    }

    fun onResume(lifecycleScope: CoroutineScope) {
        // Languages are read on IO and kept in the field, then pushed to the view on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val learningLanguages = dataManager.getLearningLanguages()
            this@MyLanguagesPresenter.learningLanguages = learningLanguages
            withContext(Dispatchers.Main) {
                viewState.setLanguages(learningLanguages)
            }
        }

        // A count of exactly 1 hides Edit; any other count, 0 included, shows it.
        userRepo.getLearningLanguageCount { count ->
            if (count == 1) {
                canShowEdit = false
                viewState.hideEditModeButton()
            } else {
                canShowEdit = true
                viewState.showEditModeButton(false)
            }
        }
    }
    // endregion


    // region ================== Init UI ==================
    private fun initAppLang(activity: Activity) {
        // Fall back to the device locale when no app language is stored
        val lang = preferences.getAppLanguage()
            ?: activity.resources.configuration.locales.let {
                // An empty locale list falls back to English, and a null lookup leaves the app
                // language unset on the view.
                val code = if (!it.isEmpty) it.get(0).language else "en"
                Language.getByCode(code)
            }
        if (lang != null) viewState.setAppLang(lang.nameId)
    }
    // endregion


    // region ================== Functions ==================
    fun onEditClicked() {
        editModeSubject.onNext(true)

        viewState.showDoneButton()
            .also { viewState.hideEditModeButton() }
    }

    fun onDoneClicked() {
        editModeSubject.onNext(false)

        viewState.hideDoneButton()
            .also { if (canShowEdit) viewState.showEditModeButton(true) }
    }

    fun onLanguageClicked(
        baseLanguage: Language,
        targetLanguage: Language,
        languageLevel: LanguageLevel
    ) {
        // In edit mode a tap opens the delete sheet; otherwise it opens that language.
        if (editModeSubject.value == true) {
            viewState.showDeleteBottomSheet(targetLanguage, baseLanguage)
        } else {
            viewState.goToLang(targetLanguage, languageLevel)
        }
    }

    fun onLangDeleted() {
        userRepo.getLearningLanguageCount { count ->
            if (count == 1) {
                canShowEdit = false
                // canShowEdit is cleared first so Done leaves Edit hidden, and the post runs
                // onDoneClicked's view calls on the main thread.
                Handler(Looper.getMainLooper()).post { onDoneClicked() }
            }
        }
    }
    // endregion
}
