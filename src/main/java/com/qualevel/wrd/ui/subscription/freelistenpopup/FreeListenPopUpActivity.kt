/*
 * Shows a popup that fades in over a grey background and offers a free-listen paywall. The close
 * button and back press both fade the popup out and then finish with no window transition. The
 * main button opens SubscriptionActivity as a LISTEN paywall that slides in from the bottom, then
 * closes the popup shortly after. The button label comes from FreeListenPopUpViewModel through
 * data binding.
 */
package com.qualevel.wrd.ui.subscription.freelistenpopup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityFreeListenPopUpBinding
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.ui.subscription.SubscriptionActivity
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener

private const val ANIMATION_DURATION = 250L

class FreeListenPopUpActivity : BaseMvvmActivity() {

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, FreeListenPopUpActivity::class.java)
        }
    }

    private val viewModel: FreeListenPopUpViewModel by viewModels()


    //<editor-fold desc="lifecycle">

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is created before super.onCreate, and the views it holds are used by the
        // animation and listener setup that follow.
        val binding = initBinding()

        super.onCreate(savedInstanceState)

        viewModel.onCreate(this)
        // Both the grey background and the content fade from their current alpha to fully opaque
        // over 250 ms.
        animateOpen(binding)
        initClickListeners(binding)
    }

    //</editor-fold>


    //<editor-fold desc="init">

    private fun initBinding(): ActivityFreeListenPopUpBinding {
        val binding: ActivityFreeListenPopUpBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_free_listen_pop_up
        )

        binding.viewModel = viewModel

        return binding
    }

    private fun animateOpen(binding: ActivityFreeListenPopUpBinding) {
        binding.vGreyBg.animate().alpha(1F).setDuration(ANIMATION_DURATION)

        binding.vFlContent.animate().alpha(1F).setDuration(ANIMATION_DURATION)
    }

    private fun initClickListeners(binding: ActivityFreeListenPopUpBinding) {

        // Back is intercepted so it fades out like the close button instead of finishing at once.
        onBackPressedDispatcher.addCallback {
            animateClose(binding)
        }

        binding.vBtnClose.setSafeOnClickListener {
            animateClose(binding)
        }

        binding.vBtnBigButton.setSafeOnClickListener {
            // bottomSlide is set and startMem and goToMain keep their false defaults, so the
            // paywall leaves with the slide-down animation unless it has earned awards.
            startActivityFromBottom(
                SubscriptionActivity.getIntent(
                    this,
                    PayWallType.LISTEN,
                    bottomSlide = true
                )
            )
            // The popup finishes 180 ms after the paywall starts, and through super.finish, which
            // skips this class's finish override.
            Handler(Looper.getMainLooper()).postDelayed({
                super.finish()
            }, 180)
        }

    }

    /**
     * The fade-out has already run, so the window transition is switched off.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
    }


    /**
     * Only the content fade finishes the activity; both fades last 250 ms and end together.
     */
    private fun animateClose(binding: ActivityFreeListenPopUpBinding) {

        binding.vGreyBg.animate()
            .alpha(0F)
            .setDuration(ANIMATION_DURATION)

        binding.vFlContent.animate()
            .alpha(0F)
            .withEndAction {
                finish()
            }
            .setDuration(ANIMATION_DURATION)

    }

    override val customExitAnim: Boolean
        get() = true

    /**
     * Left empty, so the popup applies no inset handling.
     */
    override fun initInsets() {
        // DO NOTHING
    }

    //</editor-fold>

}
