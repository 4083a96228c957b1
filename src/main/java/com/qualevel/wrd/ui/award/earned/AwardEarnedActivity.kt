/*
 * Shows the awards a user has just earned, one page per award, and then leaves the screen in the
 * way the view model chooses. The awards list and the toMain flag come in through the intent built
 * by getIntent, and are read lazily from it. Button taps and back presses all go to
 * viewModel.close(toMain). The screen then reacts to the Close, Main or SignInPopUp event that the
 * view model sends back. About 300 ms after creation it vibrates and starts the confetti
 * animation.
 */
package com.qualevel.wrd.ui.award.earned

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityAwardEarnedBinding
import com.qualevel.wrd.model.UserAward
import com.qualevel.wrd.ui.auth.createprofile.CreateProfileActivity
import com.qualevel.wrd.ui.award.earned.adapter.AwardEarnedAdapter
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.utils.extended.SafeClickListener
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.vibrateSuccess
import java.io.Serializable
import kotlinx.coroutines.launch

private const val ANIMATION_DURATION = 300L

class AwardEarnedActivity : BaseMvvmActivity() {

    override val customExitAnim: Boolean = true
    /**
     * Reads back the array that getIntent stored; if the extra is missing or has another type,
     * this is null, and initAwardList treats that as an empty list.
     */
    private val awards by lazy { intent.getSerializableExtra(AWARDS) as? Array<UserAward> }
    private val toMain by lazy { intent.getBooleanExtra(TO_MAIN, false) }
    private val viewModel: AwardsEarnedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.onCreate()
        val binding: ActivityAwardEarnedBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_award_earned)
        super.onCreate(savedInstanceState)
        initEvent()
        initAwardList(binding)
        vibrate()
        showConfetti(binding)
    }

    private fun initEvent() {
        // Events are collected only while the activity is at least STARTED, and collection starts
        // again each time it returns to that state.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.event
                    .collect {
                        when (it) {
                            is AwardEarnedEvent.Close -> close()
                            is AwardEarnedEvent.Main -> toMain()
                            is AwardEarnedEvent.SignInPopUp -> toSignInPopUp()
                        }
                    }
            }
        }
    }

    private fun initAwardList(binding: ActivityAwardEarnedBinding) {
        val list = awards.orEmpty().toList()
        val adapter = AwardEarnedAdapter(list)
        binding.vVpAwards.adapter = adapter
        initIndicator(binding, list.size)
        // The last page index decides the button mode, for example 3 awards give lastIndex 2.
        initClickListeners(binding, list.size - 1)
    }

    private fun initIndicator(binding: ActivityAwardEarnedBinding, listSize: Int) {
        // A single award needs no page dots, so the indicator is hidden.
        if (listSize < 2) binding.vIndicator.gone()
        else {
            for (i in 0 until listSize) {
                binding.vIndicator
                    .newTab()
                    .run {
                        // The touch listener returns true, so it consumes every touch on the tab
                        // view.
                        view.setOnTouchListener { _, _ -> true }
                        binding.vIndicator.addTab(this)
                    }
            }
            // The mediator keeps the selected dot in step with the pager's current page.
            TabLayoutMediator(binding.vIndicator, binding.vVpAwards) { _, _ ->

            }.attach()
        }
    }

    private fun initClickListeners(binding: ActivityAwardEarnedBinding, lastIndex: Int) {
        // The button is disabled at once, so repeated taps cannot ask the view model to close more
        // than once.
        val safeListener = SafeClickListener {
            binding.vBtnCollect.isEnabled = false
            viewModel.close(toMain)
        }

        val title =
            if (lastIndex == 0) {
                binding.vBtnCollect.setOnClickListener(safeListener)
                R.string.award_collectButton_title
            } else {
                binding.vVpAwards.registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            // With lastIndex 2, pages 0 and 1 show Next, which moves one page
                            // forward, and page 2 switches the button to collect-all.
                            if (position < lastIndex) {
                                binding.vBtnCollect.setText(R.string.next)
                                binding.vBtnCollect.setSafeOnClickListener {
                                    binding.vVpAwards.setCurrentItem(position + 1)
                                }
                            } else {
                                binding.vBtnCollect.setText(R.string.award_collectAllButton_title)
                                binding.vBtnCollect.setOnClickListener(safeListener)
                            }
                        }
                    }
                )

                R.string.next
            }
        // Sets the button text before any page is selected; with several awards, onPageSelected
        // then replaces it.
        binding.vBtnCollect.setText(title)

        // Back presses go through the same view model path as collecting, so the exit still
        // depends on toMain.
        onBackPressedDispatcher.addCallback { viewModel.close(toMain) }
    }

    internal fun toMain() {
        startActivity(MainActivity.getIntent(this))
        finish()
        overridePendingTransition(R.anim.pull_in_right_long_delay, R.anim.push_out_left_long_delay)
    }

    internal fun close() {
        finish()
        overridePendingTransition(R.anim.pull_in_right_no_delay, R.anim.push_out_left_no_delay)
    }

    internal fun toSignInPopUp() {
        // Forwards the toMain flag so the profile screen can carry on the same destination.
        startActivity(CreateProfileActivity.getIntent(this, toMain))
        overridePendingTransition(R.anim.pull_in_right_no_delay, R.anim.push_out_left_no_delay)
        finish()
    }

    private fun vibrate() {
        Handler(Looper.getMainLooper()).postDelayed(
            { vibrateSuccess() },
            ANIMATION_DURATION
        )
    }

    private fun showConfetti(binding: ActivityAwardEarnedBinding) {
        // Uses the same delay as vibrate(), and this runnable also calls vibrateSuccess.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                vibrateSuccess()
                binding.vAnimationView.setAnimation(R.raw.confetti)
            },
            ANIMATION_DURATION
        )
    }

    companion object {
        private const val AWARDS = "AWARDS"
        private const val TO_MAIN = "TO_MAIN"

        fun getIntent(
            context: Context,
            awards: List<UserAward>,
            toMain: Boolean = false
        ) = Intent(context, AwardEarnedActivity::class.java).run {
            // Arrays are Serializable, so the list is put in the intent as an array and cast back
            // in the awards property.
            putExtra(AWARDS, awards.toTypedArray() as Serializable)
            putExtra(TO_MAIN, toMain)
        }
    }
}
