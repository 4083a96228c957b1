/*
 * Shows one idiom's detail screen. The idiom id and a progress value are read from the launching
 * intent, and the id is handed to the view model. The activity then wires click handlers and
 * LiveData observers that redraw the header, learning-status buttons, other-meanings list and tags
 * whenever the view model publishes. The header icon is rendered off the main thread once its view
 * has a size, and the text header is shown instead if that fails. The other-meanings list is
 * expanded and collapsed by animating its height, and the content container's fixed height is
 * corrected after each animation ends.
 */
package com.qualevel.wrd.ui.idiom

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityIdiomBinding
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.ui.idiom.adapter.othermeanings.OtherMeaningsAdapter
import com.qualevel.wrd.ui.idiom.adapter.tag.IdiomTagAdapter
import com.qualevel.wrd.ui.issuepopup.IssuePopUpActivity
import com.qualevel.wrd.ui.vocabulary.hashtags.idioms.HashtagIdiomsFragment
import com.qualevel.wrd.utils.extensions.addScaleOnHold
import com.qualevel.wrd.utils.extensions.animateHeight
import com.qualevel.wrd.utils.extensions.animateHeightToWrapContent
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.getBitmapPdf
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.invisible
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.vibrateLight
import com.qualevel.wrd.utils.extensions.visible
import com.qualevel.wrd.utils.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Duration in milliseconds shared by the arrow rotation and the list height animation, so both
 * finish together.
 */
private const val LONG_ANIMATION_DURATION: Long = 300

class IdiomActivity : BaseMvvmActivity() {

    private val viewModel: IdiomViewModel by viewModels()

