/*
 * Shows a list of word packs and fills its RecyclerView adapter from two view model sources: a
 * flow of items appended one at a time, and whole replacement lists diffed against the adapter's
 * current items. One mutex keeps these two paths from changing the adapter at the same time.
 * One-shot states from the view model open a pack screen, the audio player or a download screen,
 * or unblock the screen after a pack click.
 */
package com.qualevel.wrd.ui.vocabulary.worpacks

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import com.qualevel.wrd.databinding.FragmentWordpacksBinding
import com.qualevel.wrd.model.GemStoreSource
import com.qualevel.wrd.model.WordPack
import com.qualevel.wrd.ui.audio.audioplayer.AudioPlayerActivity
import com.qualevel.wrd.ui.base.BaseMvvmFragment
import com.qualevel.wrd.ui.downloadnotcomplete.DownloadNotCompleteActivity
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.vocabulary.packidioms.PackIdiomsFragment
import com.qualevel.wrd.ui.vocabulary.worpacks.adapter.WordpackStoreAdapter
import com.qualevel.wrd.ui.vocabulary.worpacks.adapter.WordpackStoreDiffUtil
import com.qualevel.wrd.ui.vocabulary.worpacks.adapter.WordpackStoreItem
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.vibrateRegular
import com.qualevel.wrd.utils.extensions.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class WordpacksFragment : BaseMvvmFragment() {

    private val viewModel: WordpackViewModel by viewModels()
    override fun getCurrentViewModel(): WordpackViewModel = viewModel

    // Serializes diff calculation and adapter updates
    private val listMutex = Mutex()
    /**
     * Read lazily from the arguments and false when there are no arguments or no key, which
     * matches the default in newInstance.
     */
    private val isListen: Boolean by lazy { arguments?.getBoolean(IS_LISTEN) ?: false }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentWordpacksBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // A view model that outlived an earlier view already holds a list value, so onCreate is
        // skipped and the packs are not loaded again when the view is recreated.
        if (viewModel.listFlow.value == null) viewModel.onCreate(isListen)
        initWordpacksList(binding)
        initState(binding)
        initOnClickListeners(binding)
        return binding.root
    }

    private fun initWordpacksList(binding: FragmentWordpacksBinding) = with(binding) {
        // If the fragment has no context, list setup stops here, and neither list observer is
        // registered.
        val context = context ?: return@with
        val isNightMode = context.resources?.configuration?.let {
            // True only when the night bits of uiMode equal UI_MODE_NIGHT_YES; a missing
            // configuration counts as day mode.
            it.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        } ?: false

        val wordpacksAdapter =
            WordpackStoreAdapter(isNightMode, this@WordpacksFragment.viewModel.viewModelScope) {
                // A pack click shows the overlay and disables the gem counter. Both stay that way
                // until an UnblockScreen state arrives.
                vOverlay.visible()
                vTvGemsCount.isEnabled = false
                this@WordpacksFragment.viewModel.onPackClicked(it)
            }
        with(wordpacksAdapter) {
            setHasStableIds(true)
        }

        vRvWordpacks.adapter = wordpacksAdapter

        // Each Flow that is posted starts its own collecting coroutine in onListFlow.
        this@WordpacksFragment.viewModel.listFlow.observe(viewLifecycleOwner) {
            onListFlow(it, wordpacksAdapter)
        }
        this@WordpacksFragment.viewModel.listUpdate.observe(viewLifecycleOwner) {
            updatePackList(it, wordpacksAdapter)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * The completion flag is true once learnedCount reaches idiomCount; for example, 20 learned of
     * 20 gives true.
     */
    private fun goToPack(pack: WordPack) {
        (activity as MainActivity?)?.startFragment(
            PackIdiomsFragment.newInstance(
                pack.id, pack.name, pack.idiomCount,
                pack.learnedCount >= pack.idiomCount, pack.price, pack.isPurchased
            )
        )
    }

    private fun initOnClickListeners(binding: FragmentWordpacksBinding) {
        binding.vBtnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.vTvGemsCount.setSafeOnClickListener {
            context?.vibrateRegular()
            openGemShop()
        }
    }

    private fun openGemShop() {
        (activity as? MainActivity)?.onGemClicked(GemStoreSource.PACKS)
    }

    private fun initState(binding: FragmentWordpacksBinding) {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state.isConsumed) return@observe
            // Marking the state consumed before acting stops a redelivered state, for example to a
            // new view's observer, from repeating the navigation.
            state.isConsumed = true
            when (state) {
                is WordpackListState.Pack -> goToPack(state.pack)
                is WordpackListState.Player -> context?.let {
                    startActivity(
                        AudioPlayerActivity.getIntent(it, state.name, state.idioms, "wp:${state.name}")
                    )
                }
                is WordpackListState.DownloadNotComplete -> context?.let {
                    startActivityNoAnimation(
                        DownloadNotCompleteActivity.getIntent(
                            it, false, true, false,
                            idList = state.idioms,
                            target = "wp:${state.name}", name = state.name
                        )
                    )
                }
                is WordpackListState.UnblockScreen -> {
                    binding.vTvGemsCount.isEnabled = true
                    binding.vOverlay.gone()
                }
            }
        }
    }

    private fun onListFlow(
        flow: Flow<WordpackStoreItem>,
        wordpacksAdapter: WordpackStoreAdapter
    ) {
        // The flow is collected while holding listMutex, so an updatePackList call waits until
        // every item has been appended. The view lifecycle scope cancels collection when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            listMutex.withLock { flow.collect {
                wordpacksAdapter.addItem(it)
            } }
        }
    }

    private fun updatePackList(
        items: List<WordpackStoreItem>,
        wordpacksAdapter: WordpackStoreAdapter
    ) {
        // The diff runs on the IO dispatcher. The mutex stays held through the main-thread apply,
        // so the adapter's items cannot change between computing the diff and dispatching it.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            listMutex.withLock {
                val diffUtil = WordpackStoreDiffUtil(wordpacksAdapter.items, items)
                val result = DiffUtil.calculateDiff(diffUtil)
                withContext(Dispatchers.Main) {
                    // The list is replaced without a notification first, and then
                    // dispatchUpdatesTo sends the item-level insert, remove, move and change
                    // events computed from the old and new lists.
                    wordpacksAdapter.setNoNotify(items)
                    result.dispatchUpdatesTo(wordpacksAdapter)
                }
            }
        }
    }

    companion object {

        private const val IS_LISTEN = "IS_LISTEN"

        /**
         * Passing true stores IS_LISTEN in the arguments, and the view model's onCreate receives
         * it.
         */
        fun newInstance(isListen: Boolean = false) = WordpacksFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_LISTEN, isListen)
            }
        }
    }
}
