/*
 * Builds the main learning screen from one data-bound layout and keeps it in step with the
 * LearnViewModel and the hosting MainActivity. onCreateView runs a fixed series of init steps,
 * each of which observes one LiveData or flow and rewrites part of the view: the daily memorizing
 * card, the idiom card with its flipping icon, four horizontal lists, the puzzle banner, the
 * cooldown timer and the download indicator. List updates compute a DiffUtil result on the IO
 * dispatcher and apply it on the main thread, serialized per list by a Mutex. The idiom card
 * shares state across calls: loadIcon writes nextIcon and iconJob, and setIcon waits on that job
 * before reading the bitmap. Navigation arrives as route events that are marked consumed, so each
 * starts only one screen.
 */
package com.qualevel.wrd.ui.main.fragments.learn

import android.app.Activity
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.marginStart
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentLearnBinding
import com.qualevel.wrd.local.getCardFlipDuration
import com.qualevel.wrd.model.GemStoreSource
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.WordPack
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.repo.GeneratorStatus
import com.qualevel.wrd.repo.PuzzleSource
import com.qualevel.wrd.ui.base.BaseMvvmFragment
import com.qualevel.wrd.ui.createcustompack.create.CreateCustomPackActivity
import com.qualevel.wrd.ui.crossword.CrosswordActivity
import com.qualevel.wrd.ui.downloadnotcomplete.DownloadNotCompleteActivity
import com.qualevel.wrd.ui.main.LearnState
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.main.fragments.learn.adapter.GroupDiffUtil
import com.qualevel.wrd.ui.main.fragments.learn.adapter.exampack.ExamPackAdapter
import com.qualevel.wrd.ui.main.fragments.learn.adapter.featuredtags.FeaturedTagsAdapter
import com.qualevel.wrd.ui.main.fragments.learn.adapter.wordpack.WordpackAdapter
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.downloadedsounds.DownloadedSoundsFragment
import com.qualevel.wrd.ui.memorizing.MemorizingActivity
import com.qualevel.wrd.ui.memorizing.onmorelesson.OneMoreLessonActivity
import com.qualevel.wrd.ui.memorizing.refillgemstore.RefillGemStoreActivity
import com.qualevel.wrd.ui.newword.NewWordActivity
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.ui.subscription.SubscriptionActivity
import com.qualevel.wrd.ui.vocabulary.custompacks.CustomPacksFragment
import com.qualevel.wrd.ui.vocabulary.exampacks.ExamPacksFragment
import com.qualevel.wrd.ui.vocabulary.hashtags.idioms.HashtagIdiomsFragment
import com.qualevel.wrd.ui.vocabulary.hashtags.tags.HashtagsFragment
import com.qualevel.wrd.ui.vocabulary.learned.LearnedFragment
import com.qualevel.wrd.ui.vocabulary.packidioms.PackIdiomsFragment
import com.qualevel.wrd.ui.vocabulary.worpacks.WordpacksFragment
import com.qualevel.wrd.utils.Dimensions
import com.qualevel.wrd.utils.extended.StartSnapHelper
import com.qualevel.wrd.utils.extensions.clipAllCorners
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.flipCard
import com.qualevel.wrd.utils.extensions.getBitmapPdf
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.shadowShift
import com.qualevel.wrd.utils.extensions.toStringWords
import com.qualevel.wrd.utils.extensions.vibrateRegular
import com.qualevel.wrd.utils.extensions.visible
import com.qualevel.wrd.utils.log.Logger
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.kodein.di.instance

class LearnFragment : BaseMvvmFragment() {

    companion object {
        fun newInstance(): LearnFragment {
            return LearnFragment()
        }
    }

    /**
     * Bitmap produced by loadIcon on the IO dispatcher and read on the main thread by setIcon
     * after iconJob completes; null means the icon file was missing, and the card then shows
     * letters instead.
     */
    internal var nextIcon: Bitmap? = null

    /**
     * Injected through Kodein; used here only to read the card flip duration.
     */
    private val preferences: SharedPreferences by MyApp.kodein.instance()

    /**
     * Looks up the platform's status bar dimension by name; the result stays 0 if the id is not
     * found or the lookup throws. Lazy, so resources are only read once the fragment is attached.
     */
    val statusBarHeight by lazy {
        var result = 0
        try {
            val resourceId: Int = resources
                .getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Exception) {
        }
        return@lazy result
    }

    internal val viewModel: LearnViewModel by viewModels()

    override fun getCurrentViewModel() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding gets the view model so the layout's binding expressions can read it.
        val binding = FragmentLearnBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        // Computed once per view creation and handed to every list adapter.
        val isNightMode = checkNightMode()

