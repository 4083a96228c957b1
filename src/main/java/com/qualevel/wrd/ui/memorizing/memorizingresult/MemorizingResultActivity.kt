/*
 * Shows the result screen after a memorizing or mistakes session. It reads the screen type and gem
 * count from the launching intent and passes the type to the view model. Two collectors launched
 * in onCreate then drive the UI: one renders each state, and the other handles one-shot events by
 * opening the award or subscription screen, or by finishing. Neither the big button nor back
 * finishes the activity directly; both call viewModel.close(), and finishing happens only in
 * response to an event. Confetti and a vibration start 300 ms after creation.
 */
package com.qualevel.wrd.ui.memorizing.memorizingresult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityMemorizingResultBinding
import com.qualevel.wrd.model.Statistics
import com.qualevel.wrd.model.UserAward
import com.qualevel.wrd.ui.award.earned.AwardEarnedActivity
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.ui.subscription.SubscriptionActivity
import com.qualevel.wrd.utils.extended.PbColor
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.invisible
import com.qualevel.wrd.utils.extensions.vibrateSuccess
import com.qualevel.wrd.utils.extensions.visible
import kotlinx.coroutines.launch

class MemorizingResultActivity : BaseMvvmActivity() {

    private val viewModel: MemorizingResultViewModel by viewModels()

    private val resultScreenType: ResultScreenType by lazy {
        // Falls back to MEMORIZING when the extra is missing or is not a ResultScreenType.
        intent?.getSerializableExtra(SCREEN_TYPE) as? ResultScreenType ?: ResultScreenType.MEMORIZING
    }
    /**
     * Defaults to 0 when the extra is absent, so the gems label then reads "+0".
     */
    private val gemsAdded: Int by lazy { intent?.getIntExtra(GEMS_ADDED, 0) ?: 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = initBinding()
        super.onCreate(savedInstanceState)

        viewModel.onCreate(this, resultScreenType)

        initEvent()
        initState(binding)
        initClickListeners(binding)

        showConfetti(binding)
    }

    override fun onInsets(insets: Insets, rootView: View) {
        rootView.setPadding(0, insets.top, 0, 0)
    }

    // -----------------------------------------------------------------------------------------------------------------------
    // region [Init]
    private fun initBinding() = DataBindingUtil.setContentView<ActivityMemorizingResultBinding>(
        this,
        R.layout.activity_memorizing_result
    )

    // -----------------------------------------------------------------------------------------------------------------------
    // endregion

