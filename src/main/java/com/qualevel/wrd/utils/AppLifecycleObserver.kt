/*
 * Runs work on app start and stop events, but only once a showPaywall callback has been set. On
 * start, an IO coroutine logs an analytics start, then calls the callback if the user repository
 * asks for an auto-subscription screen and the stored status is not PRO. On stop, it logs an
 * analytics stop.
 */
package com.qualevel.wrd.utils

import android.content.SharedPreferences
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.getUserStatus
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.UserRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.instance

class AppLifecycleObserver : DefaultLifecycleObserver {

    /**
     * Both dependencies are resolved from the Kodein container on first use, not at construction.
     */
    private val preferences by MyApp.kodein.instance<SharedPreferences>()
    private val userRepo by MyApp.kodein.instance<UserRepo>()

    /**
     * Invoked on an IO thread, so the receiver must switch to the main thread before touching
     * views.
     */
    var showPaywall: (() -> Unit)? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        showPaywall?.let {
            CoroutineScope(Dispatchers.IO).launch {
                AnalyticsRepo.onStart()
                if (userRepo.shouldShowAutoSubscriptionOnStart() && getUserStatus(preferences) != UserStatus.PRO) {
                    it()
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        showPaywall?.let {
            CoroutineScope(Dispatchers.IO).launch {
                AnalyticsRepo.onStop()
            }
        }
    }
}
