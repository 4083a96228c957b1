/*
 * Holds the shared screen logic for idiom lists: a subclass supplies a BaseIdiomListViewModel and
 * overrides the open resource ids, and onCreateView wires every view of FragmentIdiomsListBinding
 * to that view model. The view model's uiListFlow is diffed against the adapter's items on a
 * background dispatcher and applied on the main thread, while LiveData fields drive the bottom
 * button, sort, gem store and alphabet views. One-shot IdiomListEvent values become scrolling, the
 * pro cover or launches of other activities. User input returns through click, search, menu and
 * alphabet callbacks, and item menu results come back through an activity result launcher.
 */
package com.qualevel.wrd.ui.vocabulary.baseidiomslist

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentIdiomsListBinding
import com.qualevel.wrd.model.GemStoreSource
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.ui.audio.audioplayer.AudioPlayerActivity
import com.qualevel.wrd.ui.base.BaseMvvmFragment
import com.qualevel.wrd.ui.downloadnotcomplete.DownloadNotCompleteActivity
import com.qualevel.wrd.ui.idiom.IdiomActivity
import com.qualevel.wrd.ui.memorizing.MemorizingActivity
import com.qualevel.wrd.ui.memorizing.refillgemstore.RefillGemStoreActivity
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.ui.subscription.SubscriptionActivity
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.adapter.AlphabetHeaderDecorator
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.adapter.IdiomListAdapter
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.adapter.IdiomListDiffUtil
import com.qualevel.wrd.ui.vocabulary.itemmenu.ItemMenuActivity
import com.qualevel.wrd.utils.extensions.animateWidthToWrapContent
import com.qualevel.wrd.utils.extensions.animateWidthToZero
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.hideKeyboard
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.visible
import com.qualevel.wrd.utils.extensions.vibrateLight
import com.qualevel.wrd.utils.extensions.vibrateWarning
import com.qualevel.wrd.utils.log.Logger
import com.qualevel.wrd.utils.menu.SortMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

const val IDIOM_COUNT = "IDIOM_COUNT"

/**
 * Milliseconds for the cancel button's width animation in initSearchListener;
 * COVER_ANIMATION_DURATION times the pro cover sliding in and out.
 */
private const val ANIMATION_DURATION = 200L
private const val COVER_ANIMATION_DURATION = 150L

/**
 * Subclasses must provide currentListViewModel and may override the open values below to change
 * the title, row arrows, empty-state texts, icon, bottom button and paywall type.
 */
abstract class BaseIdiomListFragment : BaseMvvmFragment() {

    protected abstract val currentListViewModel: BaseIdiomListViewModel
    override fun getCurrentViewModel() = currentListViewModel
    /**
     * Zero means no title is set; any other value is read as a string resource id in initTitle.
     */
    protected open val listTitle = 0
    protected open val showArrow = false
    protected open val emptyListIconId = R.drawable.ic_no_words
    protected open val emptyListTitleId = R.string.vocabulary_no_content_title
    protected open val emptyListSubtitleId = R.string.vocabulary_learning_no_words_subtitle
    protected open val bigButtonTextId = R.string.learn_startLearn
    protected open val paywallType: PayWallType = PayWallType.ALL_WORDS

    /**
     * App bar height in pixels, zero until the first pre-draw pass in initAlphabet; the alphabet
     * index's top margin is derived from it.
     */
    private var appBarHeight: Int = 0
    /**
     * Last app bar offset applied, so repeated callbacks with an unchanged offset skip the
     * layout-params update.
     */
    private var oldVerticalOffset = 0
    /**
     * Held around each diff-and-apply step in initListFlow so that two list updates never
     * interleave their adapter changes.
     */
    private val updateMutex = Mutex()
    /**
     * Read by the sort icon, the sort menu, onResume and the empty-list message; a subclass that
     * sets it in the onCreate hook is seen by all of them, because that hook runs first.
     */
    protected var isCustomPack = false