    // -----------------------------------------------------------------------------------------------------------------------
    // region [Event]
    private fun initEvent() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the activity drops below STARTED and
            // restarts it on return, so no event is handled while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.event.collect { event ->
                    when (event) {
                        is MemorizingResultEvent.Awards -> showAwards(event.awards)
                        MemorizingResultEvent.Close -> close(false)
                        is MemorizingResultEvent.Subscriptions -> goToSubscriptions(event.awards)
                    }
                }
            }
        }
    }

    private fun showAwards(awards: List<UserAward>) {
        startActivity(AwardEarnedActivity.getIntent(context = this, awards = awards))
        close(false)
    }

    /**
     * Calling overridePendingTransition right after finish sets the exit animation. The
     * subscriptions path passes true and gets the delayed pair; the awards and close paths pass
     * false and get the no-delay pair.
     */
    fun close(delay: Boolean) {
        finish()
        if (delay) {
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
        } else {
            overridePendingTransition(
                R.anim.pull_in_right_no_delay,
                R.anim.push_out_left_no_delay
            )
        }
    }
    // endregion

    // -----------------------------------------------------------------------------------------------------------------------
    // region [State]
    private fun initState(binding: ActivityMemorizingResultBinding) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    // A Mem state fills the counter, the ring and the day row, and a Mistakes
                    // state switches to the mistakes layout. Any other state leaves the views
                    // unchanged.
                    if (it is MemResultState.Mem) {
                        setMemorizingResult(binding, it.idiomsLearned)
                        setBigReward(binding, it.bigRewardDays)

                    } else if (it == MemResultState.Mistakes) {
                        showMistakesResult(binding)
                    }
                }
            }
        }
    }

    private fun setMemorizingResult(binding: ActivityMemorizingResultBinding, idiomsLearned: Int) {
        with(binding) {
            vCpLearnProgress.setColor(PbColor.GREEN)  // TODO: check color
            vTvLearnedCount.text = idiomsLearned.toString()
            vTvGemsCount.text = "+$gemsAdded"

            // TODO: change later to dynamic update
            vCpLearnProgress.setProgress(idiomsLearned.toFloat() / 5, true)
        }
    }

    private fun showMistakesResult(binding: ActivityMemorizingResultBinding) {
        with(binding) {
            vTvBigReward.invisible()
            vTvWordsCounterTitle.gone()
            vTvLearnedCount.gone()
            vIvWordsIcon.gone()
            vLlDays.gone()

            vTvMistakes.visible()

            vCpLearnProgress.setColor(PbColor.GREEN) // TODO: check color
            // The mistakes result always shows a full ring and does not depend on any count.
            vCpLearnProgress.setProgress(1f, true)

            vAnimatedCheckmark.startAnimation()

            vTvGemsCount.text = "+$gemsAdded"
        }
    }
    // endregion

    // -----------------------------------------------------------------------------------------------------------------------
    // region [Click listeners]
    private fun initClickListeners(binding: ActivityMemorizingResultBinding) {
        with(binding) {
            // Both the button and the back callback route through the view model. Because the
            // registered callback is enabled, it replaces the default back behavior.
            vBtnBigButton.setOnClickListener { viewModel.close() }
        }

        onBackPressedDispatcher.addCallback(this) {
            viewModel.close()
        }
    }
    // endregion

    // -----------------------------------------------------------------------------------------------------------------------
    // region [Highlight ui]
    private fun goToSubscriptions(awards: List<UserAward>) {
        startActivity(SubscriptionActivity.getIntent(this, PayWallType.AUTO, awards = awards))
        close(true)
    }

    private fun showConfetti(binding: ActivityMemorizingResultBinding) {
        // The delayed block runs on the main thread because the Handler uses the main looper.
        Handler(Looper.getMainLooper()).postDelayed({
            vibrateSuccess()
            binding.vAnimationView.setAnimation(R.raw.confetti)
        }, 300L)
    }

    private fun setBigReward(binding: ActivityMemorizingResultBinding, statisticList: List<Statistics>) {
        // Each Statistics entry is matched by index to the child of vLlDays at the same position.
        // The list must therefore not be longer than the number of day views, or elementAt throws.
        statisticList.forEachIndexed { i, statistics ->
            val view = binding.vLlDays.children.elementAt(i)
            view.findViewById<View>(R.id.vInactiveBg).gone()
            view.findViewById<View>(R.id.vPbDayProgress).visible()

            // TODO: check this if functionality
            if (statistics.completedDailyChallenge) {
                view.findViewById<View>(R.id.vIvDoneBg).visible()
                view.findViewById<View>(R.id.vIvDoneIcon).visible()
            } else {
                // Only idioms whose progress has reached 100 count. The percentage is count / 5 *
                // 100, so 2 idioms give (2 / 5f) * 100 = 40.
                val idiomsCount = statistics.idiomsFromMemorizing.count { it.progress >= 100 }
                view.findViewById<CircularProgressIndicator>(R.id.vPbDayProgress)
                    .setProgress(((idiomsCount / 5f) * 100).toInt())
                TextViewCompat.setTextAppearance(
                    view.findViewById(R.id.vTvDayIndex),
                    R.style.MemorizingResultCountDayActive
                )
            }

            // Day labels are 1-based, so the first entry is labelled "1".
            view.findViewById<TextView>(R.id.vTvDayIndex).text = "${i + 1}"
        }

    }
    // endregion

    companion object {
        private const val SCREEN_TYPE = "SCREEN_TYPE"
        private const val GEMS_ADDED = "GEMS_ADDED"

        /**
         * The enum travels as a Serializable extra, which is why the activity reads it with
         * getSerializableExtra. gemsAdded defaults to 0 when the caller omits it.
         */
        fun getIntent(context: Context, resultScreenType: ResultScreenType, gemsAdded: Int = 0): Intent {
            return Intent(context, MemorizingResultActivity::class.java).apply {
                putExtra(SCREEN_TYPE, resultScreenType)
                putExtra(GEMS_ADDED, gemsAdded)
            }
        }
    }
}
