/*
 * Drives the language-level step of adding a learning language. The view toggles a level, and Next
 * adds the language pair through the user repository on the IO dispatcher. If the server answers
 * 422, the handler retries with the existing-pair call. Both success paths end in onLangAdded,
 * which clears the unfinished-account flag and picks the subscription or main screen from the
 * stored user status. Every outcome reaches the view only as a LanguageLevelAction posted to one
 * LiveData, so the view must observe langLevelAction.
 */
package com.qualevel.wrd.ui.newlanguagepicker.langlevel

import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.R
import com.qualevel.wrd.local.AwardsManager
import com.qualevel.wrd.local.getUserStatus
import com.qualevel.wrd.local.setHasUnfinishedAccount
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.model.LearningLanguage
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.LangPairSource
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.utils.log.Logger
import com.revenuecat.purchases.asWebPurchaseRedemption
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.instance
import retrofit2.HttpException

class LanguageLevelViewModel : BaseViewModel() {

  private val awardsManager: AwardsManager by MyApp.kodein.instance()
  private val userRepo: UserRepo by MyApp.kodein.instance()
  private val purchasesRepo: PurchasesRepo by MyApp.kodein.instance()

  private val mutableLangLevelAction: MutableLiveData<LanguageLevelAction> by lazy {
    MutableLiveData()
  }

  /**
   * Exposes the same instance as the mutable field, read-only, so only this class posts actions.
   */
  val langLevelAction: LiveData<LanguageLevelAction> by lazy { mutableLangLevelAction }

  /**
   * Tapping the level already selected clears it. Tapping X twice ends with null and a deselect
   * action, while tapping Y when X is selected switches to Y.
   */
  fun onLevelSelected(newSelected: LanguageLevel, selectedCheckMark: View) {
    if (selectedLanguageLevel == newSelected) {
      selectedLanguageLevel = null
      mutableLangLevelAction.postValue(LanguageLevelAction.OnLevelDeselected())
    } else {
      selectedLanguageLevel = newSelected
      mutableLangLevelAction.postValue(LanguageLevelAction.OnLevelSelected(selectedCheckMark))
    }
  }

  fun onNextClicked(
    baseLanguage: Language,
    langPairSource: LangPairSource,
    selectedLanguage: Language,
    intent: Intent?,
  ) {
    // With nothing selected, BEGINNER is used; the value is captured before the coroutine starts.
    val levelToAdd = selectedLanguageLevel ?: LanguageLevel.BEGINNER
    viewModelScope.launch(Dispatchers.IO) {
      try {
        // A null result is turned into an exception so it falls to the generic Toast branch.
        val addedLang = userRepo.addLearningLanguage(selectedLanguage, levelToAdd, baseLanguage) ?: throw Exception()
        AnalyticsRepo.onChooseLangLevel(levelToAdd, langPairSource)
        onLangAdded(addedLang, langPairSource, baseLanguage, selectedLanguage, levelToAdd, intent)
      } catch (e: IOException) {
        mutableLangLevelAction.postValue(LanguageLevelAction.NoInternetWarning())
      } catch (e: HttpException) {
        // 422: the pair already exists on the server
        if (e.code() == 422) {
          // This rereads selectedLanguageLevel instead of using levelToAdd, so a tap made while
          // the first request ran changes the level sent here.
          val selectedLevel = selectedLanguageLevel ?: LanguageLevel.BEGINNER
          addAlreadyExistingPair(selectedLanguage, selectedLevel, baseLanguage, langPairSource, intent)
        } else {
          mutableLangLevelAction.postValue(LanguageLevelAction.Toast(R.string.error_network_common))
          Logger.e(e)
        }
      } catch (e: Exception) {
        mutableLangLevelAction.postValue(LanguageLevelAction.Toast(R.string.error_network_common))
        Logger.e(e)
      }
    }
  }

  /**
   * Launches its own coroutine, so the calling coroutine ends without waiting for this one.
   */
  private fun addAlreadyExistingPair(
    language: Language,
    level: LanguageLevel,
    baseLanguage: Language,
    langPairSource: LangPairSource,
    intent: Intent?,
  ) {
    viewModelScope.launch(Dispatchers.IO) {
      try {
        val addedLang = userRepo.addAlreadyExistingLanguagePair(language, baseLanguage, level) ?: throw Exception()
        onLangAdded(addedLang, langPairSource, baseLanguage, language, level, intent)
      } catch (e: IOException) {
        mutableLangLevelAction.postValue(LanguageLevelAction.NoInternetWarning())
      } catch (e: Exception) {
        mutableLangLevelAction.postValue(LanguageLevelAction.Toast(R.string.error_network_common))
        Logger.e(e)
      }
    }
  }

  /**
   * Runs inside the caller's IO coroutine, and each path through it posts one navigation action.
   */
  private suspend fun onLangAdded(
    addedLang: LearningLanguage,
    langPairSource: LangPairSource,
    baseLanguage: Language,
    selectedLanguage: Language,
    level: LanguageLevel,
    intent: Intent?,
  ) {
    setHasUnfinishedAccount(preferences, false)
    // For any source other than CREATING, non-PRO users go to subscription with the new language
    // code, while PRO users switch target language and go to main; both paths return early.
    if (langPairSource != LangPairSource.CREATING) {
      if (getUserStatus(preferences) != UserStatus.PRO) {
        mutableLangLevelAction.postValue(LanguageLevelAction.GoToSubscription(fromOnboarding = false, newLangCode = selectedLanguage.code))
        return
      } else {
        userRepo.changeTargetLanguage(addedLang)
        mutableLangLevelAction.postValue(LanguageLevelAction.GoToMain())
        return
      }
    } else {
      // In the CREATING flow, a web purchase redemption carried by the intent is redeemed before
      // the final status check runs.
      val purchase = intent?.asWebPurchaseRedemption()
      purchase?.let { purchasesRepo.redeemLink(it) }

      AnalyticsRepo.onFirstLangPairSet(
        baseLangCode = baseLanguage.netCode,
        targetLangCode = selectedLanguage.netCode,
        langLevel = level.level
      )
      awardsManager.init()
      userRepo.changeTargetLanguage(addedLang)
    }

    // Only the CREATING path reaches this check.
    if (getUserStatus(preferences) != UserStatus.PRO) {
      mutableLangLevelAction.postValue(LanguageLevelAction.GoToSubscription(fromOnboarding = true))
    } else {
      mutableLangLevelAction.postValue(LanguageLevelAction.GoToMain())
    }
  }

  /**
   * Null means no level is chosen; onNextClicked reads it for the first attempt and again for the
   * 422 retry.
   */
  private var selectedLanguageLevel: LanguageLevel? = null
}