    /**
     * Hook for subclasses, called after the view model is bound to the binding but before any of
     * the init steps below.
     */
    open fun onCreate(binding: FragmentIdiomsListBinding) {}

    protected open val bigButtonClickListener: () -> Unit = {}
    /**
     * True while the pro cover is shown or sliding in; showProCover and hideProCover check it to
     * choose between sliding and pulsing.
     */
    private var proCoverVisible = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentIdiomsListBinding.inflate(inflater, container, false)
        binding.viewModel = currentListViewModel
        // The hook must run before initSortButton and initEmptyListMessage, which read
        // isCustomPack and the overridable ids.
        onCreate(binding)
        initSortButton(binding)
        initOnClickListeners(binding)
        initIdiomList(binding)
        initEvent(binding)
        initEmptyListMessage(binding)
        initGemStoreButton(binding)
        initBottomButton(binding)
        initTitle(binding)
        initAppBar(binding)
        initScrollListener(binding)
        initSearchListener(binding)
        initAlphabet(binding)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // Runs only while attached to a context and tells the view model whether this list is
            // a custom pack.
            currentListViewModel.onResume(isCustomPack)
        }
    }

    private fun initSortButton(binding: FragmentIdiomsListBinding) {
        binding.vBtnSort.setImageResource(if (isCustomPack) R.drawable.ic_list_menu else R.drawable.ic_sort)

    }

    private fun initOnClickListeners(binding: FragmentIdiomsListBinding) {
        binding.vBtnBack.setOnClickListener { activity?.onBackPressed() }
        binding.vBtnSort.setOnClickListener { view -> showMenu(view) }
        binding.vBtnBottomButton.setOnClickListener { bigButtonClickListener() }
        binding.vBtnCancel.setOnClickListener {
            binding.vEtSearch.hideKeyboard()
            binding.vEtSearch.text?.clear()
            binding.vEtSearch.clearFocus()
        }
        binding.vBtnTryPro.setSafeOnClickListener {
            showSubscription()
        }

    }

    private fun showSubscription() {
        activity?.run {
            startActivityFromBottom(SubscriptionActivity.getIntent(this, paywallType, false, false, true))
        }
    }

    /**
     * Vibrates on every call. The first call slides the cover up to translation 0; while it is
     * already up, further calls only pulse the Try Pro button instead.
     */
    private fun showProCover(binding: FragmentIdiomsListBinding) {

        context?.let { vibrateWarning(it) }
        if (!proCoverVisible) {
            proCoverVisible = true
            binding.vFlProCover.visible()
            binding.vFlProCover.animate().apply {
                translationY(0f)
                interpolator = AccelerateDecelerateInterpolator()
                duration = COVER_ANIMATION_DURATION
            }
        } else {
            // Pulse: scales up to 1.03 over 85 ms, then back to 1 over another 85 ms in the end
            // action.
            binding.vBtnTryPro.animate()
                .scaleX(1.03f)
                .scaleY(1.03f)
                .setDuration(85)
                .setInterpolator(AccelerateInterpolator())
                .withEndAction {
                    binding.vBtnTryPro.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(85)
                        .setInterpolator(DecelerateInterpolator())
                }
        }
    }

    private fun hideProCover(binding: FragmentIdiomsListBinding) {
        if (proCoverVisible) {
            proCoverVisible = false
            binding.vFlProCover.animate().apply {
                // Slides the cover down by its own height, the position from which showProCover
                // later animates it back to 0.
                translationY(binding.vFlProCover.height.toFloat())
                interpolator = AccelerateDecelerateInterpolator()
                duration = COVER_ANIMATION_DURATION
            }.withEndAction {
                // The cover is removed from layout only after the slide finishes, so the slide
                // stays visible.
                binding.vFlProCover.gone()
            }
        }
    }

    /**
     * Opens the sort menu at the tapped view with the current sort order; the chosen item and sort
     * come back through the view model's method references.
     */
    private fun showMenu(view: View) {
        context?.let { context ->
            SortMenu.showSortMenu(
                context,
                view,
                currentListViewModel.sortOrderFlow.value,
                isCustomPack,
                currentListViewModel::onMenuItemSelected,
                currentListViewModel::onSortSelected,
                currentListViewModel.hasAlphabet
            )
        }
    }

    /**
     * This is created once per fragment instance. It uses the fragment's scope, so it stays
     * usable when the view is recreated.
     */
    val adapter by lazy {

        // Callbacks in order: item click, add to learning queue, and long click with position; the
        // last two give light haptic feedback first.
        IdiomListAdapter(
            lifecycleScope,
            showArrow,
            currentListViewModel::onItemClick,
            {
                context?.let { vibrateLight(it) }
                currentListViewModel.addToLearningQueue(it)
            },
            { position, idiom ->
                context?.let { vibrateLight(it) }
                currentListViewModel.onItemLongClick(position, idiom)
            }
        )
    }

    private fun initIdiomList(binding: FragmentIdiomsListBinding) {
        // RecyclerView throws when stable ids change while the adapter has registered observers,
        // so the flag is set only on the first view of this reused adapter.
        if (!adapter.hasStableIds()) adapter.setHasStableIds(true)
        binding.vRvAllWords.setHasFixedSize(true)
        binding.vRvAllWords.adapter = adapter
        // Draws letter headers from the adapter's items and shares vTvLetter with them; each new
        // view gets its own decoration.
        binding.vRvAllWords.addItemDecoration(AlphabetHeaderDecorator(adapter, binding.vTvLetter))
        // With no item animator, changes dispatched from DiffUtil appear at once without
        // animation.
        binding.vRvAllWords.itemAnimator = null
        initListFlow(binding)
    }

    private fun initListFlow(binding: FragmentIdiomsListBinding) {
        // Collects on the IO dispatcher so DiffUtil runs off the main thread, and stops with the
        // view lifecycle; every view change switches to Main.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            currentListViewModel.uiListFlow.collect { data ->


                if (binding.vRvAllWords.visibility != View.VISIBLE && data.isNotEmpty()) {
                    // Runs only on the first non-empty list while the recycler is hidden: it swaps
                    // the empty state for the list, search and bottom area, and shows the letter
                    // header only when the list has an alphabet.
                    withContext(Dispatchers.Main) {
                        binding.vLlEmptyList.gone()
                        binding.vFlTimer.visible()

                        if (currentListViewModel.hasAlphabet)
                            binding.vTvLetter.visible()
                        binding.vFlButton.visible()
                        binding.vEtSearch.visible()
                        binding.vBtnCancel.visible()
                        binding.vRvAllWords.visible()
                    }
                }

                // An empty list does not show the empty message here; that comes through the
                // EmptyList event. It only re-expands the app bar.
                if (data.isEmpty()) {
                    withContext(Dispatchers.Main) { binding.vAppBar.setExpanded(true) }
                }


                // The diff compares the adapter's current items with the new data, so the previous
                // update must be fully applied before the next one starts.
                updateMutex.withLock {
                    val diffResult = DiffUtil.calculateDiff(IdiomListDiffUtil(adapter.items, data))

                    withContext(Dispatchers.Main) {
                        // Items are replaced without a full refresh, and the diff result then
                        // sends the precise insert, move, change and remove notifications.
                        adapter.setNoNotify(data)
                        try {
                            diffResult.dispatchUpdatesTo(adapter)
                        } catch (e: Exception) {
                            // An exception from dispatching is logged and the collector keeps
                            // running for later lists.
                            Logger.e("list error")
                        }

                    }
                }
            }
        }
    }

    private val longClickContract = ActivityResultContracts.StartActivityForResult()
    /**
     * Registered as a field initializer, which happens before the fragment is created, as the
     * activity result API requires; results go to onMenuItemSelected.
     */
    private val longClickLauncher = registerForActivityResult(longClickContract) { result ->
        onMenuItemSelected(result.resultCode, result.data)
    }

    private fun showIdiomDetails(idiomId: Int, progress: Int) {
        context?.let {
            startActivity(IdiomActivity.getIntent(it, idiomId, progress))
        }
    }

    private fun showEmptyListMessage(binding: FragmentIdiomsListBinding) {
        binding.vLlEmptyList.visible()
        binding.vTvLetter.gone()
        binding.vFlButton.gone()
        binding.vEtSearch.gone()
        binding.vBtnCancel.gone()
        binding.vRvAllWords.gone()
        binding.vFlTimer.gone()

        // A custom pack shows the add-words button instead of the subtitle text.
        if (isCustomPack) {
            binding.vBtnAddWords.visible()
            binding.vTvEmptyListSubtitle.gone()
        } else {
            binding.vBtnAddWords.gone()
            binding.vTvEmptyListSubtitle.visible()
        }
    }

    private fun initAppBar(binding: FragmentIdiomsListBinding) {
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses.
        binding.vAppBar.addOnOffsetChangedListener { _, verticalOffset ->
            if (oldVerticalOffset != verticalOffset) {
                oldVerticalOffset = verticalOffset
                binding.vAlphabetIndex.apply {
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // Keeps the alphabet index just below the visible part of the app bar:
                        // with a height of 300 px and an offset of -120, the top margin becomes
                        // 180.
                        topMargin = appBarHeight + verticalOffset
                    }
                }
            }
        }
    }

    private fun initScrollListener(binding: FragmentIdiomsListBinding) {
        // Any scroll of the list, in either direction, hides the pro cover.
        binding.vRvAllWords.setOnScrollChangeListener { _, _, _, _, _ ->
            if (proCoverVisible) {
                hideProCover(binding)
            }
        }

    }

    private fun initAlphabet(binding: FragmentIdiomsListBinding) {
        // Toggles the index and the letter header together; doOnPreDraw below can also make both
        // visible when hasAlphabet is true.
        currentListViewModel.alphabetVisibility.observe(viewLifecycleOwner, { visibility ->
            binding.vAlphabetIndex.visibility = if (visibility) View.VISIBLE else View.GONE
            binding.vTvLetter.visibility = if (visibility) View.VISIBLE else View.GONE
        })
        // Runs once before the first draw, when the app bar has its measured height; until then
        // appBarHeight stays 0.
        binding.vAppBar.doOnPreDraw {

            appBarHeight = binding.vAppBar.height
            binding.vAlphabetIndex.apply {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = appBarHeight
                }
            }

            if (currentListViewModel.hasAlphabet) {
                binding.vEtSearch.apply {
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // With an alphabet, the search field's bottom margin is removed.
                        bottomMargin = 0
                    }
                }

                binding.vAlphabetIndex.visible()
                binding.vTvLetter.visible()
            } else
                binding.vTvLetter.gone()
        }

        // A letter chosen by sliding over the index is handed to the view model to scroll the
        // list.
        binding.vAlphabetIndex.letterLiveData.observe(viewLifecycleOwner, { letter ->
            currentListViewModel.scrollToLetter(letter)
        })
    }

    private fun scrollToPosition(binding: FragmentIdiomsListBinding, position: Int, expandBar: Boolean) {

        val linearLayoutManager = binding.vRvAllWords.layoutManager as LinearLayoutManager
        // Checked before scrolling, so a list short enough to fit on screen never collapses the
        // app bar.
        val isScrollable =  binding.vRvAllWords.canScrollVertically(1) || binding.vRvAllWords.canScrollVertically(-1)
        // Offset 0 puts the target item at the top edge of the list.
        linearLayoutManager.scrollToPositionWithOffset(position, 0)

        if (expandBar && isScrollable)
            binding.vAppBar.setExpanded(false)
    }

    private fun initEvent(binding: FragmentIdiomsListBinding) {
        // LiveData gives its last value to each new observer, so a recreated view would get the
        // last event again; the isConsumed flag makes each event act only once.
        currentListViewModel.idiomListEvent.observe(viewLifecycleOwner, {
            if (!it.isConsumed) {
                it.isConsumed = true
                when (it) {
                    is IdiomListEvent.ProCover -> showProCover(binding)
                    is IdiomListEvent.Subscription -> showSubscription()
                    is IdiomListEvent.IdiomDetails -> showIdiomDetails(it.idiomId, it.progress)
                    is IdiomListEvent.ItemMenu -> showItemMenu(it.itemY, it.idiom, it.isBookmarked)
                    is IdiomListEvent.EmptyList -> showEmptyListMessage(binding)
                    is IdiomListEvent.AlphabetUpdate -> binding.vAlphabetIndex.setLetters(it.alphabet)
                    is IdiomListEvent.ScrollPosition -> scrollToPosition(binding, it.position, it.expandBar)
                    is IdiomListEvent.DownloadNotComplete -> onDownloadNotCompleted(it.idList, it.listName, it.target, it.isListen, it.sourceId, it.packId, it.maxIdioms)
                    is IdiomListEvent.StartPlayer -> startPlayer(it.idList, it.listName, it.target)
                    is IdiomListEvent.StartMem -> startMem(it.sourceId, it.packId, it.maxIdioms)
                }

            }
        })
    }

    /**
     * Like the other launchers here, this does nothing while the fragment has no context.
     */
    private fun startMem(sourceId: SourceId, packId: String, maxIdioms: Int) {
        context?.let {
            startActivity(MemorizingActivity.getIntent(it, sourceId, packId, maxIdioms))
        }
    }


    private fun onDownloadNotCompleted(
        idList: List<Int>,
        listName: String,
        target: String,
        isListen: Boolean,
        sourceId: SourceId,
        packId: String,
        maxIdioms: Int
    ) {
        context?.let {
            startActivityNoAnimation(
                DownloadNotCompleteActivity.getIntent(
                    context = it,
                    isListen = isListen,
                    sourceId = sourceId,
                    packId = packId,
                    maxIdioms = maxIdioms,
                    name = listName,
                    idList = idList,
                    target = target
                )
            )
        }
    }

    private fun startPlayer(idList: List<Int>, listName: String, target: String) {
        context?.let {
            startActivity(AudioPlayerActivity.getIntent(it, listName, idList, target))
        }
    }

    private fun showItemMenu(y: Int, idiom: Idiom, isBookmarked: Boolean) {
        context?.let {
            // Clears the bitmap on the passed Idiom object itself before it goes into the intent,
            // so every other holder of that instance also sees it as null.
            idiom.iconBitmap = null
            longClickLauncher.launch(ItemMenuActivity.getIntent(it, y, idiom, isBookmarked, showArrow))
            // Replaces the activity transition with the no_animation resources for both
            // directions.
            activity?.overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
        }
    }

    private fun initEmptyListMessage(binding: FragmentIdiomsListBinding) {
        binding.vIvEmptyList.setImageResource(emptyListIconId)
        binding.vTvEmptyListTitle.setText(emptyListTitleId)
        binding.vTvEmptyListSubtitle.setText(emptyListSubtitleId)
        binding.vTvBottomButton.setText(bigButtonTextId)
    }

    private fun initGemStoreButton(binding: FragmentIdiomsListBinding) {
        // The gem store button and the sort button take turns; when the store is unavailable its
        // click listener is replaced with a no-op.
        currentListViewModel.gemStoreAvailableLiveData.observe(viewLifecycleOwner, {
            if (it) {
                binding.vBtnGemStore.setSafeOnClickListener {
                    showGemStore()
                }
                binding.vBtnGemStore.visible()
                binding.vBtnSort.gone()
            } else {
                binding.vBtnGemStore.setOnClickListener {}
                binding.vBtnSort.visible()
                binding.vBtnGemStore.gone()
            }

        })
        // Also sets the sort button's visibility, so whichever of the two observers fires last
        // decides it.
        currentListViewModel.sortVisibility.observe(viewLifecycleOwner, {
            binding.vBtnSort.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    protected fun showGemStore() {
        context?.let {
            startActivityNoAnimation(RefillGemStoreActivity.getIntent(it, GemStoreSource.PACKS))
        }
    }

    private fun initBottomButton(binding: FragmentIdiomsListBinding) {
        context?.let {
            // Colours run bottom to top: two stops of white_black, then transparent. The lower
            // half is solid and the upper half fades out over the list.
            binding.vFlButton.background = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(
                    ContextCompat.getColor(it, R.color.white_black),
                    ContextCompat.getColor(it, R.color.white_black),
                    ContextCompat.getColor(it, android.R.color.transparent)
                )
            )
        }
        currentListViewModel.buttonState.observe(viewLifecycleOwner, {
            // The bottom padding of 110 dp when the button area is shown lets the last rows scroll
            // clear of it; HIDDEN removes it.
            if (it == IdiomListButtonState.HIDDEN) {
                binding.vRvAllWords.setPadding(0, 0, 0, 0.dpToPx())
                binding.vFlButton.gone()
            } else {
                binding.vRvAllWords.setPadding(0, 0, 0, 110.dpToPx())
                binding.vFlButton.visible()
                when (it) {
                    IdiomListButtonState.PURCHASE -> {
                        binding.vBtnPurchaseButton.visible()
                        binding.vBtnBottomButton.gone()
                        binding.vLlRefreshButtons.gone()
                    }
                    IdiomListButtonState.LEARN -> {
                        binding.vBtnPurchaseButton.gone()
                        binding.vBtnBottomButton.visible()
                        binding.vLlRefreshButtons.gone()
                    }
                    IdiomListButtonState.REVIEW_STARTED -> {
                        binding.vBtnPurchaseButton.gone()
                        binding.vBtnBottomButton.gone()
                        binding.vLlRefreshButtons.visible()
                        binding.vIvRefresh.gone()
                        binding.vRefreshProgress.visible()
                    }
                    IdiomListButtonState.REVIEW_NOT_STARTED -> {
                        binding.vBtnPurchaseButton.gone()
                        binding.vBtnBottomButton.gone()
                        binding.vLlRefreshButtons.visible()
                        binding.vIvRefresh.visible()
                        binding.vRefreshProgress.gone()
                    }
                    else -> {}
                }
            }
        })
    }

    private fun initTitle(binding: FragmentIdiomsListBinding) {
        if (listTitle != 0) {
            currentListViewModel.title.set(getString(listTitle))
        }
    }

    private fun initSearchListener(binding: FragmentIdiomsListBinding) {
        binding.vEtSearch.doAfterTextChanged {
            val text = it.toString()
            // The width checks mean the cancel button opens only on the first character and closes
            // only when the text empties, rather than re-animating on every keystroke.
            if (text.isNotEmpty() && binding.vBtnCancel.width == 0)
                binding.vBtnCancel.animateWidthToWrapContent(ANIMATION_DURATION)
            else if (text.isEmpty() && binding.vBtnCancel.width > 0)
                binding.vBtnCancel.animateWidthToZero(ANIMATION_DURATION)
            // Every text change, including an empty one, goes to the view model.
            currentListViewModel.onSearchChanged(text)
        }
    }

    // Result codes returned by the item menu screen for the chosen idiom
    private fun onMenuItemSelected(resultCode: Int, resultData: Intent?) {
        // A missing intent or missing extra both give -1.
        val idiomId = resultData?.getIntExtra("IDIOM_ID", -1) ?: -1
        // Ids of 0 or below are ignored, and result codes not listed below, such as a cancel, do
        // nothing.
        if (idiomId > 0) {
            when (resultCode) {
                ItemMenuActivity.RESULT_FAVORITES -> currentListViewModel.onBookmarkClicked(idiomId)
                ItemMenuActivity.RESULT_MARK_LEARNED -> currentListViewModel.markAsLearned(idiomId)
                ItemMenuActivity.RESULT_REMOVE_FROM_PLAN -> currentListViewModel.removeFromLearningPlan(idiomId)
                ItemMenuActivity.RESULT_LEARN_AGAIN -> currentListViewModel.learnAgain(idiomId)
            }
        }
    }
}
