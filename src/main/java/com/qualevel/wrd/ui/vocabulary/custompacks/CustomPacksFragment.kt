/*
 * Shows the user's custom packs in a recycler list and turns the view model's events into
 * navigation. When the view is created, the fragment tells the view model whether it is in listen
 * mode, wires up the list and the back button, and observes one-shot state events. These events
 * open the sort menu, a pack's idioms, the audio player, the download-not-complete screen or pack
 * creation, and a successful creation opens the new pack. List content arrives in two ways: as a
 * flow streamed item by item, and as full lists diffed off the main thread. One mutex keeps these
 * two from touching the adapter at the same time.
 */
package com.qualevel.wrd.ui.vocabulary.custompacks

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentCustomPacksBinding
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.ui.audio.audioplayer.AudioPlayerActivity
import com.qualevel.wrd.ui.base.BaseMvvmFragment
import com.qualevel.wrd.ui.createcustompack.create.CreateCustomPackActivity
import com.qualevel.wrd.ui.downloadnotcomplete.DownloadNotCompleteActivity
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.main.fragments.learn.adapter.GroupDiffUtil
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder
import com.qualevel.wrd.ui.vocabulary.hashtags.tags.adapter.HashtagAdapter
import com.qualevel.wrd.ui.vocabulary.packidioms.PackIdiomsFragment
import com.qualevel.wrd.utils.log.Logger
import com.qualevel.wrd.utils.menu.SortMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

private const val SEARCH_DEBOUNCE = 100L
private const val CANCEL_BUTTON_ANIMATION_DURATION = 200L

class CustomPacksFragment : BaseMvvmFragment() {

