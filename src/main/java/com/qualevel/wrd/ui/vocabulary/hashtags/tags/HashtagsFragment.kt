/*
 * Shows the hashtag list with a search field, a sort menu and navigation into a tag's idioms or
 * the audio player. The view model feeds the list in two ways. listFlow streams items that are
 * appended one by one, and tags supplies whole ListUpdate lists that are diffed off the main
 * thread. Both paths hold updateMutex, so a streamed fill and a diff never touch the adapter at
 * the same time. The search text is throttled by time before it reaches onSearchChanged. Other
 * one-shot actions arrive as HashtagListState events.
 */
package com.qualevel.wrd.ui.vocabulary.hashtags.tags

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import com.qualevel.wrd.databinding.FragmentHashtagsBinding
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.ui.audio.audioplayer.AudioPlayerActivity
import com.qualevel.wrd.ui.base.BaseMvvmFragment
import com.qualevel.wrd.ui.downloadnotcomplete.DownloadNotCompleteActivity
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.main.fragments.learn.adapter.GroupDiffUtil
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder
import com.qualevel.wrd.ui.vocabulary.hashtags.idioms.HashtagIdiomsFragment
import com.qualevel.wrd.ui.vocabulary.hashtags.tags.adapter.HashtagAdapter
import com.qualevel.wrd.utils.extensions.animateWidthToWrapContent
import com.qualevel.wrd.utils.extensions.animateWidthToZero
import com.qualevel.wrd.utils.extensions.hideKeyboard
import com.qualevel.wrd.utils.log.Logger
import com.qualevel.wrd.utils.menu.SortMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * This is the minimum gap in milliseconds since the last immediate search for a text change to be
 * searched at once.
 */
private const val SEARCH_DEBOUNCE : Long = 100
private const val ANIMATION_DURATION : Long = 150
private const val CANCEL_BUTTON_ANIMATION_DURATION : Long = 200

class HashtagsFragment : BaseMvvmFragment() {

