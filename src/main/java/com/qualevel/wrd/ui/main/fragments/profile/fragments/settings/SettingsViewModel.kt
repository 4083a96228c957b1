/*
 * Backs the settings screen. It exposes toggle fields seeded from stored preferences, user name
 * and email, a subscription label, and LiveData for screen events, auth method and user status.
 * onCreate must be called first with a Context: it loads the current user on the IO dispatcher,
 * resolves the subscription label, subscribes to purchase status changes and posts the stored
 * status. Each toggle has two handlers. The click handler inverts the stored preference, and the
 * switch handler acts only when the given value differs from it. Restore and logout post Loading
 * and then a result state, and onCleared ends the Rx subscription.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings

import android.content.Context
import android.os.Build
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.R
import com.qualevel.wrd.local.autoplay
import com.qualevel.wrd.local.baseLanguage
import com.qualevel.wrd.local.ignoreSilentMode
import com.qualevel.wrd.local.sound
import com.qualevel.wrd.local.targetLanguage
import com.qualevel.wrd.local.userStatus
import com.qualevel.wrd.local.vibration
import com.qualevel.wrd.model.AuthMethod
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import de.cketti.mailto.EmailIntentBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.instance

class SettingsViewModel : BaseViewModel() {

    private val purchasesRepo: PurchasesRepo by MyApp.kodein.instance()
    private val userRepo: UserRepo by MyApp.kodein.instance()

    /**
     * Holds the purchase status subscription made in initUserStatusListener, so that onCleared can
     * dispose it.
     */
    private var disposable: Disposable? = null

    val autoplay = ObservableBoolean(preferences.autoplay)
    val sounds = ObservableBoolean(preferences.sound)
    val vibration = ObservableBoolean(preferences.vibration)
    val ignoreSilentMode = ObservableBoolean(preferences.ignoreSilentMode)
    val subscriptionName = ObservableField<String?>()
    val userName = ObservableField<String?>()
    val userEmail = ObservableField<String>()

    /**
     * Carries screen events (Vibrate, Loading, RestoredPurchases, RestoreError, GoToOnboarding).
     * postValue is used throughout because several of them are set from IO coroutines.
     */
    private val mutableState by lazy { MutableLiveData<SettingsState>() }
    val state: LiveData<SettingsState> by lazy { mutableState }

    private val mutableAuthMethod by lazy { MutableLiveData<AuthMethod>() }
    val authMethod: LiveData<AuthMethod> by lazy { mutableAuthMethod }

    private val mutableUserStatus by lazy { MutableLiveData<UserStatus>() }
    val userStatus: LiveData<UserStatus> by lazy { mutableUserStatus }

    fun onCreate(context: Context) {
        loadUserData()
        setSubscriptionName(context)
        initUserStatusListener(context)

        mutableUserStatus.postValue(preferences.userStatus)
    }

    private fun loadUserData() {
        // If there is no current user, nothing is set and authMethod never gets a value.
        viewModelScope.launch(Dispatchers.IO) {
            dataManager.currentUser?.let {
                userName.set("${it.firstName} ${it.lastName}")
                userEmail.set(it.email)
                mutableAuthMethod.postValue(it.authMethod)
            }
        }
    }

    private fun initUserStatusListener(context: Context) {
        // Emissions are delivered on the main thread. Each one posts the new status and resolves
        // the subscription label again, which starts another IO job with the same Context.
        disposable = purchasesRepo.userStatusChangedObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mutableUserStatus.postValue(it)
                setSubscriptionName(context)
            }
    }

    private fun setSubscriptionName(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // A blank name falls back to the pro app name, a missing one to the free status
            subscriptionName.set(purchasesRepo.getSubscriptionName()?.let {
                // For example, "   " counts as blank and shows the pro app name, while "Yearly" is
                // shown unchanged.
                if (it.isBlank()) {
                    context.getString(R.string.app_name_pro)
                } else {
                    it
                }
            } ?: context.getString(R.string.profile_status_free))
        }
    }

    fun onAutoplayClicked() {
        // Vibrate is posted before the flip, so the feedback happens whether autoplay turns on or
        // off.
        mutableState.postValue(SettingsState.Vibrate())

        // The preference is the source of truth: the field and analytics both read it back after
        // the flip.
        preferences.autoplay = !preferences.autoplay
        autoplay.set(preferences.autoplay)
        AnalyticsRepo.onAutoplaySwitched(preferences.autoplay)
    }

    fun onAutoplaySwitched(isChecked: Boolean) {
        // The guard makes a repeated value a no-op, so a switch reporting its current state posts
        // no Vibrate and logs no analytics event.
        if (preferences.autoplay != isChecked) {
            mutableState.postValue(SettingsState.Vibrate())

            preferences.autoplay = isChecked
            autoplay.set(isChecked)
            AnalyticsRepo.onAutoplaySwitched(preferences.autoplay)
        }
    }

    fun onIgnoreSilentModeClicked() {
        mutableState.postValue(SettingsState.Vibrate())

        preferences.ignoreSilentMode = !preferences.ignoreSilentMode
        ignoreSilentMode.set(preferences.ignoreSilentMode)
    }

    fun onIgnoreSilentModeSwitched(isChecked: Boolean) {
        if (preferences.ignoreSilentMode != isChecked) {
            mutableState.postValue(SettingsState.Vibrate())

            preferences.ignoreSilentMode = isChecked
            ignoreSilentMode.set(isChecked)
        }
    }

    fun onVibrationClicked() {
        preferences.vibration = !preferences.vibration
        // Vibrate is posted only when vibration has just been turned on, so turning it off gives
        // no buzz.
        if (preferences.vibration) {
            mutableState.postValue(SettingsState.Vibrate())
        }
        vibration.set(preferences.vibration)
        AnalyticsRepo.onVibrationSwitched(preferences.vibration)
    }

    fun onVibrationSwitched(isChecked: Boolean) {
        if (preferences.vibration != isChecked) {
            // This matches onVibrationClicked: feedback is given only when the new value is true.
            if (isChecked) {
                mutableState.postValue(SettingsState.Vibrate())
            }

            preferences.vibration = isChecked
            vibration.set(isChecked)
            AnalyticsRepo.onVibrationSwitched(preferences.vibration)
        }
    }

    fun onSoundsClicked() {
        mutableState.postValue(SettingsState.Vibrate())

        preferences.sound = !preferences.sound
        sounds.set(preferences.sound)
        AnalyticsRepo.onSoundSwitched(preferences.sound)
    }

    fun onSoundsSwitched(isChecked: Boolean) {
        if (preferences.sound != isChecked) {
            mutableState.postValue(SettingsState.Vibrate())

            preferences.sound = isChecked
            sounds.set(isChecked)
            AnalyticsRepo.onSoundSwitched(preferences.sound)
        }
    }

    fun restore() {
        viewModelScope.launch(Dispatchers.IO) {
            // Any Exception from restorePurchases becomes RestoreError. Only a normal return posts
            // RestoredPurchases, so the screen always leaves Loading.
            mutableState.postValue(SettingsState.Loading())
            try {
                purchasesRepo.restorePurchases()
                mutableState.postValue(SettingsState.RestoredPurchases())
            } catch (e: Exception) {
                mutableState.postValue(SettingsState.RestoreError())
            }
        }
    }

    fun sendSupportEmail(context: Context) {
        // The callback supplies the report id, pair index and advertising id. The body adds the OS
        // release, manufacturer and model, fixed version strings, and the language pair as
        // base-target net codes with the index in brackets. With base code "en", target "de" and
        // index 3, the pair line reads "en-de(3)".
        userRepo.getSupportEmailInfo(context) { reportId, pairIndex, adId ->
            EmailIntentBuilder.from(context)
                .to("support@app.example")
                .subject("WRD support request")
                .body(
                    "Android Version: ${Build.VERSION.RELEASE}\n" +
                            "Device: ${Build.MANUFACTURER} ${Build.MODEL}\n" +
                            "App version: 1.4.2.1\n" +
                            "Build number: 142\n" +
                            "Language pair: ${preferences.baseLanguage.netCode}-${preferences.targetLanguage.netCode}($pairIndex)\n" +
                            "Advertising ID: $adId\n" +
                            "Report id: $reportId\n"
                )
                .start()
        }
    }

    fun logout(context: Context) {
        // Loading is posted on the caller's thread before the IO work starts.
        mutableState.postValue(SettingsState.Loading())

        viewModelScope.launch(Dispatchers.IO) {
            val logout = userRepo.logout(context)
            // The logout result is sent to analytics only when it is positive. GoToOnboarding is
            // posted whatever the result.
            if (logout > 0) {
                AnalyticsRepo.logout(logout)
            }

            mutableState.postValue(SettingsState.GoToOnboarding())
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops later status emissions from reaching this cleared model and the Context
        // captured in the subscription.
        disposable?.dispose()
    }
}
