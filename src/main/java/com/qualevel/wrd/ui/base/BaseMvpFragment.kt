/*
 * Base fragment that gives subclasses a SchedulerProvider from MyApp.kodein, plus start helpers
 * that set the transition on the host activity. If the fragment has no activity, the animation
 * override is skipped.
 */
package com.qualevel.wrd.ui.base

import android.app.ActivityOptions
import android.content.Intent
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.R
import com.qualevel.wrd.utils.rx.SchedulerProvider
import org.kodein.di.instance

abstract class BaseMvpFragment : MvpFragment(), BaseMvpView {

    /**
     * Resolved lazily from the Kodein container on first access.
     */
    protected val schedulers: SchedulerProvider by MyApp.kodein.instance()

    fun startActivityNoAnimation(intent: Intent) {
        super.startActivity(intent)
        activity?.overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
    }

    fun startActivityForResultNoAnimation(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        activity?.overridePendingTransition(0, 0)
    }

    fun startActivityFromBottom(intent: Intent) {
        // The new screen slides up over the current one, which stays still; the animation is
        // passed as an options bundle instead of through overridePendingTransition.
        val options = ActivityOptions.makeCustomAnimation(activity, R.anim.slide_up, R.anim.no_animation).toBundle()
        startActivity(intent, options)
    }

}
