/*
 * Runs a screen for choosing a language level. It shows the current level, previews 14 random
 * idioms for the selected level, and saves a change when the user applies it. onCreate must run
 * first because it sets the language and level that every later method reads. onLevelSelected only
 * swaps the selected level and refreshes the preview. onApplyClicked works on an IO coroutine,
 * compares the choice with the stored level, limits repeat changes for non-PRO users and returns
 * to the main thread for every view update.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.levelchange

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.local.IdiomsManager
import com.qualevel.wrd.local.getUserStatus
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.repo.LangLevelChangeSource
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseMvpPresenter
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.instance

@InjectViewState
class LevelChangePresenter : BaseMvpPresenter<LevelChangeView>() {

    private val dataManager: DataManager by MyApp.kodein.instance()
    private val idiomsManager: IdiomsManager by MyApp.kodein.instance()
    private val userRepo: UserRepo by MyApp.kodein.instance()

    /**
     * These defaults apply only until onCreate overwrites both fields.
     */
    private var selectedLevel = LanguageLevel.BEGINNER
    private var language = Language.ENGLISH


    fun onCreate(language: Language, languageLevel: LanguageLevel) {
        viewState.setLanguageName(language)
        viewState.setLevel(languageLevel)
        this.language = language
        selectedLevel = languageLevel
        when (languageLevel) {
            LanguageLevel.BEGINNER -> viewState.showBeginner()
            LanguageLevel.INTERMEDIATE -> viewState.showIntermediate()
            LanguageLevel.ADVANCED -> viewState.showAdvanced()
        }
        setIdioms()
    }

    private fun setIdioms() {
        // The callback is posted to the main looper, so the view is updated on the main thread
        // whichever thread delivers the idioms.
        idiomsManager.getRandomIdioms(
            14,
            language.code,
            selectedLevel.level
        ) { idioms ->
            Handler(Looper.getMainLooper()).post {
                // An idiom without a target word gets an empty label instead of being dropped, so
                // the cloud keeps one item per idiom.
                viewState.setIdioms(idioms.map { WordCloudItem(it.targetWord?.fullSpelling ?: "", it.icon) })

            }
        }
    }


    fun onLevelSelected(level: LanguageLevel) {
        selectedLevel = level
        when (level) {
            LanguageLevel.BEGINNER -> viewState.showBeginner()
            LanguageLevel.INTERMEDIATE -> viewState.showIntermediate()
            LanguageLevel.ADVANCED -> viewState.showAdvanced()
        }
        setIdioms()
    }

    fun onApplyClicked() {
        CoroutineScope(Dispatchers.IO).launch {
            val langLevel = dataManager.getLanguageLevel(language)
            // Picking the level that is already stored ends here, with no loading state and no
            // repository call.
            if (selectedLevel == langLevel) {
                withContext(Dispatchers.Main) {
                    viewState.onLevelNotChanged(selectedLevel)
                }
                return@launch
            }
            withContext(Dispatchers.Main) { viewState.startLoading() }

            // PRO users always reach changeLevel. Other users reach it only while
            // checkWasLevelUserChanged returns false; otherwise they are sent to subscriptions.
            if (preferences.getUserStatus() == UserStatus.PRO) changeLevel()
            else {
                // Non-PRO users who already changed their level are sent to subscriptions
                if (dataManager.checkWasLevelUserChanged()) withContext(Dispatchers.Main) {
                    viewState.goToSubscriptions()
                } else {
                    changeLevel()
                }
            }
        }
    }

    /**
     * Runs inside the caller's IO coroutine. An IOException from the repository is shown as no
     * internet, and any other exception as a generic error.
     */
    private suspend fun changeLevel() {
        try {
            userRepo.changeLanguageLevel(
                language,
                selectedLevel,
                true,
                true,
                LangLevelChangeSource.MY_LANGS
            )
            withContext(Dispatchers.Main) {
                viewState.onLevelChanged(selectedLevel)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                if (e is IOException) {
                    viewState.onNoInternet()
                } else {
                    viewState.onError()

                }
            }
        }
    }


}