        clipCorners(binding)
        initPackList(binding, isNightMode)
        initExamPackList(binding, isNightMode)
        initCustomPackList(binding, isNightMode)
        initTagList(binding, isNightMode)
        initDownloadLiveData(binding)
        initClickListeners(binding)
        initTimerObserver(binding)
        setCardSize(binding)
        initPuzzles(binding)
        initCurrentMemProgress(binding)
        initMemStatus(binding)
        // Must run before initIdiom, because setText on a TextSwitcher needs its view factory to
        // be set already.
        initTextSwitchers(binding)
        initIdiom(binding)
        initRouting(binding)
        initLearnStateObserver(binding)
        initPuzzleVisibility(binding)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every resume so the first idiom change after returning fades the title out
        // and the word row in again.
        shownWords = false
        viewModel.onResume()
    }

    private fun checkNightMode(): Boolean {
        // Masks uiMode to its night bits; any value other than UI_MODE_NIGHT_YES, including a null
        // context, counts as day.
        return (context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) == Configuration.UI_MODE_NIGHT_YES
    }

    private fun showTutorial(binding: FragmentLearnBinding) {
        val handler = Handler(Looper.getMainLooper())
        // The 500 ms delay gives the layout time to settle before the button's position is
        // measured.
        handler.postDelayed({
            if (isResumed) { // the user may have left the screen during the delay
                val location = IntArray(2)
                // location[1] is the button's y in window pixels; subtracting the status bar
                // height gives the offset below it, e.g. 400 - 72 = 328.
                binding.vBtnLearn.getLocationInWindow(location)
                binding.vTutorial.setOnEnd {
                    viewModel.onTutorialEnd()
                }
                binding.vTutorial.showMainTutorial(
                    location[1].toFloat() - statusBarHeight,
                    dpToPx(64),
                    binding.vBtnLearn.text.toString(),
                    binding.vBtnLearn.marginStart
                )
            }
        }, 500)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    /**
     * Counts 0 to 3 show that many check marks; larger counts show one check mark plus a label,
     * e.g. 5 gives the first check and "x5".
     */
    private fun setMemSessionCount(binding: FragmentLearnBinding, memSessionCount: Int) {
        when (memSessionCount) {
            0 -> {
                binding.vIvDone1.gone()
                binding.vIvDone2.gone()
                binding.vIvDone3.gone()
                binding.vTvFinishedMemCount.gone()
            }
            1 -> {
                binding.vIvDone1.visible()
                binding.vIvDone2.gone()
                binding.vIvDone3.gone()
                binding.vTvFinishedMemCount.gone()
            }
            2 -> {
                binding.vIvDone1.visible()
                binding.vIvDone2.visible()
                binding.vIvDone3.gone()
                binding.vTvFinishedMemCount.gone()
            }
            3 -> {
                binding.vIvDone1.visible()
                binding.vIvDone2.visible()
                binding.vIvDone3.visible()
                binding.vTvFinishedMemCount.gone()
            }
            else -> {
                binding.vIvDone1.visible()
                binding.vIvDone2.gone()
                binding.vIvDone3.gone()
                binding.vTvFinishedMemCount.visible()
                binding.vTvFinishedMemCount.text = "x$memSessionCount"
            }
        }
    }

    private fun initCurrentMemProgress(binding: FragmentLearnBinding) {
        // A negative value hides the progress indicator, e.g. -1; a value of 0 or more is set as
        // the progress and shows it, e.g. 40.
        viewModel.currentMemProgress.observe(viewLifecycleOwner) {
            if (it < 0) {
                binding.vCpMemProgress.gone()
            } else {
                binding.vCpMemProgress.progress = it
                binding.vCpMemProgress.visible()
            }
        }
    }

    private fun initMemStatus(binding: FragmentLearnBinding) {
        // Each MemStatus picks one of four layouts, and each show method sets the visibility of
        // every block it changes so that switching between states leaves nothing stale.
        viewModel.memStatus.observe(viewLifecycleOwner) {
            when (it) {
                MemStatus.START_FIRST -> {
                    showStartFirstMem(binding)
                }
                MemStatus.CONTINUE -> {
                    showContinueMem(binding)
                }
                MemStatus.LEARN_MORE -> {
                    showLearnMore(binding)
                }
                MemStatus.LANG_FINISHED -> {
                    showLangFinished(binding)
                }
                else -> TODO()
            }
        }
    }

    /**
     * All words are learned: the daily plan, the word row and the card are hidden and a finished
     * image is shown with its own title, subtitle and button text.
     */
    private fun showLangFinished(binding: FragmentLearnBinding) {
        binding.vLlDailyPlan.gone()
        binding.vLlWord.gone()
        binding.vFlCard.gone()
        binding.vIvLangFinished.visible()
        binding.vLlTitle.visible()
        binding.vTvTitle.setText(R.string.learn_dailyGoal_allLearned_title)
        binding.vTvSubtitle.setText(R.string.learn_dailyGoal_allLearned_subtitle)
        binding.vBtnLearn.setText(R.string.learn_dailyGoal_allLearned_button)
    }

    private fun showStartFirstMem(binding: FragmentLearnBinding) {
        binding.vLlWord.gone()
        binding.vIvLangFinished.gone()
        binding.vFlCard.visible()
        binding.vLlTitle.visible()
        binding.vLlDailyPlan.visible()
        binding.vTvTitle.setText(R.string.learn_memorizing_title)
        binding.vTvSubtitle.setText(R.string.learn_memorizing_subtitle)
        binding.vBtnLearn.setText(R.string.learn_startLearn)
    }

    /**
     * Shows the current word row in place of the title block; the title texts are left untouched
     * because the block is hidden.
     */
    private fun showContinueMem(binding: FragmentLearnBinding) {
        binding.vLlWord.visible()
        binding.vFlCard.visible()
        binding.vLlDailyPlan.visible()
        binding.vLlTitle.gone()
        binding.vIvLangFinished.gone()
        binding.vBtnLearn.setText(R.string.learn_resumeLearn)
    }

    private fun showLearnMore(binding: FragmentLearnBinding) {
        binding.vLlWord.gone()
        binding.vIvLangFinished.gone()
        binding.vLlTitle.visible()
        binding.vLlDailyPlan.visible()
        binding.vFlCard.visible()
        binding.vTvTitle.setText(R.string.learn_memorizing_completed_title)
        binding.vTvSubtitle.setText(R.string.learn_memorizing_completed_subtitle)
        binding.vBtnLearn.setText(R.string.daily_plan_learn_more_button)
    }

    private fun initTextSwitchers(binding: FragmentLearnBinding) {
        // A TextSwitcher builds its child views through this factory, so both children share one
        // style, a single line and an auto-size ceiling of 26 sp.
        binding.vTvWord.setFactory {
            TextView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
                maxLines = 1
                setTextAppearance(R.style.LearnWord)
                gravity = Gravity.CENTER
                setPadding(dpToPx(24), 0, dpToPx(24), dpToPx(4))
                initAutoSizeTextView(this, 26)
            }
        }

        // The translation children are built the same way but with a smaller style and a 16 sp
        // ceiling.
        binding.vTvTranslation.setFactory {
            TextView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
                maxLines = 1
                setPadding(0, 0, 0, dpToPx(28))
                setTextAppearance(R.style.LearnLink)
                gravity = Gravity.CENTER
                initAutoSizeTextView(this, 16)
            }
        }
    }

    /**
     * Text shrinks in 1 sp steps between 8 sp and maxSizes sp to fit its one line.
     */
    private fun initAutoSizeTextView(textView: TextView, maxSizes: Int) {
        // The text shrinks uniformly from the max size down to 8, in 1-unit steps.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            textView,
            8,
            maxSizes,
            1,
            TypedValue.COMPLEX_UNIT_SP
        )
    }

    /**
     * True once the title block has been swapped for the word row since the last resume; guards
     * the swap animation in initIdiom.
     */
    private var shownWords = false
    private var lastLearnState: LearnState? = null

    /**
     * The first idiom after creation changes no visibility, so the layout chosen by the memorizing
     * status stays as it is.
     */
    private var firstIdiom = true

    /**
     * The latest icon load; setIcon joins it so it never reads nextIcon before that load finishes.
     */
    private var iconJob: Job? = null

    private fun initIdiom(binding: FragmentLearnBinding) {
        // Local to this observer, so emissions that repeat the current idiom id are ignored.
        var oldIdiomId = 0
        viewModel.idiom.observe(viewLifecycleOwner) { idiom ->
            if (oldIdiomId != idiom.id) {
                // On a later idiom change, the first one since resume fades the word row in and
                // the title out over 200 ms; the title's alpha goes back to 1 after it is hidden
                // so it is opaque the next time a show method makes it visible.
                if (!firstIdiom && !shownWords) {
                    binding.vLlWord.alpha = 0f
                    binding.vLlWord.visible()
                    binding.vLlWord.animate().alpha(1f).duration = 200
                    binding.vLlTitle.animate().alpha(0f).setDuration(200L).withEndAction {
                        binding.vLlTitle.gone()
                        binding.vLlTitle.alpha = 1f
                    }
                    shownWords = true
                } else {
                    firstIdiom = false
                }
                oldIdiomId = idiom.id
                replaceIdiom(binding, idiom)
            }
        }
    }

    /**
     * Renders the PDF at path for the size of the card icon view on the IO dispatcher, overwriting
     * iconJob. A missing file yields null, which setIcon turns into a text icon; other exceptions
     * are not caught here.
     */
    private fun loadIcon(binding: FragmentLearnBinding, path: String) {
        iconJob = lifecycleScope.launch(Dispatchers.IO) {
            nextIcon = try {
                getBitmapPdf(path, binding.vIvCardIcon)
            } catch (_: FileNotFoundException) {
                null
            }
        }
    }

    /**
     * Applies the background colour at once, then waits for the pending load off the main thread
     * and switches to Main to show either the bitmap or the text letters.
     */
    private fun setIcon(
        binding: FragmentLearnBinding,
        idiom: Idiom
    ) {
        setIconBgColor(binding, idiom.bgColorDay)

        lifecycleScope.launch(Dispatchers.IO) {
            iconJob?.join()
            withContext(Dispatchers.Main) {
                if (nextIcon == null) {
                    // The letters come from the target word in the accent colour, as in the lists.
                    showTextIcon(binding, idiom.targetWord?.spelling, idiom.accentColorDay)
                } else {
                    binding.vTvBigText.gone()
                    binding.vIvCardIcon.setImageBitmap(nextIcon)
                    binding.vIvCardIcon.visible()
                }
            }
        }
    }

    /**
     * An alpha of 0 marks a card not shown yet: the text is set without delay, the icon is loaded
     * and the card made opaque. Otherwise the card flips and the text changes part way through.
     */
    private fun replaceIdiom(binding: FragmentLearnBinding, idiom: Idiom) {
        if (binding.vFlCard.alpha == 0f) {
            showIdiomText(binding, idiom, false)
            loadIcon(binding, idiom.icon)
            setIcon(binding, idiom)
            animateIconAppear(binding)
        } else {
            showIdiomText(binding, idiom, true)
            rotateIcon(binding, idiom)
        }
    }

    private fun animateIconAppear(binding: FragmentLearnBinding) {
        binding.vFlCard.alpha = 1f
    }

    /**
     * Starting the load before the flip lets decoding overlap the animation; setIcon runs from the
     * callback passed to flipCard.
     */
    private fun rotateIcon(
        binding: FragmentLearnBinding,
        idiom: Idiom
    ) {
        loadIcon(binding, idiom.icon)
        binding.vIconShadow.shadowShift()
        binding.vFlCard.flipCard {
            setIcon(binding, idiom)
        }
    }

    private fun showIdiomText(binding: FragmentLearnBinding, idiom: Idiom, animate: Boolean) {
        // Text changes 100 ms before the flip's midpoint, e.g. a 600 ms flip gives 600 / 2 - 100 =
        // 200 ms; a flip shorter than 200 ms gives a negative delay, which the Handler runs as
        // soon as possible.
        val delay = if (animate) getCardFlipDuration(preferences) / 2L - 100 else 0L
        Handler(Looper.getMainLooper()).postDelayed({
            binding.vTvWord.setText(idiom.fullTargetSpelling)
            binding.vTvTranslation.setText(idiom.fullBaseSpelling)
        }, delay)
    }

    private fun initRouting(binding: FragmentLearnBinding) {
        viewModel.route.observe(viewLifecycleOwner) {
            // Routes stay in the LiveData after delivery, so the consumed flag stops a recreated
            // view from starting the same screen again.
            if (!it.isConsumed) {
                it.isConsumed = true

                when (it) {
                    is LearnScreenRoutes.ContinueMem -> context?.let { context ->
                        startActivity(
                            MemorizingActivity.getIntent(
                                context,
                                SourceId.DAILY
                            )
                        )
                    }
                    is LearnScreenRoutes.DownloadNotComplete -> onDownloadNotComplete(
                        it.continueMem
                    )
                    is LearnScreenRoutes.StartMem -> context?.let { context ->
                        startActivity(
                            NewWordActivity.getIntent(
                                context
                            )
                        )
                    }
                    is LearnScreenRoutes.Subscription -> context?.let { context ->
                        startActivityFromBottom(
                            SubscriptionActivity.getIntent(
                                context,
                                PayWallType.LEARN,
                                startMem = true
                            )
                        )
                    }
                    is LearnScreenRoutes.Tutorial -> showTutorial(binding)
                    is LearnScreenRoutes.OneMoreLesson -> oneMoreLesson()
                    is LearnScreenRoutes.FlagClicked -> (activity as? MainActivity)?.onFlagClicked()
                }
            }
        }
    }

    /**
     * Registered while the fragment is being constructed, since the Activity Result API requires
     * registration before the fragment is created.
     */
    private val createPackLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onCreatePackClosed(result)
        }

    /**
     * On RESULT_OK, opens the new custom pack's idiom list, read from the result extras; it opens
     * only when the id and name extras are present, and a missing count defaults to 0.
     */
    private fun onCreatePackClosed(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val newPackId = result.data?.getStringExtra("NEW_PACK_ID")
                val newPackName =
                    result.data?.getStringExtra("NEW_PACK_NAME")
                val newPackCount =
                    result.data?.getIntExtra("NEW_PACK_COUNT", 0)
                val isFinished = result.data?.getBooleanExtra(
                    "IS_FINISHED",
                    false
                ) ?: false
                if (newPackId != null && newPackName != null && newPackCount != null) {
                    (activity as MainActivity?)?.startFragment(
                        PackIdiomsFragment.newInstance(
                            newPackId,
                            newPackName,
                            newPackCount,
                            isFinished,
                            isCustomPack = true
                        ),
                        false
                    )
                }
            }
            Activity.RESULT_CANCELED -> Logger.i("create pack canceled")
        }
    }

    /**
     * The finished flag is learnedCount >= idiomCount, e.g. 30 of 30 gives true and 12 of 30 gives
     * false.
     */
    private fun onPackClicked(pack: WordPack, isExamPack: Boolean) {
        (activity as MainActivity?)?.startFragment(
            PackIdiomsFragment.newInstance(
                pack.id,
                pack.name,
                pack.idiomCount,
                pack.learnedCount >= pack.idiomCount,
                pack.price,
                pack.isPurchased,
                isExamPack = isExamPack
            )
        )
    }

    private fun clipCorners(binding: FragmentLearnBinding) {
        binding.vLlCustomPacks.clipAllCorners(dpToPx(20))
        binding.vLlPuzzles.clipAllCorners(dpToPx(20))
        binding.vLlListen.clipAllCorners(dpToPx(20))
    }

    /**
     * Held from the diff until the update is dispatched, so each diff is computed against the
     * items the adapter really holds and updates are applied in order.
     */
    private val packMutex = Mutex()

    private fun initPackList(binding: FragmentLearnBinding, isNightMode: Boolean) {
        val snapHelper = StartSnapHelper()
        snapHelper.attachToRecyclerView(binding.vRvWordpacks)
        val adapter = WordpackAdapter(isNightMode, lifecycleScope) { pack ->
            onPackClicked(pack, false)
        }
        // Stable ids must be set before the adapter is attached to a RecyclerView.
        adapter.setHasStableIds(true)
        viewModel.packs.observe(viewLifecycleOwner) { packGroups ->
            setPackList(packGroups, adapter)
        }
        binding.vRvWordpacks.adapter = adapter
    }

    private val examPackListMutex = Mutex()

    private val tagListMutex = Mutex()

    private fun initExamPackList(binding: FragmentLearnBinding, isNightMode: Boolean) {
        val snapHelper = StartSnapHelper()
        snapHelper.attachToRecyclerView(binding.vRvExamWordpacks)
        val adapter = ExamPackAdapter(isNightMode, lifecycleScope) { pack ->
            onPackClicked(pack, true)
        }
        adapter.setHasStableIds(true)
        viewModel.examPacks.observe(viewLifecycleOwner) { packGroups ->
            setExamPackList(packGroups, adapter)
        }
        binding.vRvExamWordpacks.adapter = adapter
    }

    private fun initCustomPackList(binding: FragmentLearnBinding, isNightMode: Boolean) {
        val snapHelper = StartSnapHelper()
        snapHelper.attachToRecyclerView(binding.vRvCustomPacks)
        // Fills the point with the display size in pixels; it stays 0 by 0 when there is no
        // activity.
        val screenSize = Point()
        activity?.windowManager?.defaultDisplay?.getSize(screenSize)
        val width = screenSize.x
        // Custom packs reuse the tag adapter with the screen width, but a click opens the pack as
        // a custom pack.
        val adapter = FeaturedTagsAdapter(isNightMode, lifecycleScope, width) { tag ->
            (activity as? MainActivity)?.startFragment(
                PackIdiomsFragment.newInstance(
                    tag.id,
                    tag.name,
                    tag.idiomCount,
                    tag.learnedCount >= tag.idiomCount,
                    isCustomPack = true
                )
            )
        }
        binding.vRvCustomPacks.adapter = adapter
        viewModel.customPacks.observe(viewLifecycleOwner) { list ->
            if (list.isEmpty()) {
                binding.vRvCustomPacks.gone()
                binding.vLlCustomPacks.visible()
                binding.vBtnAllCustomPacks.gone()
            } else {
                binding.vRvCustomPacks.visible()
                binding.vLlCustomPacks.gone()
                binding.vBtnAllCustomPacks.visible()
                // Span count follows the list size up to three: 1 gives 1, 2 gives 2, and 5 gives
                // 3. It applies only when the layout manager is a GridLayoutManager.
                val spanCount = if (list.size in 1..2) list.size else 3
                val gridLayoutManager = binding.vRvCustomPacks.layoutManager as? GridLayoutManager
                gridLayoutManager?.spanCount = spanCount
                // Goes through setTagList, so custom pack updates and tag updates share
                // tagListMutex and queue behind each other.
                setTagList(list, adapter)
            }
        }
    }

    private fun setPackList(
        packGroups: List<GroupListItem>,
        adapter: WordpackAdapter
    ) {
        // The diff is computed off the main thread from the adapter's current items; on Main the
        // new list is stored without a notification and the diff then sends precise change events.
        lifecycleScope.launch(Dispatchers.IO) {
            packMutex.withLock {
                val diff =
                    DiffUtil.calculateDiff(GroupDiffUtil(adapter.items, packGroups))
                withContext(Dispatchers.Main) {
                    adapter.setNoNotify(packGroups)
                    diff.dispatchUpdatesTo(adapter)
                }
            }
        }
    }

    /**
     * Same diff-then-apply path as setPackList, guarded by its own mutex.
     */
    private fun setExamPackList(
        packGroups: List<GroupListItem>,
        adapter: ExamPackAdapter
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            examPackListMutex.withLock {
                val diff =
                    DiffUtil.calculateDiff(GroupDiffUtil(adapter.items, packGroups))
                withContext(Dispatchers.Main) {
                    adapter.setNoNotify(packGroups)
                    diff.dispatchUpdatesTo(adapter)
                }
            }
        }
    }

    /**
     * Used by both the tag list and the custom pack list, which therefore share one mutex.
     */
    private fun setTagList(
        tagGroups: List<GroupListItem>,
        adapter: FeaturedTagsAdapter
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            tagListMutex.withLock {
                val diff =
                    DiffUtil.calculateDiff(GroupDiffUtil(adapter.items, tagGroups))
                withContext(Dispatchers.Main) {
                    adapter.setNoNotify(tagGroups)
                    diff.dispatchUpdatesTo(adapter)
                }
            }
        }
    }

    private fun oneMoreLesson() {
        context?.let {
            startActivityNoAnimation(OneMoreLessonActivity.getIntent(it))
        }
    }

    private fun onDownloadNotComplete(continueMem: Boolean) {
        context?.let {
            startActivityNoAnimation(
                DownloadNotCompleteActivity.getIntent(
                    it,
                    continueMem
                )
            )
        }
    }

    /**
     * Reacts only when the state's class or its daily session count changes, e.g. two Locked
     * states with the same count are ignored. The timer row is shown only in the Locked state.
     */
    private fun initLearnStateObserver(binding: FragmentLearnBinding) {
        (activity as? MainActivity)?.learnState?.observe(viewLifecycleOwner) { state ->
            if (lastLearnState == null ||
                state::class != lastLearnState!!::class ||
                state.dailySessionCount != lastLearnState!!.dailySessionCount
            ) {
                lastLearnState = state
                setMemSessionCount(binding, state.dailySessionCount)

                binding.vLlTimer.isVisible = state is LearnState.Locked
            }
        }
    }

    private fun initPuzzleVisibility(binding: FragmentLearnBinding) {
        viewModel.puzzleVisibility.observe(viewLifecycleOwner) { visible ->
            binding.vLlPuzzles.isVisible = visible
            binding.vLlPuzzlesHeader.isGone = !visible
        }
    }

    /**
     * In night mode the card uses fixed fog colours whatever the idiom's colour is; in day or
     * undefined mode it uses the idiom's colour. A null context changes nothing.
     */
    private fun setIconBgColor(binding: FragmentLearnBinding, idiomColor: Int) {
        when (context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_YES -> {
                context?.let {
                    setIconBgColors(
                        binding,
                        ContextCompat.getColor(it, R.color.fog_800),
                        ContextCompat.getColor(it, R.color.fog_900)
                    )
                }
            }
            Configuration.UI_MODE_NIGHT_NO -> setIconBgColors(binding, idiomColor)
            Configuration.UI_MODE_NIGHT_UNDEFINED -> setIconBgColors(binding, idiomColor)
        }
    }

    /**
     * The surface colour keeps each channel at 90 %, e.g. (200, 100, 50) gives (180, 90, 45);
     * Color.rgb makes the result fully opaque.
     */
    private fun setIconBgColors(binding: FragmentLearnBinding, bgColor: Int) {
        setIconBgColors(
            binding, bgColor,
            Color.rgb(
                (Color.red(bgColor) * 0.9).toInt(),
                (Color.green(bgColor) * 0.9).toInt(),
                (Color.blue(bgColor) * 0.9).toInt()
            )
        )
    }

    private fun setIconBgColors(
        binding: FragmentLearnBinding,
        bgColor: Int,
        surfaceColor: Int
    ) {
        // SRC_ATOP tints each drawable while keeping its shape: the shadow takes the surface
        // colour and the background takes the main colour.
        binding.vIconShadow.background.setColorFilter(surfaceColor, PorterDuff.Mode.SRC_ATOP)
        binding.vIconBackground.background.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP)
    }

    internal fun showTextIcon(binding: FragmentLearnBinding, translation: String?, color: Int) {
        binding.vIvCardIcon.gone()
        binding.vTvBigText.visible()
        // Shows at most the first two characters, e.g. "Crossword" gives "Cr"; null shows an empty
        // text.
        binding.vTvBigText.text = (translation ?: "").take(2)
        binding.vTvBigText.setTextColor(color)
    }

    private fun initClickListeners(binding: FragmentLearnBinding) {
        binding.vBtnLearned.setSafeOnClickListener {
            onLearnedClicked()
        }
        binding.vBtnFlag.setSafeOnClickListener {
            // Several buttons call viewModel.onPause before they navigate to another screen in
            // MainActivity.
            viewModel.onPause()
            (activity as? MainActivity)?.onFlagClicked()
        }
        binding.vBtnListen.setSafeOnClickListener {
            (activity as? MainActivity)?.listenClicked()
        }
        binding.vBtnGemStore.setSafeOnClickListener {
            context?.let {
                // Gives haptic feedback, then opens the gem store with no transition animation.
                it.vibrateRegular()
                startActivityNoAnimation(
                    RefillGemStoreActivity.getIntent(
                        it,
                        GemStoreSource.LEARN
                    )
                )
            }
        }
        binding.vFlDownload.setSafeOnClickListener {
            viewModel.onPause()
            (activity as? MainActivity)?.startFragment(DownloadedSoundsFragment.newInstance())
        }
        binding.vBtnAllPacks.setSafeOnClickListener {
            viewModel.onPause()
            (activity as? MainActivity)?.startFragment(WordpacksFragment.newInstance())
        }
        binding.vBtnAllExamPacks.setSafeOnClickListener {
            (activity as? MainActivity)?.startFragment(ExamPacksFragment.newInstance())
        }
        binding.vBtnCreateMyList.setSafeOnClickListener {
            context?.let {
                val intent = CreateCustomPackActivity.getIntent(it)
                // Opens the create screen with a slide-in animation through the launcher, so its
                // result reaches onCreatePackClosed.
                val options = ActivityOptionsCompat.makeCustomAnimation(
                    it,
                    R.anim.pull_in_right,
                    R.anim.push_out_left
                )
                createPackLauncher.launch(intent, options)
            }
        }
        binding.vBtnAllTags.setSafeOnClickListener {
            viewModel.onPause()
            (activity as? MainActivity)?.startFragment(HashtagsFragment.newInstance())
        }
        binding.vBtnAllCustomPacks.setSafeOnClickListener {
            viewModel.onPause()
            (activity as? MainActivity)?.startFragment(CustomPacksFragment.newInstance())
        }
        binding.vBtnPlayPuzzles.setSafeOnClickListener {
            context?.let {
                startActivity(CrosswordActivity.getIntent(it, PuzzleSource.PUZZLE))
            }
        }
        binding.vBtnTimerUnlock.setSafeOnClickListener {
            context?.let {
                startActivityFromBottom(
                    SubscriptionActivity.getIntent(
                        it,
                        PayWallType.LEARN,
                        startMem = true
                    )
                )
            }
        }
    }

    private fun onLearnedClicked() {
        viewModel.onPause()
        (activity as? MainActivity)?.startFragment(LearnedFragment.newInstance())
    }

    private fun initTagList(binding: FragmentLearnBinding, isNightMode: Boolean) {
        val snapHelper = StartSnapHelper()
        snapHelper.attachToRecyclerView(binding.vRvTags)
        val screenSize = Point()
        activity?.windowManager?.defaultDisplay?.getSize(screenSize)
        val width = screenSize.x
        // A click opens the hashtag's idiom list; finished is learnedCount >= idiomCount.
        val adapter = FeaturedTagsAdapter(isNightMode, lifecycleScope, width) { tag ->
            (activity as? MainActivity)?.startFragment(
                HashtagIdiomsFragment.newInstance(
                    tag.id,
                    tag.name,
                    tag.idiomCount,
                    tag.learnedCount >= tag.idiomCount
                )
            )
        }
        viewModel.tags.observe(viewLifecycleOwner) { tagGroups ->
            setTagList(tagGroups, adapter)
        }
        binding.vRvTags.adapter = adapter
    }

    private fun initPuzzles(binding: FragmentLearnBinding) {
        // Empty shows the no-words text without the play button. Generated and Loaded show the
        // play button and the puzzle count in words, which is null when there is no context.
        // Working shows the progress bar and hides the text but leaves the play button as it was.
        viewModel.puzzleStatus.observe(viewLifecycleOwner) { puzzleStatus ->
            when (puzzleStatus) {
                is GeneratorStatus.Empty -> {
                    binding.vPbPuzzlesLoading.gone()
                    binding.vProgressDivider.gone()
                    binding.vBtnPlayPuzzles.gone()
                    binding.vLlPuzzleText.visible()
                    binding.vTvPuzzlesTitle.setText(R.string.learn_puzzle_banner_no_words_title)
                    binding.vTvPuzzlesSubtitle.setText(R.string.learn_puzzle_banner_no_words_subtitle)
                }
                is GeneratorStatus.Generated,
                is GeneratorStatus.Loaded,
                -> {
                    binding.vPbPuzzlesLoading.gone()
                    binding.vProgressDivider.gone()
                    binding.vBtnPlayPuzzles.visible()
                    binding.vLlPuzzleText.visible()
                    binding.vTvPuzzlesTitle.setText(R.string.learn_puzzle_banner_title)
                    binding.vTvPuzzlesSubtitle.text =
                        context?.let { puzzleStatus.count.toStringWords(it) }
                }
                is GeneratorStatus.Working -> {
                    binding.vPbPuzzlesLoading.visible()
                    binding.vProgressDivider.visible()
                    binding.vLlPuzzleText.gone()
                }
            }
        }
    }

    private fun initTimerObserver(binding: FragmentLearnBinding) {
        (activity as? MainActivity)?.cooldownTimerTime?.observe(viewLifecycleOwner) { cooldownTime ->
            binding.vTvTimer.text = cooldownTime
        }
    }

    private fun setCardSize(binding: FragmentLearnBinding) {
        // The card frame is learnCardSize plus the shadow's margins, and the icon and letter views
        // are 70 % of learnCardSize, e.g. 200 px with 8 px margins on each side gives a 216 by 216
        // frame and a 140 px icon.
        val iconSize = (Dimensions.learnCardSize * 0.7).toInt()
        binding.vFlCard.layoutParams.let { params ->
            params.width = Dimensions.learnCardSize +
                    ((binding.vIconShadow.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                    ((binding.vIconShadow.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
            params.height = Dimensions.learnCardSize +
                    ((binding.vIconShadow.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    ((binding.vIconShadow.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            binding.vFlCard.layoutParams = params
        }
        binding.vIvCardIcon.layoutParams.let { params ->
            params.width = iconSize
            params.height = iconSize
            binding.vIvCardIcon.layoutParams = params
        }
        binding.vTvBigText.layoutParams.let { params ->
            params.width = iconSize
            params.height = iconSize
            binding.vTvBigText.layoutParams = params
        }
    }

    private fun initDownloadLiveData(binding: FragmentLearnBinding) {
        // Runs in the view's lifecycle scope, so the work is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops while the view is below STARTED and restarts from the flow when
            // it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A child coroutine, so the download status collection runs alongside the
                // isDownloading collection and both stop when the view drops below STARTED.
                launch { collectDownloadStatus(binding) }
                viewModel.isDownloading.collect { isDownloading ->
                    binding.vFlDownload.isVisible = isDownloading
                }
            }
        }
    }
}