    companion object {
        private const val IS_LISTEN = "IS_LISTEN"

        /**
         * The flag is stored in the arguments bundle, which Android restores when it re-creates
         * the fragment, and it defaults to false.
         */
        fun newInstance(isListen: Boolean = false) = CustomPacksFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_LISTEN, isListen)
            }
        }
    }

    private val viewModel : CustomPacksViewModel by viewModels()

    /**
     * Shared by updateList and onListFlow, and each holds it until its adapter work is done, so a
     * streamed refill and a diffed update never interleave.
     */
    private val updateMutex = Mutex()

    /**
     * Read once on first access, and a missing arguments bundle counts as not listen mode.
     */
    private val isListen: Boolean by lazy { arguments?.getBoolean(IS_LISTEN) ?: false }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * during fragment initialization.
     */
    private val createPackLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onCreatePackClosed(it)
        }

    override fun getCurrentViewModel(): CustomPacksViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCustomPacksBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Runs on every view creation, before the observers below are attached, and LiveData then
        // delivers whatever value the view model already holds.
        viewModel.onCreate(isListen)

        binding.vBtnAddPacks.visibility = if (isListen) GONE else VISIBLE

        initList(binding)
        initClickListeners(binding)
        initState(binding)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    private fun initState(binding: FragmentCustomPacksBinding) {
        // LiveData hands the last value to each new observer, for example after rotation; the
        // isConsumed flag on the event object makes that replay do nothing.
        viewModel.state.observe(viewLifecycleOwner) {
            if (it.isConsumed) return@observe
            it.isConsumed = true

            // Player and DownloadNotComplete pass a target such as user-pack:Travel for a pack
            // named Travel. Without a context the event is dropped, but it is still marked
            // consumed.
            when (it) {
                is CustomPacksListState.SortMenu -> showSortMenu(it.sortOrder, binding.vBtnSort)
                is CustomPacksListState.ShowPackIdioms -> showPackIdioms(it.id, it.name, it.count, it.isFinished)
                is CustomPacksListState.SortVisibility -> updateSortVisibility(binding, it.isVisible)
                is CustomPacksListState.Player -> context?.let { ctx ->
                    startActivity(
                        AudioPlayerActivity.getIntent(
                            ctx, it.name, it.idioms, "user-pack:${it.name}"))
                }
                is CustomPacksListState.DownloadNotComplete -> context?.let { ctx ->
                    startActivityNoAnimation(
                        DownloadNotCompleteActivity.getIntent(
                            ctx, false, true, name = it.name, target = "user-pack:${it.name}", idList = it.idioms))
                }
                is CustomPacksListState.CreatePack -> createPack()
            }
        }
    }

    /**
     * The result of pack creation arrives at onCreatePackClosed through createPackLauncher, and
     * nothing happens when the fragment has no context.
     */
    private fun createPack() {
        context?.let {
            val intent = CreateCustomPackActivity.getIntent(it)
            val animation = ActivityOptionsCompat.makeCustomAnimation(it, R.anim.pull_in_right, R.anim.push_out_left)
            createPackLauncher.launch(intent, animation)
        }
    }

    private fun initClickListeners(binding: FragmentCustomPacksBinding) {
        binding.vBtnBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Computes the diff on the IO dispatcher, then on the main thread hands the new items to the
     * adapter before dispatching only the changed positions, the order DiffUtil expects.
     */
    private fun updateList(binding: FragmentCustomPacksBinding, items: List<GroupListItem>, scrollToTop: Boolean, adapter: HashtagAdapter) {
        // Launched in the view model's scope, not the view's, so this work is not cancelled when
        // the view is destroyed.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            updateMutex.withLock {
                // Computed inside the lock, so the old list is what the last complete refill or
                // update left behind.
                val result = DiffUtil.calculateDiff(GroupDiffUtil(adapter.items, items))

                withContext(Dispatchers.Main){
                    adapter.setNoNotify(items)

                    // Any exception during dispatch is logged and swallowed, so the scroll below
                    // still runs.
                    try {
                        result.dispatchUpdatesTo(adapter)
                    } catch (e: Exception) {
                        Logger.e("list error")
                    }

                    if(scrollToTop) binding.vRvHashtags.scrollToPosition(0)
                }
            }
        }
    }

    private fun initList(binding: FragmentCustomPacksBinding) {
        // True only when the configuration's night bits equal UI_MODE_NIGHT_YES, and false when
        // there is no context.
        val isNight = context?.resources?.configuration?.run {
            uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        } ?: false

        // Pack clicks go to the view model rather than navigating from here.
        val adapter = HashtagAdapter(viewModel.viewModelScope, isNight) { id, name, count, isFinished ->
            viewModel.onPackClicked(id, name, count, isFinished)
        }

        binding.vRvHashtags.adapter = adapter

        // listFlow replaces the contents by streaming, while packs replaces them by diffing a full
        // list, and both paths take updateMutex.
        viewModel.listFlow.observe(viewLifecycleOwner) { onListFlow(it, adapter) }
        viewModel.packs.observe(viewLifecycleOwner) { updateList(binding, it.tags, it.scrollToTop, adapter) }

        viewModel.scrollToBottom.observe(viewLifecycleOwner) {
            binding.vRvHashtags.smoothScrollToPosition(adapter.itemCount)
        }
    }

    /**
     * Clears the adapter and appends each item as it is emitted. The lock is held for the whole
     * collection, so a diffed update waits for the stream to finish; the lifecycle scope stops
     * collection when the view is destroyed.
     */
    private fun onListFlow(flow: Flow<GroupListItem>, packsAdapter: HashtagAdapter){
        viewLifecycleOwner.lifecycleScope.launch {
            updateMutex.withLock {
                packsAdapter.setItems(emptyList())
                flow.collect {
                    packsAdapter.addItem(it)
                }
            }
        }
    }

    private fun showSortMenu(sortOrder: SortOrder, view: View) {
        context?.let {
            // The chosen order is passed to viewModel.onSortSelected.
            SortMenu.showSortMenu(it, view, sortOrder, false, { }, viewModel::onSortSelected)
        }
    }

    /**
     * Opens a pack only when the host is MainActivity; in any other activity the as? cast gives
     * null and nothing opens.
     */
    private fun showPackIdioms(
        id: String,
        name: String,
        count: Int,
        isFinished: Boolean
    ) {
        (activity as? MainActivity)?.startFragment(
            fragment = PackIdiomsFragment.newInstance(id, name, count, isFinished, isCustomPack = true))
    }

    private fun updateSortVisibility(binding: FragmentCustomPacksBinding, isVisible: Boolean) {
        binding.vBtnSort.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * On RESULT_OK the new pack opens only if its id, name and count are all present. The count
     * defaults to 0, so it is null only when the intent data is null, and IS_FINISHED defaults to
     * false. Any other result code is ignored apart from the logged cancel.
     */
    private fun onCreatePackClosed(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val newPackId = result.data?.getStringExtra("NEW_PACK_ID")
                val newPackName = result.data?.getStringExtra("NEW_PACK_NAME")
                val newPackCount = result.data?.getIntExtra("NEW_PACK_COUNT", 0)
                val newPackIsFinished = result.data?.getBooleanExtra("IS_FINISHED", false) ?: false

                if (newPackId != null && newPackName != null && newPackCount != null) {
                    (activity as MainActivity?)?.startFragment(
                        fragment = PackIdiomsFragment.newInstance(newPackId, newPackName, newPackCount, newPackIsFinished, isCustomPack = true), false)
                }
            }
            Activity.RESULT_CANCELED -> Logger.i("create pack canceled")
        }
    }
}
