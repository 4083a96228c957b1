/*
 * Shows the result of a memorizing refresh round and routes the user onward. Counts, the finished
 * flag, the source and the pack arrive as intent extras built by getIntent. They are read lazily
 * on first use. The two counts go to the view model in onCreate. Close requests from the buttons
 * or back press go to the view model, and the activity only closes or opens the awards screen when
 * a matching event comes back through initEvent. When the round is not finished, continue starts a
 * new memorizing session for the same source and pack.
 */
package com.qualevel.wrd.ui.memorizing.refreshresult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityRefreshResultBinding
import com.qualevel.wrd.model.UserAward
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.ui.award.earned.AwardEarnedActivity
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.ui.memorizing.MemorizingActivity
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import kotlinx.coroutines.launch

class RefreshResultActivity : BaseMvvmActivity() {
    internal val viewModel: RefreshResultViewModel by viewModels()

    private val gemCount: Int by lazy {
        intent?.getIntExtra(GEM_COUNT, 0) ?: 0
    }

    private val refreshedCount: Int by lazy {
        intent?.getIntExtra(REFRESH_COUNT, 0) ?: 0
    }

    private val sourceId: SourceId by lazy {
        // The extra is cast to a nullable SourceId, so a missing extra yields null rather than
        // throwing, and then falls back to REFRESH_LEARNED.
        intent?.getSerializableExtra(SOURCE_ID) as SourceId? ?: SourceId.REFRESH_LEARNED
    }

    private val packId: String by lazy {
        // A missing extra gives an empty pack id, which continueMem passes on to
        // MemorizingActivity unchanged.
        intent?.getStringExtra(PACK_ID) ?: ""
    }

    private val isFinished: Boolean by lazy {
        intent?.getBooleanExtra(IS_FINISHED, false) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = initBinding()
        super.onCreate(savedInstanceState)
        // The counts are read from the intent here, so the lazy properties resolve during
        // onCreate.
        viewModel.onCreate(this, gemCount, refreshedCount)

        initEvent()
        showConfetti(binding)
        initClickListeners(binding)
        initButtonsState(binding)
    }

    override fun onInsets(insets: Insets, rootView: View) {
        rootView.setPadding(0, insets.top, 0, 0)
    }

    private fun initEvent() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and is cancelled on
            // stop, so events are not handled while the screen is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.event.collect {
                    when (it) {
                        ReviewResultEvent.Close -> close()
                        is ReviewResultEvent.Awards -> showAwards(it.awards)
                    }
                }
            }
        }
    }

    internal fun showAwards(awards: List<UserAward>) {
        // Finishing after the start replaces this screen, so back from the awards screen does not
        // return here.
        startActivity(AwardEarnedActivity.getIntent(this, awards))
        finish()
    }

    fun close() {
        finish()
        // Called right after finish so the given animations replace the default exit transition.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
    }

    private fun initClickListeners(binding: ActivityRefreshResultBinding) {
        // continue button click
        binding.vBtnContinue.setSafeOnClickListener {
            // A finished round sends continue, shown as the claim button, through the view model
            // instead of starting another session.
            if (isFinished) viewModel.close() else continueMem()
        }

        // finish button click
        binding.vBtnFinish.setSafeOnClickListener {
            viewModel.close()
        }

        // on back pressed event
        onBackPressedDispatcher.addCallback(this) {
            viewModel.close()
        }
    }

    private fun continueMem() {
        // Reuses the same sourceId and packId this screen was opened with.
        startActivity(MemorizingActivity.getIntent(this, sourceId, packId))
        finish()
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
    }

    private fun initButtonsState(binding: ActivityRefreshResultBinding) {
        // Hidden when finished, because the continue button then performs the closing.
        binding.vBtnFinish.isVisible = !isFinished
        binding.vBtnContinue.text = this.getString(
            if (isFinished) R.string.memorizing_result_claim_button_title
            else R.string.memorizing_chapterComplete_continueButton
        )
    }

    private fun initBinding(): ActivityRefreshResultBinding {
        val binding =
            DataBindingUtil.setContentView<ActivityRefreshResultBinding>(
                this,
                R.layout.activity_refresh_result
            )
        binding.viewModel = viewModel
        return binding
    }

    private fun showConfetti(binding: ActivityRefreshResultBinding) {
        // The confetti animation is assigned 300 ms after onCreate, posted on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.vAnimationView.setAnimation(R.raw.confetti)
        }, 300)
    }

    companion object {
        private const val GEM_COUNT = "GEM_COUNT"
        private const val REFRESH_COUNT = "REFRESH_COUNT"
        private const val TOTAL_COUNT = "TOTAL_COUNT"
        private const val IS_FINISHED = "IS_FINISHED"
        private const val SOURCE_ID = "SOURCE_ID"
        private const val PACK_ID = "PACK_ID"

        fun getIntent(
            context: Context,
            gemCount: Int,
            refreshedCount: Int,
            totalCount: Int,
            isFinished: Boolean,
            sourceId: SourceId,
            packId: String
        ): Intent {
            // The sourceId is stored as a Serializable extra, which is how the sourceId property
            // reads it back.
            return Intent(context, RefreshResultActivity::class.java).apply {
                putExtra(GEM_COUNT, gemCount)
                putExtra(REFRESH_COUNT, refreshedCount)
                putExtra(TOTAL_COUNT, totalCount)
                putExtra(IS_FINISHED, isFinished)
                putExtra(SOURCE_ID, sourceId)
                putExtra(PACK_ID, packId)
            }
        }
    }
}
