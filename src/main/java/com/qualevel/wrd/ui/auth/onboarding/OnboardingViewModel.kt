/*
 * Drives onboarding start-up and tilt updates. A start tap logs analytics and posts StartLoading.
 * It then creates an anonymous user, first running the unfinished-account check if preferences
 * flag one. Outcomes reach the screen as OnboardingRoutes through routes: LanguageSelector on
 * success, NoInternet for IOException, and Error for anything else. Repository work runs on
 * Dispatchers.IO inside viewModelScope, so postValue is used to publish from background threads.
 */
package com.qualevel.wrd.ui.auth.onboarding

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.getHasUnfinishedAccount
import com.qualevel.wrd.model.AuthMethod
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.AuthRepo
import com.qualevel.wrd.repo.LoginSource
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.utils.log.Logger
import java.io.IOException
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.instance

/**
 * For example, with 0.5 last posted, 0.65 is ignored because the change is 0.15, while 0.75 is
 * posted because the change is 0.25.
 */
private const val MIN_TILT_DELTA = 0.2f

class OnboardingViewModel : BaseViewModel() {
  private val authRepo: AuthRepo by MyApp.kodein.instance()
  private val userRepo: UserRepo by MyApp.kodein.instance()

  private val mutableRoutes = MutableLiveData<OnboardingRoutes>()
  val routes: LiveData<OnboardingRoutes>
    get() = mutableRoutes

  private val mutableTilt = MutableLiveData<Float>()
  val tilt: LiveData<Float>
    get() = mutableTilt

  fun onStartClicked(context: Context) {
    AnalyticsRepo.onOnboardingPassed()
    AnalyticsRepo.loginButtonTapped(AuthMethod.ANONYMOUS, LoginSource.ONBOARDING)
    mutableRoutes.postValue(OnboardingRoutes.StartLoading())
    // StartLoading is posted before either branch starts, so the screen shows loading while the
    // coroutine runs.
    if (preferences.getHasUnfinishedAccount()) checkUnfinishedAccount(context) else createAccount()
  }

  fun onResume() {
    mutableRoutes.postValue(OnboardingRoutes.Resume())
  }

  // Posts the first tilt value, then only changes larger than MIN_TILT_DELTA
  fun onTiltChanged(newTilt: Float) {
    if (mutableTilt.value == null || (abs(newTilt - (mutableTilt.value ?: 0F)) > MIN_TILT_DELTA))
        mutableTilt.postValue(newTilt)
  }

  private fun checkUnfinishedAccount(context: Context) {
    viewModelScope.launch(Dispatchers.IO) {
      try {
        userRepo.checkUnfinishedAccount(context)
        // createAccount runs only if the check returns without throwing, so a failed check never
        // creates a user.
        withContext(Dispatchers.Main) { createAccount() }
      } catch (ex: IOException) {
        mutableRoutes.postValue(OnboardingRoutes.NoInternet())
      } catch (ex: Exception) {
        Logger.e(ex)
        mutableRoutes.postValue(OnboardingRoutes.Error())
      }
    }
  }

  /**
   * Public and self-contained, so it launches its own IO coroutine even when called from Main.
   */
  fun createAccount() {
    viewModelScope.launch(Dispatchers.IO) {
      try {
        authRepo.createAnonUser()
        mutableRoutes.postValue(OnboardingRoutes.LanguageSelector())
      } catch (ex: IOException) {
        mutableRoutes.postValue(OnboardingRoutes.NoInternet())
      } catch (ex: Exception) {
        Logger.e(ex)
        mutableRoutes.postValue(OnboardingRoutes.Error())
      }
    }
  }
}
