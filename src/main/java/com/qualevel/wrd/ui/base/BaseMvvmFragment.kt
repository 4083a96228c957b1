/*
 * Base fragment that launches activities with custom transitions built by
 * ActivityOptions.makeCustomAnimation. Each helper pairs an enter animation with an exit
 * animation. Subclasses must supply their view model through getCurrentViewModel.
 */
package com.qualevel.wrd.ui.base

import android.app.ActivityOptions
import android.content.Intent
import androidx.fragment.app.Fragment
import com.qualevel.wrd.R

abstract class BaseMvvmFragment : Fragment() {

    fun startActivityNoAnimation(intent: Intent) {
        this.startActivity(
            intent, ActivityOptions.makeCustomAnimation(
                activity, R.anim.no_animation, R.anim.no_animation
            ).toBundle()
        )
    }

    /**
     * Uses the request-code call, then overridePendingTransition on the host activity. While the
     * fragment is detached, activity is null and no transition is applied.
     */
    fun startActivityForResultNoAnimation(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        activity?.overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
    }

    /**
     * Overriding the one-argument form gives every plain startActivity call the pull-in/push-out
     * pair. The helpers call the two-argument overload, so they never re-enter this method.
     */
    override fun startActivity(intent: Intent) {
        this.startActivity(
            intent, ActivityOptions.makeCustomAnimation(
                activity, R.anim.pull_in_right, R.anim.push_out_left
            ).toBundle()
        )
    }

    fun startActivitySlideOver(intent: Intent) {
        this.startActivity(
            intent, ActivityOptions.makeCustomAnimation(
                activity, R.anim.pull_in_right, R.anim.no_animation
            ).toBundle()
        )
    }

    fun startActivityLongDelay(intent: Intent) {
        this.startActivity(
            intent, ActivityOptions.makeCustomAnimation(
                activity,
                R.anim.pull_in_right_long_delay,
                R.anim.push_out_left_long_delay
            ).toBundle()
        )
    }

    fun startActivityFromBottom(intent: Intent) {
        this.startActivity(
            intent, ActivityOptions.makeCustomAnimation(
                activity, R.anim.slide_up, R.anim.no_animation
            ).toBundle()
        )
    }

    protected abstract fun getCurrentViewModel(): BaseViewModel

}
