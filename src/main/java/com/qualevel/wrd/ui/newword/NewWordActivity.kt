/*
 * Shows a horizontally snapping carousel of idiom cards, with the centered card's word and
 * translation in two text switchers below it and buttons to learn it, mark it known or postpone
 * it. The view model drives the screen: its idioms list fills the adapter and selects position 0,
 * and its one-shot actions open the memorizing, no-sound or level screens, or flip the centered
 * card to a replacement idiom. The centered card is looked up through the PagerSnapHelper each
 * time it is needed, while previousIdiomPosition remembers the last card whose text and audio were
 * shown, so a scroll that settles on the same card does nothing. Card, icon, padding and button
 * sizes all derive from the real display height and width.
 */
package com.qualevel.wrd.ui.newword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.get
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityNewWordBinding
import com.qualevel.wrd.local.getCardFlipDuration
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.ui.audio.nosound.NoSoundActivity
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.ui.memorizing.MemorizingActivity
import com.qualevel.wrd.ui.memorizing.skippedtoomuch.SkippedTooMuchActivity
import com.qualevel.wrd.ui.memorizing.skippedtoomuch.SkippedTooMuchScreenType
import com.qualevel.wrd.ui.newword.adapter.wordpack.WordPackCarouselAdapter
import com.qualevel.wrd.ui.newword.adapter.wordpack.WordPackCarouselViewHolder
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.flipCard
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.shadowShift

class NewWordActivity : BaseMvvmActivity() {

    companion object {
        private const val PAID_MEM = "PAID_MEM"
        /**
         * The flag is read back by the lazy paidMem property and counts as false when the extra is
         * absent.
         */
        fun getIntent(context: Context, paidMem: Boolean = false) =
            Intent(context, NewWordActivity::class.java).apply {
                putExtra(PAID_MEM, paidMem)
            }
    }