    /**
     * Falls back to 0 when the extra is absent; getIntent always sets both extras.
     */
    private val idiomId: Int by lazy { intent.getIntExtra(IDIOM_ID, 0) }
    private val progress: Int by lazy { intent.getIntExtra(PROGRESS, 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set and bound before super.onCreate runs, so the layout already
        // exists during the base class's setup.
        val binding = initBinding()
        super.onCreate(savedInstanceState)

        // The order against the observers below is not critical, because LiveData delivers its
        // latest value to each observer when it becomes active.
        viewModel.onCreate(idiomId)

        initClickListeners(binding)
        initIdiomObserver(binding)
        initTags(binding)
        initButtonsBg(binding)
    }

    private fun initBinding(): ActivityIdiomBinding {
        val binding: ActivityIdiomBinding = DataBindingUtil.setContentView(this, R.layout.activity_idiom)
        binding.viewModel = viewModel
        return binding
    }

    private fun initClickListeners(binding: ActivityIdiomBinding) {
        // System back closes the activity directly, the same as the toolbar back button.
        onBackPressedDispatcher.addCallback {
            finish()
        }

        binding.vBtnBack.setSafeOnClickListener {
            finish()
        }
        binding.vBtnAudioBig.setSafeOnClickListener {
            viewModel.playAudio(this)
        }
        binding.vBtnAudio.setSafeOnClickListener {
            viewModel.playAudio(this)
        }
        binding.vCbBookmark.setSafeOnClickListener {
            vibrateLight()
            viewModel.onBookmarkClicked()
        }
        binding.vBtnIdiomError.setSafeOnClickListener {
            startActivity(IssuePopUpActivity.getIntent(this, idiomId))
            // Passing 0 for both animations opens the issue pop-up with no transition.
            overridePendingTransition(0, 0)
        }
        // These three buttons only get the press-scale effect here; vBtnLearning and vBtnLearned
        // get no click action in this activity.
        binding.vBtnLearn.addScaleOnHold()
        binding.vBtnLearning.addScaleOnHold()
        binding.vBtnLearned.addScaleOnHold()
        binding.vBtnOtherMeanings.setSafeOnClickListener {
            // Ignores taps while an expand or collapse is still running, so a second tap cannot
            // start the reverse animation halfway through.
            if (!isAnimatingOtherMeanings) {
                isAnimatingOtherMeanings = true
                // A height of 0 is treated as the collapsed state, and any other height as
                // expanded.
                if (binding.vRvOtherMeanings.height == 0) expandOtherMeanings(binding) else collapseOtherMeanings(binding)
            }
        }
        binding.vBtnLearn.setSafeOnClickListener {
            vibrateLight()
            viewModel.addToLearningQueue()
        }
        binding.vBtnRemoveFromQueue.setSafeOnClickListener {
            vibrateLight()
            viewModel.onRemoveFromQueueClicked()
        }
        binding.vBtnMarkAsLearned.setSafeOnClickListener {
            vibrateLight()
            viewModel.markAsLearned()
        }
        binding.vBtnLearnAgain.setSafeOnClickListener {
            vibrateLight()
            viewModel.learnAgain()
        }
    }

    /**
     * Set on the toggle tap and cleared only in the end callbacks of expandOtherMeanings and
     * collapseOtherMeanings.
     */
    private var isAnimatingOtherMeanings: Boolean = false

    /**
     * Rotates the arrow to -90° and grows the list to its wrap-content height. It then adds the
     * list's final height to vLlContent as an explicit pixel height. For example, content at 1200
     * px and a list at 300 px give a content height of 1500 px.
     */
    private fun expandOtherMeanings(binding: ActivityIdiomBinding) {
        binding.vIvOtherMeaningsArrow.apply {
            animate()
                .rotation(-90f)
                .setDuration(LONG_ANIMATION_DURATION)
                .setInterpolator(AccelerateDecelerateInterpolator())
        }
        binding.vRvOtherMeanings.animateHeightToWrapContent(LONG_ANIMATION_DURATION) {
            isAnimatingOtherMeanings = false
            binding.vLlContent.updateLayoutParams<ViewGroup.LayoutParams> {
                height = binding.vLlContent.height + binding.vRvOtherMeanings.height
            }
        }
    }

    private fun collapseOtherMeanings(binding: ActivityIdiomBinding) {
        // The height is captured before animating because it is 0 by the end. For example, 300 px
        // captured here brings content at 1500 px back down to 1200 px.
        val height = binding.vRvOtherMeanings.height
        binding.vIvOtherMeaningsArrow.apply {
            animate()
                .rotation(90f)
                .setDuration(LONG_ANIMATION_DURATION)
                .setInterpolator(AccelerateDecelerateInterpolator())
        }
        binding.vRvOtherMeanings.animateHeight(
            0,
            LONG_ANIMATION_DURATION,
            AccelerateDecelerateInterpolator()
        ) {
            isAnimatingOtherMeanings = false
            binding.vLlContent.updateLayoutParams<ViewGroup.LayoutParams> {
                this.height -= height
            }
        }
    }

    /**
     * Moves the toolbar below the top inset with a margin and pads both header variants by the
     * same inset plus 44 dp. The bottom buttons are padded by the bottom inset.
     */
    override fun onInsets(insets: Insets, rootView: View) {
        findViewById<View>(R.id.vFlToolbar).apply {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.top
            }
        }
        findViewById<LinearLayout>(R.id.vLlTopText)
            .setPadding(0, insets.top + dpToPx(44), 0, 0)
        findViewById<LinearLayout>(R.id.vLlTopImage)
            .setPadding(0, insets.top + dpToPx(44), 0, 0)
        findViewById<LinearLayout>(R.id.vLlBottomButtons)
            .setPadding(0, 0, 0, insets.bottom)
    }

