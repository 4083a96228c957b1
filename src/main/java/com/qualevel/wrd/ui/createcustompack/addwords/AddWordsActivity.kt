/*
 * Lets the user edit a selection of idioms, held as an Int-to-Int map, and returns the edited map
 * to the caller. The starting map arrives as an intent extra, and the view model receives it once,
 * when the activity is first created. The view model's uiListFlow feeds the list. Each emission is
 * diffed off the main thread and applied on the main thread, while search text goes back to the
 * view model as a query. The cancel and done events from the view model set the activity result
 * and finish it, so callers launch it through getIntent and read NEW_LIST_RESULT.
 */
package com.qualevel.wrd.ui.createcustompack.addwords

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityAddWordsBinding
import com.qualevel.wrd.model.IdiomType
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.ui.createcustompack.adapter.CustomPackIdiomsAdapter
import com.qualevel.wrd.ui.createcustompack.adapter.CustomPackIdiomsDiffUtil
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.adapter.AlphabetHeaderDecorator
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.hideKeyboard
import com.qualevel.wrd.utils.extensions.visible
import com.qualevel.wrd.utils.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class AddWordsActivity : BaseMvvmActivity() {

    internal val viewModel by viewModels<AddWordsViewModel>()

    /**
     * The extra is read lazily, on first use. A missing extra, or one that is not a HashMap, gives
     * an empty map, and the cast does not check key or value types.
     */
    private val initialList: Map<Int, Int> by lazy {
        @Suppress("UNCHECKED_CAST")
        intent.getSerializableExtra(INITIAL_LIST) as? HashMap<Int, Int> ?: emptyMap()
    }

    // Serializes diff calculation and adapter updates
    internal val updateMutex = Mutex()

    override fun onCreate(savedInstanceState: Bundle?) {

        val binding = initBinding()

        super.onCreate(savedInstanceState)

        // A view model retained across a configuration change already holds the current selection.
        if (lastNonConfigurationInstance == null) {
            viewModel.onCreate(initialList)
        }

        initIdiomList(binding)

        observeViewModelEvents()
        initClickListeners(binding)
        initSearchListener(binding)
    }

    private fun initBinding(): ActivityAddWordsBinding {
        val binding: ActivityAddWordsBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_add_words
        )
        binding.viewModel = viewModel
        return binding
    }

    /**
     * The top inset pads the root view and the bottom inset pads only the list, so its last rows
     * can scroll clear of the bottom system bar.
     */
    override fun onInsets(insets: Insets, rootView: View) {
        rootView.setPadding(0, insets.top, 0, 0)
        findViewById<RecyclerView>(R.id.vRvAllWords).setPadding(0, 0, 0, insets.bottom)
    }

    private fun initIdiomList(binding: ActivityAddWordsBinding) {
        // Item clicks are forwarded to the view model, and the list only changes when uiListFlow
        // emits again.
        val adapter = CustomPackIdiomsAdapter(lifecycleScope, true, {
            viewModel.onIdiomClicked(it)
        }, {})

        adapter.setHasStableIds(true)
        binding.vRvAllWords.adapter = adapter
        binding.vRvAllWords.addItemDecoration(
            AlphabetHeaderDecorator(
                adapter,
                binding.vTvLetter
            )
        )

        // With no item animator, the frequent diff updates from search and selection apply without
        // change animations.
        binding.vRvAllWords.itemAnimator = null

        binding.vRvAllWords.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Dragging the list dismisses the keyboard, so the results are not hidden behind
                // it.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding.vEtSearch.hideKeyboard()
                }
            }
        })

        initListFlow(binding, adapter)
    }

    private fun observeViewModelEvents() {
        lifecycleScope.launch {
            viewModel.cancelEvent.collect {
                setResult(RESULT_CANCELED)
                finish()
            }
        }

        lifecycleScope.launch {
            viewModel.doneEvent.collect {
                val intent = Intent().apply {
                    // The result map is copied into a HashMap, the same Serializable type that
                    // initialList reads back from an extra.
                    putExtra(NEW_LIST_RESULT, HashMap(it))
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun initClickListeners(binding: ActivityAddWordsBinding) {
        // Clearing the text also triggers the search listener below, which hides this button and
        // sends an empty query.
        binding.vBtnCloseSearch.setOnClickListener {
            binding.vEtSearch.hideKeyboard()
            binding.vEtSearch.text?.clear()
            binding.vEtSearch.clearFocus()
            binding.vRvAllWords.scrollToPosition(0)
        }

        // Back is consumed here and handed to the view model. The activity finishes only from the
        // cancel or done collectors.
        onBackPressedDispatcher.addCallback {
            viewModel.close()
        }
    }

    private fun initListFlow(
        binding: ActivityAddWordsBinding,
        adapter: CustomPackIdiomsAdapter
    ) {
        // Collection runs on the IO dispatcher so DiffUtil works off the main thread, and each
        // view change switches to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.uiListFlow.collect {
                withContext(Dispatchers.Main) {
                    if (it.isEmpty()) {
                        binding.vAppBar.setExpanded(true)
                    }

                    // The pinned letter shows only if the list is non-empty, its first item is not
                    // a HEADER, and that item's name differs from the letter text. If the first
                    // item is a header, the letter is hidden.
                    val firstItem = it.firstOrNull()?.first
                    val notHeader = firstItem?.type != IdiomType.HEADER
                    val areLettersSame =
                        firstItem?.name == binding.vTvLetter.text.toString()
                    if (it.isNotEmpty() && notHeader && !areLettersSame) {
                        binding.vTvLetter.visible()
                    } else {
                        binding.vTvLetter.gone()
                    }
                }

                // The lock spans diff and dispatch, so adapter.items cannot change between
                // computing the diff against it and applying it.
                updateMutex.withLock {
                    val diffResult = DiffUtil.calculateDiff(
                        CustomPackIdiomsDiffUtil(
                            adapter.items,
                            it
                        )
                    )
                    withContext(Dispatchers.Main) {
                        // The items are replaced silently first, so the notifications from the
                        // diff bind the new data.
                        adapter.setNoNotify(it)

                        try {
                            diffResult.dispatchUpdatesTo(adapter)
                        } catch (e: Exception) {
                            // The exception is logged and dropped, so the collector stays alive
                            // for later emissions.
                            Logger.e("list error")
                        }
                    }
                }
            }
        }
    }

    private fun initSearchListener(binding: ActivityAddWordsBinding) {
        binding.vEtSearch.doAfterTextChanged {
            val query = it.toString()

            // If text is typed while the close button is hidden, the button appears and the query
            // is sent early. For any other change, the button hides when the text becomes empty.
            if (query.isNotEmpty() && binding.vBtnCloseSearch.visibility != View.VISIBLE) {
                binding.vBtnCloseSearch.visible()
                binding.vRvAllWords.scrollToPosition(0)
                viewModel.onSearchChanged(query)
                return@doAfterTextChanged
            }

            if (query.isEmpty() && binding.vBtnCloseSearch.visibility == View.VISIBLE) {
                binding.vBtnCloseSearch.gone()
            }

            binding.vRvAllWords.scrollToPosition(0)
            viewModel.onSearchChanged(query)
        }
    }

    companion object {
        private const val INITIAL_LIST = "INITIAL_LIST"

        const val NEW_LIST_RESULT = "NEW_LIST_RESULT"

        /**
         * The map travels as a Serializable extra under INITIAL_LIST, which is what initialList
         * reads.
         */
        fun getIntent(
            context: Context,
            initialList: HashMap<Int, Int>
        ): Intent {
            return Intent(
                context,
                AddWordsActivity::class.java
            ).apply {
                putExtra(INITIAL_LIST, initialList)
            }
        }
    }

}