    private val viewModel by viewModels<NewWordViewModel>()
    private var previousIdiomPosition = 0
    private lateinit var wordsAdapter: WordPackCarouselAdapter
    /**
     * getRealMetrics measures the full display, system bars included, and the lazy delegate
     * measures it only once.
     */
    private val displayHeight by lazy {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        displayMetrics.heightPixels
    }
    private val snapHelper = PagerSnapHelper()
    /**
     * For example, a 2000 px display gives 540 px cards and a 378.0 icon size, which becomes 378
     * when it is passed to the adapter.
     */
    private val cardSize by lazy { (displayHeight * 0.27).toInt() }
    private val iconSize by lazy { cardSize * 0.7 }
    private val paidMem by lazy { intent?.getBooleanExtra(PAID_MEM, false) ?: false }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before the base onCreate runs, and the observers are attached last;
        // LiveData still delivers a value the view model posts in its own onCreate once the
        // activity is started.
        val binding = initBinding()
        super.onCreate(savedInstanceState)
        viewModel.onCreate(paidMem)
        initScrollView(binding)
        initCarousel(binding)
        initButtons(binding)
        initOnClickListeners(binding)
        initTextSwitchers(binding)
        initObservers(binding)
    }

    /**
     * Moves the back button below the top system inset.
     */
    override fun onInsets(insets: Insets, rootView: View) {
        findViewById<ImageView>(R.id.vBtnBack)?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.top
        }
    }

    private fun initObservers(binding: ActivityNewWordBinding) {
        viewModel.idioms.observe(this) { idioms ->
            initWordsCarousel(binding, idioms)
        }
        viewModel.action.observe(this) { action ->
            if (!action.isConsumed) {
                action.isConsumed = true
                when (action) {
                    is NewWordAction.ToTheMem -> goToMemorizing(action.dontShowNoSound)
                    is NewWordAction.NoSound -> showNoSound()
                    is NewWordAction.NotEnough -> showNotEnough()
                    is NewWordAction.IncreaseLevel -> showIncreaseLevel()
                    is NewWordAction.ShowDeclineIncrease -> declineIncreaseLevel(binding)
                    is NewWordAction.ReplaceIdiom -> replaceCurrentIdiom(
                        binding,
                        action.newIdiom
                    )
                }
            }
        }
    }

    private fun initBinding(): ActivityNewWordBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_new_word)

    private fun initScrollView(binding: ActivityNewWordBinding) {
        binding.vScrollView.viewTreeObserver.addOnGlobalLayoutListener {
            // Recomputed on every global layout, scrolling is enabled only when the content is
            // taller than the scroll view; a 900 px child in an 800 px view gives -100, so it
            // scrolls.
            binding.vScrollView.isScrollable =
                (binding.vScrollView.height - binding.vScrollView.getChildAt(0).height) < 0
        }
    }

    private fun initCarousel(binding: ActivityNewWordBinding) {
        // Tapping a card only scrolls it to the center; the scroll listener below then reacts to
        // the change.
        wordsAdapter = WordPackCarouselAdapter(cardSize, iconSize.toInt()) { position, _ ->
            binding.vRvWords.smoothScrollToPosition(position)
        }
        binding.vRvWords.layoutManager = CarouselLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val horizontalPadding = horizontalMargin()
        // The equal side padding lets the first and last cards settle in the center.
        binding.vRvWords.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        binding.vRvWords.adapter = wordsAdapter
        // Without an item animator, replaceItem swaps the card without the default change
        // animation.
        binding.vRvWords.itemAnimator = null
        snapHelper.attachToRecyclerView(binding.vRvWords)
        binding.vIndicator.attachToRecyclerView(binding.vRvWords)
        binding.vRvWords.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Starting at -1 keeps the first state callback from being treated as the end of a
            // scroll.
            private var previousState = -1

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The check runs on the transition out of dragging or settling, and the position
                // comparison keeps a drag followed by settling from handling the same card twice.
                if (previousState == RecyclerView.SCROLL_STATE_SETTLING || previousState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    val currentIdiomPosition = findCurrentPosition(binding)
                    if (currentIdiomPosition != null) {
                        if (currentIdiomPosition != previousIdiomPosition) {
                            onCurrentIdiomChanged(binding, currentIdiomPosition)
                        }
                    }
                }
                previousState = newState
            }

        })
    }

    private fun findCurrentPosition(binding: ActivityNewWordBinding): Int? {
        // findSnapView returns the child nearest the snap point, or null when no child is laid
        // out.
        val centerView = snapHelper.findSnapView(binding.vRvWords.layoutManager)
        return if (centerView != null) binding.vRvWords.getChildAdapterPosition(centerView) else null
    }

    /**
     * Records the position first, so later scroll callbacks compare against it, then shows the
     * card's text immediately and autoplays its sound.
     */
    private fun onCurrentIdiomChanged(binding: ActivityNewWordBinding, position: Int) {
        previousIdiomPosition = position
        val currentIdiom = wordsAdapter.getItemOrNull(position)
        if (currentIdiom != null) {
            showIdiomText(binding, currentIdiom, false)
            val sound = currentIdiom.targetWord?.sound
            if (sound != null) {
                viewModel.autoplayAudio(this, sound, currentIdiom.id)
                return
            }
        }
        // Reached when the position has no item or the idiom has no sound, which also happens when
        // an empty list arrives.
        finish()
    }

    /**
     * For example, a 1080 px wide display, 540 px cards and 12 dp equal to 36 px give (1080 - 540
     * - 36) / 2 = 252 px on each side.
     */
    private fun horizontalMargin() =
        (displayWidth() - cardSize - dpToPx(12)) / 2

    private fun displayWidth(): Int {
        val displayMetrics = DisplayMetrics()
        // If there is no window manager the metrics keep their default width of 0.
        windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    private fun initButtons(binding: ActivityNewWordBinding) {
        binding.vLlIKnowButtons.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The button block gets 21% of the display height, and whatever the layout params
            // height leaves is split 40/60 between the top and bottom margins; 2000 px with a 120
            // px height leaves 300 px, so 120 px goes on top and 180 px below.
            val buttonHeightAndPadding = displayHeight * 0.21 - height
            topMargin = (buttonHeightAndPadding * 0.4).toInt()
            bottomMargin = (buttonHeightAndPadding * 0.6).toInt()
        }
    }

    private fun initOnClickListeners(binding: ActivityNewWordBinding) {
        binding.vBtnBack.setSafeOnClickListener {
            onBackPressed()
        }
        binding.vBtnLearn.setSafeOnClickListener {
            // Each of these buttons acts on the centered card and does nothing when there is no
            // snap view or no item at that position.
            findCurrentPosition(binding)?.let {
                wordsAdapter.getItemOrNull(it)?.let { idiom -> viewModel.onLearnClicked(idiom, paidMem) }
            }
        }
        binding.vBtnIKnow.setSafeOnClickListener {
            findCurrentPosition(binding)?.let {
                wordsAdapter.getItemOrNull(it)?.let { idiom -> viewModel.onIKnowClicked(idiom) }
            }
        }
        binding.vBtnLater.setSafeOnClickListener {
            findCurrentPosition(binding)?.let {
                wordsAdapter.getItemOrNull(it)?.let { idiom -> viewModel.onLaterClicked(idiom) }
            }
        }
        // Tapping the word replays the centered idiom's sound, if it has one.
        binding.vTvWord.setSafeOnClickListener {
            findCurrentPosition(binding)?.let {
                wordsAdapter.getItemOrNull(it)?.let { idiom ->
                    idiom.targetWord?.sound?.let { sound -> viewModel.playSound(this, sound, idiom.id) }
                }
            }
        }
    }

    private fun goToMemorizing(dontShowNoSound: Boolean) {
        startActivity(
            MemorizingActivity.getIntent(
                context = this,
                sourceId = SourceId.DAILY,
                fromNewWord = true,
                dontShowNoSound = dontShowNoSound,
            )
        )
        // The activity finishes right after starting memorizing, and the transition override
        // slides the new screen in from the right.
        finish()
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
    }

    private fun replaceCurrentIdiom(binding: ActivityNewWordBinding, newIdiom: Idiom) {
        // An idiom without a sound still triggers autoplay, with an empty string.
        val sound = newIdiom.targetWord?.sound ?: ""
        viewModel.autoplayAudio(this, sound, newIdiom.id)

        val centerView = snapHelper.findSnapView(binding.vRvWords.layoutManager)
        // Falls back to position 0 when no card is centered.
        val currentPosition = if (centerView != null) binding.vRvWords.getChildAdapterPosition(centerView) else 0
        // Passing true delays the text change until about halfway through the flip.
        showIdiomText(binding, newIdiom, true)
        (binding.vRvWords.findViewHolderForAdapterPosition(currentPosition) as? WordPackCarouselViewHolder)?.preLoadIcon(newIdiom.icon)
        (centerView as? FrameLayout)?.get(1)?.shadowShift(true)
        centerView?.flipCard(true) {
            // The adapter item is replaced only in flipCard's callback, so without a centered view
            // neither the flip nor the replacement happens.
            wordsAdapter.replaceItem(currentPosition, newIdiom)
        }
    }

    //region Text Switchers

    private fun initTextSwitchers(binding: ActivityNewWordBinding) {
        // The switcher calls this factory for each child it alternates between, so both children
        // share the same style, icon and sizing.
        binding.vTvWord.setFactory {
            TextView(this).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_audio, 0)
                compoundDrawablePadding = dpToPx(12)
                setTextAppearance(R.style.LearnWord)
                maxLines = 1
                gravity = Gravity.CENTER
                setPadding(dpToPx(40), 0, dpToPx(8), dpToPx(2))
                // Long words stay on their single line by shrinking from 28 sp down to 8 sp.
                initAutoSizeTextView(this, 28)
            }
        }

        binding.vTvTranslation.setFactory {
            TextView(this).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
                setTextAppearance(R.style.LearnWordTranslation)
                maxLines = 1
                gravity = Gravity.CENTER
                initAutoSizeTextView(this, 18)
            }
        }
    }

    private fun initAutoSizeTextView(textView: TextView, maxSize: Int) {
        // Uniform autosizing works in 1 sp steps from 8 sp up to the given maximum.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            textView, 8, maxSize, 1,
            TypedValue.COMPLEX_UNIT_SP
        )
    }

    private fun showIdiomText(binding: ActivityNewWordBinding, idiom: Idiom, delay: Boolean) {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding.vTvWord.setText(idiom.fullTargetSpelling)
                binding.vTvTranslation.setText(idiom.fullBaseSpelling)
            }, if (delay) preferences.getCardFlipDuration() / 2L - 100 else 0L
        )
    }

    //endregion

    private fun initWordsCarousel(binding: ActivityNewWordBinding, idioms: List<Idiom>) {
        // After the adapter gets the new list and the indicator refreshes, position 0 is treated
        // as current and its text and audio are shown.
        wordsAdapter.setItems(idioms)
        binding.vIndicator.onListChanged()
        onCurrentIdiomChanged(binding, 0)
    }

    private fun showIncreaseLevel() {
        // Request code 0 is the one onActivityResult checks for.
        startActivityForResultNoAnimation(
            SkippedTooMuchActivity.getIntent(
                context = this,
                screenType = SkippedTooMuchScreenType.CHANGE_LEVEL
            ), requestCode = 0
        )
    }

    private fun showNotEnough() {
        startActivityNoAnimation(
            SkippedTooMuchActivity.getIntent(
                context = this,
                screenType = SkippedTooMuchScreenType.NOT_ENOUGH
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_CANCELED raises the level, so closing that screen without setting a result does
        // too; result 2 asks the view model to decline, and any other code is ignored.
        if (requestCode == 0) {
            when (resultCode) {
                RESULT_CANCELED -> viewModel.increaseLevel()
                2 -> viewModel.showDeclineIncreaseLevel()
            }
        }
    }

    private fun declineIncreaseLevel(binding: ActivityNewWordBinding) {
        // Declining applies to the idiom on the centered card.
        findCurrentPosition(binding)?.let { position ->
            wordsAdapter.getItemOrNull(position)?.let { idiom ->
                viewModel.declineIncreaseLevel(idiom)
            }
        }
    }

    private fun showNoSound() {
        // The no-sound screen opens after a 500 ms delay on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            startActivityNoAnimation(NoSoundActivity.getIntent(this))
        }, 500)
    }
}
