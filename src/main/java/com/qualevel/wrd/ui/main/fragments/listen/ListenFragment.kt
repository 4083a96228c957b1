/*
 * Builds a listening screen with horizontal rows of up-next items, featured tags, custom packs,
 * word packs and exam packs, plus a download indicator, all fed by ListenViewModel. onCreateView
 * wires each row the same way: it attaches a snap helper, builds an adapter whose clicks go back
 * to the view model, and observes the matching LiveData. Each list update computes a DiffUtil
 * result on the IO dispatcher while holding a per-list Mutex, then stores the new items and
 * dispatches changes on the main thread. Player-start events are one-shot: they are marked
 * consumed and then open either the audio player or the download-not-complete screen.
 */
package com.qualevel.wrd.ui.main.fragments.listen

import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.qualevel.wrd.databinding.FragmentListenBinding
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.repo.DownloadStatus
import com.qualevel.wrd.ui.audio.audioplayer.AudioPlayerActivity
import com.qualevel.wrd.ui.base.BaseMvvmFragment
import com.qualevel.wrd.ui.downloadnotcomplete.DownloadNotCompleteActivity
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.main.fragments.learn.adapter.GroupDiffUtil
import com.qualevel.wrd.ui.main.fragments.learn.adapter.exampack.ExamPackAdapter
import com.qualevel.wrd.ui.main.fragments.learn.adapter.featuredtags.FeaturedTagsAdapter
import com.qualevel.wrd.ui.main.fragments.learn.adapter.wordpack.WordpackAdapter
import com.qualevel.wrd.ui.main.fragments.listen.adapter.UpNextAdapter
import com.qualevel.wrd.ui.main.fragments.listen.adapter.UpNextDiffUtil
import com.qualevel.wrd.ui.main.fragments.listen.adapter.UpNextItem
import com.qualevel.wrd.ui.main.fragments.listen.adapter.UpNextItemType
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.downloadedsounds.DownloadedSoundsFragment
import com.qualevel.wrd.ui.vocabulary.custompacks.CustomPacksFragment
import com.qualevel.wrd.ui.vocabulary.exampacks.ExamPacksFragment
import com.qualevel.wrd.ui.vocabulary.hashtags.tags.HashtagsFragment
import com.qualevel.wrd.ui.vocabulary.worpacks.WordpacksFragment
import com.qualevel.wrd.utils.extended.StartSnapHelper
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ListenFragment : BaseMvvmFragment() {

    private val viewModel: ListenViewModel by viewModels()
    override fun getCurrentViewModel() = viewModel

    /**
     * One lock per list serializes its diff-then-apply sequence, so each diff is computed against
     * the items stored by the previous update. The tag row and the custom pack row both go through
     * setTagList and so share tagListMutex.
     */
    private val upNextListMutex = Mutex()
    private val tagListMutex = Mutex()
    private val packListMutex = Mutex()
    private val examPackListMutex = Mutex()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val binding = FragmentListenBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        // Read once per view creation and passed into every adapter's constructor, so the adapters
        // never see a later change to night mode within this view.
        val isNightMode = checkNightMode()

        initClickListeners(binding)
        initUpNextList(binding, isNightMode)
        initTagList(binding, isNightMode)
        initCustomPackList(binding, isNightMode)
        initDownloadLiveData(binding)
        initPackList(binding, isNightMode)
        initExamPackList(binding, isNightMode)
        initPlayerStartObserver()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Forwarded on every resume, not only the first one.
        viewModel.onResume()
    }

    /**
     * A null context or configuration makes the whole chain null, which falls to else and returns
     * false.
     */
    private fun checkNightMode(): Boolean {
        return when (context?.resources?.configuration?.uiMode?.and(
            Configuration.UI_MODE_NIGHT_MASK
        )) {
            Configuration.UI_MODE_NIGHT_YES -> true
            else -> false
        }
    }

    /**
     * Each handler casts the host with as?, so a click does nothing when the host is not a
     * MainActivity; the "all" screens are all opened with newInstance(true).
     */
    private fun initClickListeners(binding: FragmentListenBinding) {
        binding.vBtnFlag.setSafeOnClickListener {
            (activity as? MainActivity)?.onFlagClicked()
        }

        binding.vFlDownload.setSafeOnClickListener {
            (activity as? MainActivity)?.startFragment(DownloadedSoundsFragment.newInstance())
        }

        binding.vBtnAllPacks.setSafeOnClickListener {
            (activity as? MainActivity)?.startFragment(WordpacksFragment.newInstance(true))
        }

        binding.vBtnAllExamPacks.setSafeOnClickListener {
            (activity as? MainActivity)?.startFragment(ExamPacksFragment.newInstance(true))
        }

        binding.vBtnAllTags.setSafeOnClickListener {
            (activity as? MainActivity)?.startFragment(HashtagsFragment.newInstance(true))
        }

        binding.vBtnAllCustomPacks.setSafeOnClickListener {
            (activity as? MainActivity)?.startFragment(CustomPacksFragment.newInstance(true))
        }
    }


    private fun initUpNextList(binding: FragmentListenBinding, isNightMode: Boolean) {

        StartSnapHelper().attachToRecyclerView(binding.vRvUpNext)

        // A click is dropped when the fragment has no context. Stable ids are turned on here,
        // before the adapter is attached to the RecyclerView, because RecyclerView rejects that
        // change once the adapter has observers.
        val upNextAdapter =
            UpNextAdapter(isNightMode) { upNextType: UpNextItemType ->
                context?.let { viewModel.onUpNextClicked(it, upNextType) }
            }.also { it.setHasStableIds(true) }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume with
        // a new observer when it is recreated.
        viewModel.upNext.observe(viewLifecycleOwner) {
            setUpNextList(it, upNextAdapter)
        }

        with(binding.vRvUpNext) {
            adapter = upNextAdapter
        }
    }

    /**
     * The diff compares adapter.items, the list currently shown, with the incoming list. The lock
     * is held across the main-thread step, so the next call reads adapter.items only after this
     * update has been stored. setNoNotify stores the data silently, and dispatchUpdatesTo then
     * sends the exact insert, remove and move events; storing first means the adapter already
     * reports the new items when those events arrive.
     */
    private fun setUpNextList(upNext: List<UpNextItem>, adapter: UpNextAdapter) {
        lifecycleScope.launch(Dispatchers.IO) {
            upNextListMutex.withLock {
                val diffUtilResult =
                    DiffUtil.calculateDiff(UpNextDiffUtil(adapter.items, upNext))

                withContext(Dispatchers.Main) {
                    adapter.setNoNotify(upNext)
                    diffUtilResult.dispatchUpdatesTo(adapter)
                }
            }
        }
    }

    private fun initPackList(binding: FragmentListenBinding, isNightMode: Boolean) {
        StartSnapHelper().attachToRecyclerView(binding.vRvWordpacks)
        // Word packs and exam packs both report their clicks to the view model with the source
        // label "wp".
        val packAdapter = WordpackAdapter(isNightMode, lifecycleScope) { wordpack ->
            viewModel.onWordGroupClicked(wordpack, "wp")
        }.also { it.setHasStableIds(true) }

        viewModel.wordpacks.observe(viewLifecycleOwner) {
            setPackList(it, packAdapter)
        }

        with(binding.vRvWordpacks) {
            adapter = packAdapter
        }
    }

    private fun initExamPackList(binding: FragmentListenBinding, isNightMode: Boolean) {
        StartSnapHelper().attachToRecyclerView(binding.vRvExamWordpacks)
        val packAdapter = ExamPackAdapter(isNightMode, lifecycleScope) { wordpack ->
            viewModel.onWordGroupClicked(wordpack, "wp")
        }.also { it.setHasStableIds(true) }

        viewModel.examPacks.observe(viewLifecycleOwner) {
            setExamPackList(it, packAdapter)
        }

        with(binding.vRvExamWordpacks) {
            adapter = packAdapter
        }
    }

    private fun initPlayerStartObserver() {
        viewModel.playerStart.observe(viewLifecycleOwner) {
            // LiveData hands its latest value to every new observer, for example after the view is
            // recreated, so the flag stops the same event from opening a screen twice.
            if (it.isConsumed) return@observe
            it.isConsumed = true
            // The flag is set before this null check, so an event that arrives without a context
            // is consumed and lost.
            context?.let { context ->
                when (it) {
                    is PlayerStartEvent.DownloadNotComplete ->
                        startActivityNoAnimation(
                            DownloadNotCompleteActivity.getIntent(
                                context,
                                false,
                                true, name = it.listName, target = it.target,
                                idList = it.idList
                            )
                        )
                    is PlayerStartEvent.StartPlayer -> startActivity(
                        AudioPlayerActivity.getIntent(
                            context,
                            it.listName,
                            it.idList,
                            it.target,
                        ))
                }
            }

        }
    }


    private fun setPackList(wordpacks: List<GroupListItem>, adapter: WordpackAdapter) {
        lifecycleScope.launch(Dispatchers.IO) {
            packListMutex.withLock {
                val diffUtilResult =
                    DiffUtil.calculateDiff(GroupDiffUtil(adapter.items, wordpacks))
                withContext(Dispatchers.Main) {
                    adapter.setNoNotify(wordpacks)
                    diffUtilResult.dispatchUpdatesTo(adapter)
                }
            }
        }
    }

    private fun setExamPackList(wordpacks: List<GroupListItem>, adapter: ExamPackAdapter) {
        lifecycleScope.launch(Dispatchers.IO) {
            examPackListMutex.withLock {
                val diffUtilResult =
                    DiffUtil.calculateDiff(GroupDiffUtil(adapter.items, wordpacks))
                withContext(Dispatchers.Main) {
                    adapter.setNoNotify(wordpacks)
                    diffUtilResult.dispatchUpdatesTo(adapter)
                }
            }
        }
    }

    private fun initTagList(binding: FragmentListenBinding, isNightMode: Boolean) {
        StartSnapHelper().attachToRecyclerView(binding.vRvTags)

        // If there is no activity, the Point stays at 0,0 and the adapter receives a width of 0.
        val size = Point()
        activity?.windowManager?.defaultDisplay?.getSize(size)
        val screenWidth = size.x
        val tagAdapter = FeaturedTagsAdapter(isNightMode, lifecycleScope, screenWidth) {
            viewModel.onWordGroupClicked(it, "tag")
        }

        viewModel.tags.observe(viewLifecycleOwner) {
            setTagList(it, tagAdapter)
        }

        with(binding.vRvTags) {
            adapter = tagAdapter
        }
    }

    private fun initCustomPackList(binding: FragmentListenBinding, isNightMode: Boolean) {
        StartSnapHelper().attachToRecyclerView(binding.vRvCustomPacks)

        val size = Point()
        activity?.windowManager?.defaultDisplay?.getSize(size)
        val screenWidth = size.x
        // Custom packs reuse the featured-tags adapter; only the click label differs.
        val tagAdapter = FeaturedTagsAdapter(isNightMode, lifecycleScope, screenWidth) {
            viewModel.onWordGroupClicked(it, "user pack")
        }

        viewModel.customPacks.observe(viewLifecycleOwner) {

            // An empty list hides both the row and its header and skips the diff entirely, so the
            // adapter keeps its previous items while hidden.
            if(it.isEmpty()){
                binding.vRvCustomPacks.gone()
                binding.vLlCustomPacksHeader.gone()
            }else {
                binding.vRvCustomPacks.visible()
                binding.vLlCustomPacksHeader.visible()

                // The span count equals the item count when there are one or two packs and is
                // capped at 3 otherwise. For example, 2 items give 2 columns and 5 items give 3.
                // If the layout manager is not a GridLayoutManager, the cast yields null and the
                // span is left unchanged.
                val span = if (it.size in 1..2) it.size else 3
                (binding.vRvCustomPacks.layoutManager as? GridLayoutManager)?.spanCount = span

                setTagList(it, tagAdapter)
            }

        }

        with(binding.vRvCustomPacks) {
            adapter = tagAdapter
        }
    }

    /**
     * Used by both the tag row and the custom pack row, each with its own adapter. One lock covers
     * both, so an update to one row waits for any update in progress on the other.
     */
    private fun setTagList(wordpacks: List<GroupListItem>, adapter: FeaturedTagsAdapter) {
        lifecycleScope.launch(Dispatchers.IO) {
            tagListMutex.withLock {
                val diffUtilResult =
                    DiffUtil.calculateDiff(GroupDiffUtil(adapter.items, wordpacks))

                withContext(Dispatchers.Main) {
                    adapter.setNoNotify(wordpacks)
                    diffUtilResult.dispatchUpdatesTo(adapter)
                }
            }
        }
    }



    private fun initDownloadLiveData(binding: FragmentListenBinding) {
        // repeatOnLifecycle collects only while the view is at least STARTED: it cancels
        // collection on stop and starts it again on the next start, so every restart collects the
        // flow afresh.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.downloadStatus.collect {
                    // The error icon depends only on the error flag and is updated before the
                    // state-specific branch, for every status type.
                    binding.vIvError.visibility = if(it.error) View.VISIBLE else View.GONE
                    when(it) {
                        is DownloadStatus.Loading -> {
                            binding.vFlDownload.visible()
                            binding.vCpDownloadProgress.gone()
                            binding.vPbLoading.visible()
                        }
                        is DownloadStatus.Progress -> {
                            binding.vFlDownload.visible()
                            binding.vCpDownloadProgress.visible()
                            binding.vPbLoading.gone()
                        }
                        is DownloadStatus.Done -> {
                            // Only the outer frame is hidden here; the inner spinner and progress
                            // views keep their last visibility until the next Loading or Progress
                            // status sets them.
                            binding.vFlDownload.gone()
                        }
                    }
                }
            }
        }
    }


    companion object {
        /**
         * Takes no arguments; the screen gets all its data from its view model.
         */
        fun newInstance(): ListenFragment {
            return ListenFragment()
        }
    }
}
