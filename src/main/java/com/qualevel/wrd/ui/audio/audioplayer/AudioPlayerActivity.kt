/*
 * Plays audio for a list of idioms whose ids come from the launching intent, showing them as a
 * horizontal snapping card carousel plus a slide-up list, with the current word and translation
 * above. onCreate builds the binding and hands the ids and target to the view model. It then wires
 * adapters, clicks and LiveData observers, and the view model owns playback, timer and pop-up
 * state that the activity reflects. Each idiomList emission is a flow whose items are appended to
 * both adapters on the main thread. When the carousel settles on a new card or a list row is
 * tapped, onCurrentIdiomChanged updates the text and reports it, while wasAutoScrolled marks
 * scrolls started by code rather than by the user.
 */
package com.qualevel.wrd.ui.audio.audioplayer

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
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityAudioPlayerBinding
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.audio.audioplayer.adapter.AudioPlayerListAdapter
import com.qualevel.wrd.ui.audio.audiosettings.AudioSettingsActivity
import com.qualevel.wrd.ui.audio.audiosettings.SettingsChanges
import com.qualevel.wrd.ui.audio.audiotimer.AudioTimerActivity
import com.qualevel.wrd.ui.audio.nosound.NoSoundActivity
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.ui.newword.adapter.wordpack.WordPackCarouselAdapter
import com.qualevel.wrd.ui.subscription.freelistenpopup.FreeListenPopUpActivity
import com.qualevel.wrd.utils.extended.SpeedyLinearLayoutManager
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioPlayerActivity : BaseMvvmActivity() {

    private val viewModel by viewModels<AudioPlayerViewModel>()

    /**
     * Real display height in pixels, including system bar areas, read once on first use; it sizes
     * the cards and is also the translationY that pushes the list fully below the screen.
     */
    private val displayHeight by lazy {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        displayMetrics.heightPixels
    }

    /**
     * Last index passed to onCurrentIdiomChanged, stored even when out of range; the scroll
     * listener compares against it so settling back on the same card is not reported twice.
     */
    private var previousIdiomPosition: Int = 0
    /**
     * One snap helper is both attached to the carousel and queried by findCurrentPosition, so the
     * position read is the card the pager snapped to.
     */
    private val snapHelper = PagerSnapHelper()

    /**
     * Cards are 27% of the display height and icons 70% of that, e.g. 2400 px gives 648 px cards
     * and 453.6 px icons, truncated to 453 when handed to the adapter.
     */
    private val cardSize by lazy { (displayHeight * 0.27).toInt() }
    private val iconSize by lazy { cardSize * 0.7 }

    /**
     * The result extra is cast to an array of SettingsChanges; a missing extra or another type
     * becomes an empty list, and onSettingsChanged is called with the ids whatever the result
     * code.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val changes = it.data?.getSerializableExtra("RESULT_SETTINGS_CHANGES")
                    as? Array<SettingsChanges>

            viewModel.onSettingsChanged(ids, this, changes?.toList().orEmpty())
        }
    private val timerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onTimerClosed(it.resultCode, it.data)
        }

    /**
     * Created in initIdiomList and initCarousel during onCreate; initIdiomListObserver uses both,
     * so it has to run after them.
     */
    internal lateinit var carouselAdapter: WordPackCarouselAdapter
    internal lateinit var listAdapter: AudioPlayerListAdapter

    /**
     * Running animators are kept so a new toggle can cancel the previous animation first; each
     * clears itself to null in its end action.
     */
    private var listAnimator: ViewPropertyAnimator? = null
    private var carouselAnimator: ViewPropertyAnimator? = null
    /**
     * Collection of the current idiom flow; cancelled when a new flow arrives so two flows never
     * append into the adapters at once.
     */
    private var idiomJob: Job? = null

    /**
     * An absent extra yields an empty list rather than null.
     */
    private val ids by lazy {
        intent.getIntegerArrayListExtra(LIST).orEmpty()
    }
    private val target by lazy {
        intent.getStringExtra(TARGET).orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set before super.onCreate, so the layout already exists while the
        // base class's onCreate runs.
        val binding = initBinding()

        super.onCreate(savedInstanceState)

        // The view model gets the ids and target before any observer is registered, and the init
        // calls below keep the adapters ahead of the observer that fills them.
        viewModel.onCreate(ids, this@AudioPlayerActivity, target)

        initTitle(binding)
        initIdiomList(binding)
        initCarousel(binding)
        initClickListeners(binding)
        initIdiomListObserver(binding)
        initTextSwitchers(binding)
        initObservers(binding)
    }

    override fun onResume() {
        super.onResume()

        viewModel.onResume()
    }

    private fun initObservers(binding: ActivityAudioPlayerBinding) {
        initPopUpObserver()
        initTimer(binding)
        initIsPlaying(binding)
        initSelectItem(binding)
        initSeekObserver(binding)
    }

    private fun initIsPlaying(binding: ActivityAudioPlayerBinding) {
        // keepScreenOn on the play button keeps the screen awake while that view is shown and
        // playback is on.
        viewModel.isPlaying.observe(this) {
            binding.vBtnPlay.keepScreenOn = it
            binding.vBtnPlay.setImageResource(
                if (it) R.drawable.ic_audio_pause
                else R.drawable.ic_audio_play
            )
        }
    }

    private fun initSelectItem(binding: ActivityAudioPlayerBinding) {
        viewModel.selectItem.observe(this) {
            it.ifNotHandled {
                binding.vRvWords.smoothScrollToPosition(it)
            }
        }
    }

    private fun initSeekObserver(binding: ActivityAudioPlayerBinding) {
        // Scrolls only when the first fully visible card differs from the requested one;
        // wasAutoScrolled is set first so the settle that follows is treated as code-driven, and
        // onCurrentIdiomChanged clears it again.
        viewModel.seek.observe(this) {
            it.ifNotHandled {
                val llm = binding.vRvWords.layoutManager as LinearLayoutManager
                if (llm.findFirstCompletelyVisibleItemPosition() != it) {
                    viewModel.wasAutoScrolled = true
                    binding.vRvWords.smoothScrollToPosition(it)
                }
            }
        }
    }

    private fun initPopUpObserver() {
        viewModel.popUp.observe(this) {
            it.ifNotHandled {
                // NoSound opens its screen after a 500 ms delay on the main looper, while
                // Subscribe opens immediately; both use no transition animation.
                when (it) {
                    is ListenPopUp.NoSound -> Handler(Looper.getMainLooper())
                        .postDelayed({
                            startActivityNoAnimation(NoSoundActivity.getIntent(this))
                        }, 500)

                    is ListenPopUp.Subscribe ->
                        startActivityNoAnimation(FreeListenPopUpActivity.getIntent(this))
                }
            }
        }
    }

    private fun initBinding(): ActivityAudioPlayerBinding {
        val binding = DataBindingUtil.setContentView<ActivityAudioPlayerBinding>(
            this, R.layout.activity_audio_player
        )
        binding.viewModel = viewModel

        return binding
    }

    override fun onPause() {
        super.onPause()

        viewModel.onPause()
    }

    //region Initialization ------------------------------------------------------------------------------------------------------------------------
    override fun onInsets(insets: Insets, rootView: View) {
        //root view
        val defaultMargin = dpToPx(10)
        // The play button sits 75 dp above the bottom unless that leaves under 10 dp over the
        // bottom inset; at density 1 an inset of 48 keeps 75, an inset of 80 gives 75 - 80 = -5 <
        // 10, so 90.
        var extraMargin = dpToPx(75)
        if (extraMargin - insets.bottom < defaultMargin)
            extraMargin = defaultMargin + insets.bottom

        // Only the top inset becomes padding, which is why the bottom inset is folded into the
        // button margin instead.
        rootView.setPadding(0, insets.top, 0, 0)
        val lp = findViewById<View>(R.id.vBtnPlay).layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = extraMargin
        findViewById<View>(R.id.vBtnPlay).layoutParams = lp
    }

    private fun initTitle(binding: ActivityAudioPlayerBinding) {
        binding.vTvTitle.text = intent?.getStringExtra(LIST_NAME) ?: ""
    }

    private fun initClickListeners(binding: ActivityAudioPlayerBinding) {
        binding.vBtnSettings.setSafeOnClickListener {
            viewModel.onSettingsClicked()
            settingsLauncher.launch(AudioSettingsActivity.getIntent(this))
            overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
        }

        binding.vBtnList.setSafeOnClickListener {
            // The list starts at translationY displayHeight, so a positive value means hidden;
            // opening slides it to 0 and fades the carousel out, closing slides it back down and
            // fades the carousel in.
            if (binding.vRvList.translationY > 0) {
                viewModel.isListOpen = true
                binding.vBtnList.setImageResource(R.drawable.ic_audio_list_open)
                animateIdiomList(binding, 0.toFloat(), 0.toFloat())
            } else {
                viewModel.isListOpen = false
                binding.vBtnList.setImageResource(R.drawable.ic_audio_list)
                animateIdiomList(binding, displayHeight.toFloat(), 1.toFloat())
            }
        }

        binding.vBtnPlay.setOnClickListener {
            viewModel.onPlayPauseClicked()
        }

        binding.vBtnBack.setSafeOnClickListener {
            // This runs the callback registered below, which notifies the view model and finishes;
            // the transition set afterwards applies to that finish.
            onBackPressedDispatcher.onBackPressed()
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
        }

        binding.vBtnTimer.setSafeOnClickListener {
            viewModel.onTimerClicked()
            val intent = AudioTimerActivity.getIntent(this, viewModel.selectedTimer)
            timerLauncher.launch(intent)
            overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
        }

        onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()

            finish()
        }
    }

    private fun animateIdiomList(
        binding: ActivityAudioPlayerBinding,
        translation: Float,
        alpha: Float
    ) {
        // Cancelling both animators first lets a quick second tap reverse from wherever the views
        // currently are.
        listAnimator?.cancel()
        carouselAnimator?.cancel()
        listAnimator =
            binding.vRvList.animate()
                .translationY(translation)
                .setInterpolator(DecelerateInterpolator(2.toFloat()))
                .setDuration(LIST_ANIMATION_DURATION)
                .withEndAction {
                    listAnimator = null
                }
        carouselAnimator = binding.vRvWords.animate()
            .alpha(alpha)
            .setInterpolator(LinearInterpolator())
            .setDuration(if (alpha != 0.toFloat()) 200 else 600)
            .withEndAction {
                carouselAnimator = null
            }
    }

    private fun initIdiomList(binding: ActivityAudioPlayerBinding) {
        listAdapter = AudioPlayerListAdapter(
            viewModel.viewModelScope, viewModel.playingItem
        ) {
            // indexOf gives -1 for an item not in the list, which onCurrentIdiomChanged stores but
            // otherwise ignores; otherwise the carousel jumps to the card without animating.
            val index = listAdapter.items.indexOf(it)
            onCurrentIdiomChanged(binding, index)
            binding.vRvWords.scrollToPosition(index)
        }
        binding.vRvList.adapter = listAdapter
        // The list is moved off-screen before it is made visible, so it never shows in its resting
        // place.
        binding.vRvList.translationY = displayHeight.toFloat()
        binding.vRvList.visible()
    }

    private fun initCarousel(binding: ActivityAudioPlayerBinding) {
        // The first argument of the click callback is used as the adapter position to
        // smooth-scroll to; the scroll listener reports it once it settles.
        carouselAdapter =
            WordPackCarouselAdapter(cardSize, iconSize.toInt()) { idiom, _ ->
                binding.vRvWords.smoothScrollToPosition(idiom)
            }
        binding.vRvWords.layoutManager =
            SpeedyLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // Equal side padding centres one card, e.g. width 1080, card 648 and 12 dp = 36 px at
        // density 3 give (1080 - 648 - 36) / 2 = 198 px each side.
        val margin = getHorizontalMargin()
        binding.vRvWords.setPadding(margin, 0, margin, 0)
        binding.vRvWords.adapter = carouselAdapter
        // Without an item animator, cards appended one by one from the flow appear without the
        // default add animation.
        binding.vRvWords.itemAnimator = null
        snapHelper.attachToRecyclerView(binding.vRvWords)

        binding.vRvWords.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Starts at -1 so the first state change can never count as the end of a scroll.
            private var previousState = -1
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only a change from dragging or settling to idle triggers a read, so both user
                // flings and smoothScrollToPosition calls are reported once, when motion stops.
                if ((previousState == RecyclerView.SCROLL_STATE_DRAGGING ||
                    previousState == RecyclerView.SCROLL_STATE_SETTLING) &&
                    newState == RecyclerView.SCROLL_STATE_IDLE
                ) {
                    findCurrentPosition(binding)?.let {
                        if (it != previousIdiomPosition)
                            onCurrentIdiomChanged(binding, it)
                    }
                }
                previousState = newState
            }
        })
    }

    private fun findCurrentPosition(binding: ActivityAudioPlayerBinding): Int? {
        // Returns null when the snap helper finds no view, such as while the carousel is still
        // empty.
        return snapHelper.findSnapView(binding.vRvWords.layoutManager)
            ?.let { binding.vRvWords.getChildAdapterPosition(it) }
    }

    internal fun onCurrentIdiomChanged(binding: ActivityAudioPlayerBinding, position: Int) {
        // The position is stored before the range check, then a valid card updates the text and
        // reports its id; wasAutoScrolled is cleared only after onCarouselScrolled, so the view
        // model still sees the flag for this change.
        previousIdiomPosition = position
        if (position < 0 || position >= carouselAdapter.itemCount)
            return

        carouselAdapter.getItemOrNull(position)?.let {
            showIdiomText(binding, it)
            viewModel.onCarouselScrolled(it.id, position)

            viewModel.wasAutoScrolled = false
        }
    }

    private fun initTextSwitchers(binding: ActivityAudioPlayerBinding) {
        // Each switcher's factory builds its TextViews: the word autosizes from 8 to 34 sp with
        // side padding, the translation from 8 to 26 sp, both on one centred line.
        binding.vTvWord.setFactory {
            TextView(this).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
                setTextAppearance(R.style.AudioPlayerWord)
                maxLines = 1
                gravity = Gravity.CENTER
                setPadding(dpToPx(8), 0, dpToPx(8), dpToPx(2))
                initAutoSizeTextView(this, 34)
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
                setTextAppearance(R.style.AudioPlayerTranslation)
                maxLines = 1
                gravity = Gravity.CENTER
                initAutoSizeTextView(this, 26)
            }
        }
    }

    private fun initAutoSizeTextView(textview: TextView, maxSize: Int) {
        // Uniform autosizing from 8 sp up to maxSize in 1 sp steps.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            textview,
            8,
            maxSize,
            1,
            TypedValue.COMPLEX_UNIT_SP
        )
    }

    private fun showIdiomText(binding: ActivityAudioPlayerBinding, idiom: Idiom) {
        // setText on a switcher moves to its next view, so a new idiom replaces the shown text
        // through the switcher.
        binding.vTvWord.setText(idiom.fullTargetSpelling)
        binding.vTvTranslation.setText(idiom.fullBaseSpelling)
    }

    private fun getHorizontalMargin(): Int {
        return (getDisplayWidth() - cardSize - dpToPx(12)) / 2
    }

    private fun getDisplayWidth() = DisplayMetrics().also {
        windowManager?.defaultDisplay?.getRealMetrics(it)
    }.widthPixels

    private fun initIdiomListObserver(binding: ActivityAudioPlayerBinding) {
        // Each emission is a fresh flow: both adapters are emptied and the old job cancelled, then
        // items are collected on IO and appended on Main; firstLoad is per emission, so the first
        // item of each flow selects card 0 marked as auto-scrolled.
        viewModel.idiomList.observe(this) { flow ->
            var firstLoad = true
            carouselAdapter.setItems(emptyList())
            listAdapter.setItems(emptyList())
            idiomJob?.cancel()
            idiomJob = lifecycleScope.launch(Dispatchers.IO) {
                flow.collect {
                    withContext(Dispatchers.Main) {
                        carouselAdapter.addItem(it)
                        listAdapter.addItem(it)

                        if (firstLoad) {
                            viewModel.wasAutoScrolled = true
                            onCurrentIdiomChanged(binding, 0)
                            firstLoad = false
                        }
                    }
                }
            }
        }
    }

    private fun onTimerClosed(code: Int, intent: Intent?) {
        when (code) {
            // Only RESULT_SELECTED carries a "SELECTED" value, and a blank value starts nothing.
            // RESULT_STOP stops the timer, and all other codes leave it unchanged.
            AudioTimerActivity.RESULT_SELECTED -> {
                val selected = intent?.getStringExtra("SELECTED").orEmpty()
                if (selected.isNotBlank())
                    viewModel.startTimer(selected)
            }

            AudioTimerActivity.RESULT_STOP -> {
                viewModel.stopTimer()
            }
        }
    }

    private fun initTimer(binding: ActivityAudioPlayerBinding) {
        // A blank timer text means no timer runs: the countdown, started icon and progress are
        // hidden and the stopped icon shown; any other text is displayed with the started state.
        viewModel.timerTime.observe(this) {
            if (it.isNotBlank()) {
                binding.vTvTimerTimer.text = it
                binding.vTvTimerTimer.visible()

                binding.vIvStarted.visible()
                binding.vCpLanguageProgress.visible()
                binding.vIvStopped.gone()
            } else {
                binding.vTvTimerTimer.gone()

                binding.vIvStarted.gone()
                binding.vCpLanguageProgress.gone()
                binding.vIvStopped.visible()
            }
        }
    }
    //endregion Initialization

    companion object {
        private const val LIST_NAME = "LIST_NAME"
        private const val LIST = "LIST"
        private const val TARGET = "TARGET"

        /**
         * The ids are copied into an ArrayList for the intent extra; LIST_NAME feeds only the
         * title, and ids and TARGET go to the view model.
         */
        fun getIntent(context: Context, listName: String, list: List<Int>, target: String) =
            Intent(context, AudioPlayerActivity::class.java).apply {
                putExtra(LIST_NAME, listName)
                putExtra(TARGET, target)
                putIntegerArrayListExtra(LIST, ArrayList(list))
            }
    }
}

/**
 * Duration of the list slide in milliseconds, also used for the carousel fade-out.
 */
private const val LIST_ANIMATION_DURATION = 600L