    private fun initIdiomObserver(binding: ActivityIdiomBinding) {
        viewModel.idiomLiveData.observe(this) { idiom ->
            initIdiom(binding, idiom)
        }
        viewModel.otherMeanings.observe(this) { otherMeanings ->
            initOtherMeanings(binding, otherMeanings)
        }
        viewModel.idiomStatus.observe(this) { status ->
            initIdiomStatus(binding, status)
        }
        // Each emitted tag adds a new HashtagIdiomsFragment over vRoot with slide animations and
        // puts it on the back stack. The fourth argument is true when learnedCount reaches
        // idiomCount: 5 of 5 learned gives true, 3 of 5 gives false, and 0 of 0 also gives true.
        viewModel.selectedTag.observe(this) { tag ->
            supportFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.side_sheet_slide_in,
                R.anim.side_sheet_slide_out,
                R.anim.side_sheet_slide_in,
                R.anim.side_sheet_slide_out
            ).add(
                R.id.vRoot,
                HashtagIdiomsFragment.newInstance(
                    tag.id,
                    tag.name,
                    tag.idiomCount,
                    tag.idiomCount <= tag.learnedCount,
                    statusBarHeight,
                )
            ).addToBackStack("").commit()
        }
    }

    /**
     * Hides all seven status buttons first, so each status change shows only the buttons its own
     * branch makes visible.
     */
    private fun initIdiomStatus(binding: ActivityIdiomBinding, status: IdiomLearningStatus) {
        binding.vBtnLearning.gone()
        binding.vBtnLearn.gone()
        binding.vBtnMarkAsLearned.gone()
        binding.vBtnLearned.gone()
        binding.vBtnRemoveFromQueue.gone()
        binding.vBtnInLearningPlan.gone()
        binding.vBtnLearnAgain.gone()

        when (status) {
            IdiomLearningStatus.NOT_LEARNING -> {
                binding.vBtnLearn.visible()
                binding.vBtnMarkAsLearned.visible()
            }

            IdiomLearningStatus.LEARNING -> {
                binding.vBtnLearning.visible()
            }

            IdiomLearningStatus.LEARNED -> {
                // vBtnLearned is shared by two statuses and keeps its last margin. Each of those
                // branches must therefore set the margin itself: 92 dp when shown alone, 10 dp
                // when vBtnLearnAgain also shows.
                binding.vBtnLearned.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = dpToPx(92)
                }
                binding.vBtnLearned.visible()
            }

            IdiomLearningStatus.IN_LEARNING_QUEUE -> {
                binding.vBtnRemoveFromQueue.visible()
                binding.vBtnInLearningPlan.visible()
            }

            IdiomLearningStatus.CAN_BE_LEARNED_AGAIN -> {
                binding.vBtnLearned.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = dpToPx(10)
                }
                binding.vBtnLearned.visible()
                binding.vBtnLearnAgain.visible()
            }

            else -> {
                throw NotImplementedError()
            }
        }
    }

    /**
     * Binds the idiom to the layout. The learning progress comes from the intent extra, not from
     * the idiom.
     */
    private fun initIdiom(binding: ActivityIdiomBinding, idiom: Idiom) {
        binding.idiom = idiom

        // A blank icon path skips loading, so the header keeps whichever variant is already
        // visible.
        if (idiom.icon.isNotBlank()) {
            waitForLayoutAndLoadImage(binding, idiom.icon)
        }

        binding.vTvWordType.setText(idiom.speech.nameId)
        // The day colors are passed in; initNightTheme replaces them with fixed colors in night
        // mode.
        initNightTheme(binding, idiom.bgColorDay, idiom.accentColorDay)
        binding.vLearningProgress.progress = progress
    }

    /**
     * Waits for layout so the icon view's size is known before loading the image.
     */
    private fun waitForLayoutAndLoadImage(binding: ActivityIdiomBinding, iconPath: String) {
        // doOnLayout runs at once if the view is already laid out, otherwise after its next
        // layout, so width is non-zero when loadImage reads it.
        binding.vIvIcon.doOnLayout {
            loadImage(binding, iconPath)
        }
    }

    private fun loadImage(binding: ActivityIdiomBinding, iconPath: String) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            try {
                // Half the icon view's width is used for both dimensions: a 400 px wide view gives
                // a 200×200 bitmap.
                val size = binding.vIvIcon.width / 2

                val bitmap = getBitmapPdf(
                    iconPath,
                    this@IdiomActivity,
                    size,
                    size
                )

                // View changes are switched back to the main thread after rendering on the IO
                // dispatcher.
                withContext(Dispatchers.Main) {
                    binding.vLlTopImage.visible()
                    binding.vLlTopText.gone()
                    binding.vIvIcon.setImageBitmap(bitmap)
                }
            } catch (e: Exception) {
                Logger.e(e)
                withContext(Dispatchers.Main) {
                    setNoIcon(binding)
                }
            }
        }
    }

    private fun setNoIcon(binding: ActivityIdiomBinding) {
        binding.vLlTopImage.gone()
        binding.vLlTopText.visible()
    }

    private fun initNightTheme(binding: ActivityIdiomBinding, bgColor: Int, accentColor: Int) {
        // Masks uiMode to its night bits. If resources or its configuration is null, no branch
        // matches and no colors are applied.
        val currentNightMode =
            resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
        when (currentNightMode) {
            // Night mode ignores the idiom's colors and uses the fixed fog_800 background and
            // fog_500 accent.
            Configuration.UI_MODE_NIGHT_YES -> {
                setColors(
                    binding, ContextCompat.getColor(this, R.color.fog_800), ContextCompat.getColor(this, R.color.fog_500)
                )
            }

            Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> setColors(
                binding, bgColor, accentColor
            )
        }
    }

    private fun setColors(binding: ActivityIdiomBinding, bgColor: Int, accentColor: Int) {
        // Both header variants get the background, so whichever one is visible is colored.
        binding.vLlTopImage.setBackgroundColor(bgColor)
        binding.vLlTopText.setBackgroundColor(bgColor)

        binding.vTvTranscription.setTextColor(accentColor)
        binding.vTvTranscriptionBig.setTextColor(accentColor)

        binding.vCbBookmark.accentColor = accentColor
        DrawableCompat.setTint(binding.vBtnAudio.drawable, accentColor)
        DrawableCompat.setTint(binding.vBtnAudioBig.drawable, accentColor)
    }

    /**
     * With a non-empty list, the list and its toggle are shown. Tapping an item with a different
     * id opens that idiom with its progress and closes this screen with the push animation.
     * Tapping the current id does nothing.
     */
    private fun initOtherMeanings(binding: ActivityIdiomBinding, otherMeanings: List<Idiom>) {
        if (otherMeanings.isNotEmpty()) {
            binding.vRvOtherMeanings.visible()
            binding.vBtnOtherMeanings.visible()
            binding.vRvOtherMeanings.adapter =
                OtherMeaningsAdapter(otherMeanings, viewModel.viewModelScope) { id, progress ->
                    if (id != idiomId) {
                        startActivity(Companion.getIntent(this, id, progress))
                        finishPushAnimation()
                    }
                }
        } else {
            // Made invisible rather than gone, so the list keeps its place in the layout while the
            // toggle button is removed.
            binding.vRvOtherMeanings.invisible()
            binding.vBtnOtherMeanings.gone()
        }
        // keep the list clear of the bottom buttons
        binding.vLlBottomButtons.doOnLayout {
            // Runs on every otherMeanings emission and waits for the bottom bar to be laid out so
            // its height is final.
            binding.vRvOtherMeanings.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Uses the buttons' height once they have been laid out.
                bottomMargin = binding.vLlBottomButtons.height
            }
        }
    }

    private fun initTags(binding: ActivityIdiomBinding) {
        // An empty tag list hides the row. Otherwise a new adapter is set on each emission, and
        // tag taps are forwarded to the view model by id.
        viewModel.tags.observe(this) { tags ->
            if (tags.isEmpty()) {
                binding.vRvTags.gone()
            } else {
                binding.vRvTags.visible()
                binding.vRvTags.adapter = IdiomTagAdapter(tags) { id ->
                    viewModel.onTagClick(id)
                }
            }
        }
    }

    private fun initButtonsBg(binding: ActivityIdiomBinding) {
        // Padding the content by the bar's measured height lets the end of the content scroll
        // clear of the overlaid buttons.
        binding.vLlBottomButtons.doOnLayout {
            binding.vLlContent.setPadding(0, 0, 0, binding.vLlBottomButtons.height)
        }
        // The three colors sit at evenly spaced stops from the bottom up. The lower half is
        // therefore solid white_black, and the upper half fades to transparent.
        binding.vLlBottomButtons.background = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(
                ContextCompat.getColor(this, R.color.white_black),
                ContextCompat.getColor(this, R.color.white_black),
                ContextCompat.getColor(this, android.R.color.transparent),
            )
        )
    }

    private fun finishPushAnimation() {
        // Calls super.finish() directly, then overrides the exit transition so the screens slide
        // as a push.
        super.finish()
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
    }

    companion object {
        private const val IDIOM_ID = "IDIOM_ID"
        private const val PROGRESS = "PROGRESS"

        /**
         * Builds the only intent shape this activity reads: both extras are always set, so idiomId
         * and progress never use their 0 defaults when launched this way.
         */
        fun getIntent(context: Context, idiomId: Int, progress: Int): Intent {
            return Intent(context, IdiomActivity::class.java).apply {
                putExtra(IDIOM_ID, idiomId)
                putExtra(PROGRESS, progress)
            }
        }
    }
}
