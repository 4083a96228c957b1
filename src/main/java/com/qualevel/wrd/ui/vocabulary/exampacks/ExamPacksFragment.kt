/*
 * Shows a list of exam word packs that first fills item by item from a flow, then takes whole-list
 * updates through DiffUtil, and routes pack events to a pack screen, an audio player or a
 * download-not-complete screen. The fragment starts the view model only when it has no list flow
 * yet, then observes three LiveData: listFlow, listUpdate and state. Streamed items and diff
 * updates share one Mutex, so a diff never starts while a flow is still being collected, and the
 * reverse. State events are flagged consumed before being handled, so a replayed event is skipped.
 */
package com.qualevel.wrd.ui.vocabulary.exampacks

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import com.qualevel.wrd.databinding.FragmentExamPacksBinding
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.model.WordPack
import com.qualevel.wrd.ui.audio.audioplayer.AudioPlayerActivity
import com.qualevel.wrd.ui.base.BaseMvvmFragment
import com.qualevel.wrd.ui.downloadnotcomplete.DownloadNotCompleteActivity
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.vocabulary.exampacks.adapter.ExamPackDiffUtil
import com.qualevel.wrd.ui.vocabulary.exampacks.adapter.ExamPacksListAdapter
import com.qualevel.wrd.ui.vocabulary.packidioms.PackIdiomsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ExamPacksFragment : BaseMvvmFragment() {
    private val viewModel: ExamPacksViewModel by viewModels()
    override fun getCurrentViewModel(): ExamPacksViewModel = viewModel

    /**
     * Read lazily from the arguments set by newInstance; it is false when the fragment has no
     * arguments.
     */
    private val isListen: Boolean by lazy {
        arguments?.getBoolean(IS_LISTEN) ?: false
    }
    /**
     * Guards adapter.items: onListFlow holds it for the whole collection, and updatePackList holds
     * it while diffing and applying.
     */
    private val listMutex = Mutex()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentExamPacksBinding.inflate(inflater, container, false)

        // A recreated view reuses the view model's existing list flow instead of calling onCreate
        // again.
        if (viewModel.listFlow.value == null) viewModel.onCreate(isListen)
        initList(binding)
        initState()

        initOnClickListeners(binding)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    private fun initOnClickListeners(binding: FragmentExamPacksBinding) {
        binding.vBtnBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    private fun initList(binding: FragmentExamPacksBinding) {
        context?.let {
            // True only when the night-mode bits equal UI_MODE_NIGHT_YES; missing resources or
            // configuration give false.
            val isDark = it.resources?.configuration?.let { config ->
                (config.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            } ?: false
            val adapter = ExamPacksListAdapter(isDark, viewModel.viewModelScope) { viewModel.onPackClicked(it) }
            // Must run before the adapter is attached, because setHasStableIds throws once the
            // adapter has observers.
            adapter.setHasStableIds(true)
            binding.vRvWordpacks.adapter = adapter

            // Both observers use viewLifecycleOwner, so they are removed when the view is
            // destroyed.
            viewModel.listFlow.observe(viewLifecycleOwner) { onListFlow(it, adapter) }
            viewModel.listUpdate.observe(viewLifecycleOwner) { updatePackList(it, adapter) }
        }
    }

    private fun initState() {
        viewModel.state.observe(viewLifecycleOwner) {
            // LiveData re-delivers its last value to a new observer, and this flag keeps that
            // event from opening a screen twice.
            if (!it.isConsumed) {
                it.isConsumed = true
                when (it) {
                    is ExamPackListState.Pack -> goToPack(it.pack)
                    is ExamPackListState.Player -> {
                        context?.let {ctx ->
                            startActivity(
                                AudioPlayerActivity.getIntent(
                                    ctx,
                                    it.name,
                                    it.idioms,
                                    "wp:${it.name}",
                                )
                            )
                        }
                    }
                    is ExamPackListState.DownloadNotComplete -> {
                        // Always opens in listen mode, with the same "wp:" target format as the
                        // player branch.
                        context?.let { ctx ->
                            startActivityNoAnimation(
                                DownloadNotCompleteActivity.getIntent(
                                    ctx,
                                    isListen = true,
                                    name = it.name,
                                    target = "wp:${it.name}",
                                    idList = it.idioms
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun onListFlow(list: Flow<GroupListItem>, adapter: ExamPacksListAdapter) {
        // Collection runs on IO and is cancelled with the view; each item switches to Main because
        // adapter changes must happen on the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            listMutex.withLock {
                // The lock stays held until the flow completes, so a pending updatePackList waits
                // for the whole stream.
                list.collect {
                    withContext(Dispatchers.Main) {
                        adapter.addItem(it)
                    }
                }
            }
        }
    }

    private fun updatePackList(list: List<GroupListItem>, adapter: ExamPacksListAdapter) {
        // Runs in the view model scope, so it is not cancelled when the view is destroyed.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            listMutex.withLock {
                // The diff between the current adapter items and the new list is computed off the
                // main thread.
                val diffutil = DiffUtil.calculateDiff(
                    ExamPackDiffUtil(
                        adapter.items,
                        list
                    )
                )
                withContext(Dispatchers.Main) {
                    // Items are swapped without notifying, then the diff sends the precise change
                    // events; doing both in one Main block keeps data and notifications in step.
                    adapter.setNoNotify(list)
                    diffutil.dispatchUpdatesTo(adapter)
                }
            }
        }
    }

    /**
     * The pack counts as completed when learnedCount >= idiomCount: 20 of 20 gives true, 19 of 20
     * false, and 0 of 0 also true.
     */
    private fun goToPack(wordPack: WordPack) {
        (activity as MainActivity?)
            ?.startFragment(
                PackIdiomsFragment.newInstance(
                    wordPack.id,
                    wordPack.name,
                    wordPack.idiomCount,
                    wordPack.learnedCount >= wordPack.idiomCount,
                    isExamPack = true
                )
            )

    }


    companion object {
        private const val IS_LISTEN = "IS_LISTEN"
        /**
         * The flag is stored in arguments so it survives fragment recreation, where isListen reads
         * it back.
         */
        fun newInstance(isListen: Boolean = false) =
            ExamPacksFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_LISTEN, isListen)
                }
            }
    }
}