    companion object {
        private const val IS_LISTEN = "IS_LISTEN"

        /**
         * The flag is saved in the arguments so that a recreated fragment keeps it. It is read
         * lazily into isListen and passed to viewModel.onCreate.
         */
        fun newInstance(isListen: Boolean = false): HashtagsFragment {
            val fragment = HashtagsFragment()
            val args = Bundle()
            args.putBoolean(IS_LISTEN, isListen)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: HashtagViewModel by viewModels()
    /**
     * This mutex serialises updateList and onListFlow over the shared adapter.
     */
    private val updateMutex = Mutex()

    override fun getCurrentViewModel() = viewModel

    /**
     * lastTextChange is the time of the last immediate search. lastTextChangeRunnable holds the
     * pending deferred search so it can be cancelled. It starts as a no-op so that removeCallbacks
     * has something to remove before the first post.
     */
    private var lastTextChange = 0L
    private var lastTextChangeRunnable: Runnable = Runnable {}
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * It is false when the fragment was created without arguments.
     */
    private val isListen by lazy { arguments?.getBoolean(IS_LISTEN) == true }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding =
            FragmentHashtagsBinding.inflate(inflater, container, false)
        viewModel.onCreate(isListen)

        binding.viewModel = viewModel

        initList(binding = binding)
        initClickListeners(binding = binding)
        initSearchListener(binding = binding)
        initState(binding = binding)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    private fun initState(binding: FragmentHashtagsBinding) {
        // LiveData re-delivers its latest value to a new observer. The event is flagged as
        // consumed before it is handled, so a redelivered event is skipped.
        viewModel.state.observe(viewLifecycleOwner) { event ->
            if (!event.isConsumed) {
                event.isConsumed = true
                when (event) {
                    is HashtagListState.SortMenu -> showSortMenu(event.sortOrder, binding.vBtnSort)
                    is HashtagListState.ShowTagIdioms -> showTagIdioms(
                        event.id, event.name, event.count, event.isFinished
                    )

                    is HashtagListState.SortVisibility -> updateSortVisibility(
                        binding, event.isVisible
                    )

                    is HashtagListState.Player ->
                        context?.let {
                            startActivity(
                                AudioPlayerActivity.getIntent(
                                    it, event.name, event.idioms, "tag:${event.name}"
                                )
                            )
                        }

                    is HashtagListState.DownloadNotComplete ->
                        context?.let {
                            // isListen is passed as true here whatever this fragment's own
                            // isListen is. The target string uses the same "tag:" form as the
                            // player.
                            startActivityNoAnimation(
                                DownloadNotCompleteActivity.getIntent(
                                    it,
                                    isListen = true,
                                    name = event.name,
                                    target = "tag:${event.name}",
                                    idList = event.idioms
                                )
                            )
                        }

                    is HashtagListState.ClearSearch -> binding.vEtSearch.run {
                        text?.clear()
                        clearFocus()
                    }
                }
            }
        }
    }

    private fun initClickListeners(binding: FragmentHashtagsBinding) {
        binding.vBtnBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Clearing the text fires afterTextChanged, which collapses this button and sends an empty
        // search.
        binding.vBtnCancel.setOnClickListener {
            binding.vEtSearch.run {
                hideKeyboard()
                text?.clear()
                clearFocus()
            }
        }
    }

    private fun initSearchListener(binding: FragmentHashtagsBinding) {
        binding.vEtSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not required
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Not required
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()

                // Suppose a change at t=1000 searches at once. A change at t=1050 is only 50 ms
                // later, so it posts a search for 150 ms later instead. Any further quick change
                // replaces that pending search, so only the latest text is searched.
                // lastTextChange is not updated in the deferred branch, so a change at t=1120
                // counts from 1000 and searches immediately.
                if (System.currentTimeMillis() - lastTextChange > SEARCH_DEBOUNCE) {
                    handler.removeCallbacks(lastTextChangeRunnable)
                    lastTextChange = System.currentTimeMillis()

                    when {
                        // A width of 0 means the cancel button is collapsed. Each animation runs
                        // only when the visible state has to change, and only in this immediate
                        // branch.
                        text.isNotEmpty() && binding.vBtnCancel.width == 0 -> binding.vBtnCancel.animateWidthToWrapContent(
                            CANCEL_BUTTON_ANIMATION_DURATION
                        )

                        text.isEmpty() && binding.vBtnCancel.width > 0 -> binding.vBtnCancel.animateWidthToZero(
                            CANCEL_BUTTON_ANIMATION_DURATION
                        )
                    }

                    viewModel.onSearchChanged(text.trim().lowercase())

                } else {
                    // Typing too fast: defer the search until input settles
                    handler.removeCallbacks(lastTextChangeRunnable)
                    lastTextChangeRunnable = Runnable {
                        viewModel.onSearchChanged(text.trim().lowercase())
                    }
                    handler.postDelayed(lastTextChangeRunnable, 150L)
                }
            }
        })
    }

    /**
     * The diff is computed on the IO dispatcher and applied on the main thread. setNoNotify must
     * replace the adapter's data before dispatchUpdatesTo sends the change notifications, so that
     * they describe the list already in place. Any exception while dispatching is logged and
     * dropped.
     */
    private fun updateList(
        binding: FragmentHashtagsBinding,
        newItems: List<GroupListItem>,
        scrollToTop: Boolean,
        tagsAdapter: HashtagAdapter
    ) = viewModel.viewModelScope.launch(Dispatchers.IO) {
        updateMutex.withLock {
            val diffItems =
                DiffUtil.calculateDiff(
                    GroupDiffUtil(tagsAdapter.items, newItems)
                )
            withContext(Dispatchers.Main) {
                tagsAdapter.setNoNotify(newItems)
                try {
                    diffItems.dispatchUpdatesTo(tagsAdapter)
                } catch (e: Exception) {
                    Logger.e("list error")
                }
                if (scrollToTop)
                    binding.vRvHashtags.scrollToPosition(0)
            }
        }
    }

    private fun initList(binding: FragmentHashtagsBinding) {
        // When there is no context, the mask result defaults to 0, so isDarkMode is false.
        val isDarkMode =
            ((context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK))
                ?: 0) == Configuration.UI_MODE_NIGHT_YES

        val tagsAdapter = HashtagAdapter(viewModel.viewModelScope, isDarkMode) { id, name, count, isFinished ->
            viewModel.onTagClicked(id, name, count, isFinished)
        }

        // RecyclerView accepts setHasStableIds only while the adapter has no observers, so it is
        // called before the adapter is attached.
        tagsAdapter.setHasStableIds(true)
        binding.vRvHashtags.adapter = tagsAdapter

        viewModel.listFlow.observe(viewLifecycleOwner) { flow ->
            onListFlow(flow, tagsAdapter)
        }

        viewModel.tags.observe(viewLifecycleOwner) {
            updateList(binding, it.tags, it.scrollToTop, tagsAdapter)
        }

        viewModel.scrollToBottom.observe(viewLifecycleOwner) {
            binding.vRvHashtags.smoothScrollToPosition(tagsAdapter.itemCount)
        }
    }

    /**
     * Each new flow empties the adapter and appends items as they are emitted. The mutex is held
     * until the flow completes, so a pending tags diff waits for the whole stream. The coroutine
     * belongs to the view lifecycle and stops with the view.
     */
    private fun onListFlow(flow: Flow<GroupListItem>, tagsAdapter: HashtagAdapter) {
        viewLifecycleOwner.lifecycleScope.launch {
            updateMutex.withLock {
                tagsAdapter.setItems(listOf())
                flow.collect { item ->
                    tagsAdapter.addItem(item)
                }
            }
        }
    }

    private fun showSortMenu(sortOrder: SortOrder, anchorView: View) {
        context?.let {
            // The list action is a no-op. A chosen order goes to onSortSelected.
            SortMenu.showSortMenu(
                context = it,
                anchorView = anchorView,
                sortOrder = sortOrder,
                isCustomPack = false,
                onListAction = {},
                viewModel::onSortSelected
            )
        }
    }

    /**
     * The fragment is started only when the host activity is a MainActivity. Otherwise the click
     * does nothing.
     */
    private fun showTagIdioms(id: String, name: String, count: Int, isFinished: Boolean) {
        (activity as? MainActivity)?.startFragment(
            HashtagIdiomsFragment.newInstance(id, name, count, isFinished)
        )
    }

    private fun updateSortVisibility(binding: FragmentHashtagsBinding, isVisible: Boolean) {
        // GONE also removes the sort button's space from the layout.
        binding.vBtnSort.visibility = if (isVisible) VISIBLE else GONE
    }

}
