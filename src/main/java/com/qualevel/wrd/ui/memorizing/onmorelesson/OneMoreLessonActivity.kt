/*
 * Bottom sheet that lets the user either subscribe or pay gems for one more lesson. The view model
 * decides the outcome and emits a OneMoreLessonAction, which this activity turns into a navigation
 * to the subscription, gem refill or memorizing screen. The source, pack id and idiom limit come
 * from the extras written by getIntent and are forwarded unchanged to whichever screen opens next.
 */
package com.qualevel.wrd.ui.memorizing.onmorelesson

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.databinding.DataBindingUtil
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityOneMoreLessonBinding
import com.qualevel.wrd.model.GemStoreSource
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.ui.base.BaseBottomSheetActivity
import com.qualevel.wrd.ui.memorizing.MemorizingActivity
import com.qualevel.wrd.ui.memorizing.refillgemstore.RefillGemStoreActivity
import com.qualevel.wrd.ui.newword.NewWordActivity
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.ui.subscription.SubscriptionActivity
import java.io.Serializable

class OneMoreLessonActivity : BaseBottomSheetActivity() {

    /**
     * Falls back to an empty pack id when the extra is absent or the intent is null.
     */
    private val packId by lazy { intent?.getStringExtra(PACK_ID) ?: "" }
    /**
     * Gives -1 only when the activity is started without this extra; getIntent always writes one,
     * defaulting to 0.
     */
    private val maxIdioms by lazy { intent?.getIntExtra(MAX_IDIOMS, -1) ?: -1 }
    /**
     * A missing or non-SourceId extra falls back to DAILY, which makes mem() open NewWordActivity.
     */
    private val sourceId by lazy { intent?.getSerializableExtra(SOURCE_ID) as? SourceId ?: SourceId.DAILY }
    private val viewModel: OneMoreLessonViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view and binding exist before the base class's onCreate runs.
        val binding = initBinding()
        super.onCreate(savedInstanceState)
        initActionObserver()
        initOnClickListener(binding)
    }

    private fun initBinding(): ActivityOneMoreLessonBinding {
        // Handing the view model to the binding lets layout expressions read lessonPrice and reach
        // its click handlers.
        return DataBindingUtil.setContentView<ActivityOneMoreLessonBinding>(this, R.layout.activity_one_more_lesson)
            .apply { this.viewModel = this@OneMoreLessonActivity.viewModel }
    }

    /**
     * Padding by the bottom inset keeps the gem store row clear of the system bar; the other three
     * sides are reset to 0.
     */
    override fun onBottomSheetInsets(insets: Insets, bottomSheet: View) {
        findViewById<LinearLayout>(R.id.vLlGemStore)
            .setPadding(0, 0, 0, insets.bottom)
    }

    private fun initActionObserver() {
        // The observer is tied to this activity's lifecycle, and each event is passed through
        // ifNotHandled before it is dispatched.
        viewModel.action.observe(this) { event ->
            event.ifNotHandled {
                when (it) {
                    OneMoreLessonAction.SUBSCRIBE -> subscribe()
                    OneMoreLessonAction.REFILL -> refill()
                    OneMoreLessonAction.MEM -> mem()
                }
            }
        }
    }

    private fun subscribe() {
        // The sheet is not finished here, so returning from the paywall shows it again.
        startActivityFromBottom(
            SubscriptionActivity.getIntent(
                this,
                PayWallType.TICKET,
                bottomSlide = true,
                sourceId = sourceId,
                wordpackId = packId,
                maxIdioms = maxIdioms
            )
        )
    }

    private fun mem() {
        // DAILY opens NewWordActivity and ignores packId and maxIdioms; every other source resumes
        // memorizing for the given pack.
        startActivity(
            if (sourceId == SourceId.DAILY) NewWordActivity.getIntent(this, paidMem = true)
            else MemorizingActivity.getIntent(this, sourceId, packId, maxIdioms, paidMem = true)
        )
        // The lesson is already paid for, so the sheet is removed from the back stack.
        finish()
    }

    private fun refill() {
        // The sheet stays open underneath, so the user can come back to it after the gem store
        // closes.
        startActivityNoAnimation(
            RefillGemStoreActivity.getIntent(
                this,
                source = GemStoreSource.TICKET,
                sourceId = sourceId,
                wordpackId = packId,
                maxIdioms = maxIdioms
            )
        )
    }

    private fun initOnClickListener(binding: ActivityOneMoreLessonBinding) {
        binding.vBtnClose.setOnClickListener { animateClose() }
    }

    companion object {

        private const val SOURCE_ID = "SOURCE_ID"
        private const val PACK_ID = "PACK_ID"
        private const val MAX_IDIOMS = "MAX_IDIOMS"

        fun getIntent(
            context: Context,
            sourceId: SourceId = SourceId.DAILY,
            packId: String = "",
            maxIdioms: Int = 0
        ): Intent {
            val intent = Intent(context, OneMoreLessonActivity::class.java)
            // The cast selects the Serializable overload of putExtra, which is how sourceId reads
            // it back.
            intent.putExtra(SOURCE_ID, sourceId as Serializable)
            intent.putExtra(PACK_ID, packId)
            intent.putExtra(MAX_IDIOMS, maxIdioms)
            return intent
        }
    }
}
