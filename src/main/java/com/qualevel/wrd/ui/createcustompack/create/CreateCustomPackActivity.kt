/*
 * Screen for naming a custom pack and editing its word list, driven by CreateCustomPackViewModel.
 * onCreate inflates the binding, passes packId to the view model, then wires clicks, the list and
 * an event collector. From then on the activity renders: selectedIdioms feeds the RecyclerView
 * through DiffUtil, and each CreatePackEvent maps to one UI action, such as opening
 * AddWordsActivity, showing the loading overlay, opening ConfirmCloseActivity or finishing with a
 * result. Results from both child screens come back through launchers registered as properties and
 * go back into the view model.
 */
package com.qualevel.wrd.ui.createcustompack.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.graphics.Insets
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityCreateCustomPackBinding
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.ui.createcustompack.adapter.CustomPackIdiomsAdapter
import com.qualevel.wrd.ui.createcustompack.adapter.CustomPackIdiomsDiffUtil
import com.qualevel.wrd.ui.createcustompack.addwords.AddWordsActivity
import com.qualevel.wrd.ui.createcustompack.confirmclose.ConfirmCloseActivity
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.showSoftKeyboard
import com.qualevel.wrd.utils.extensions.toStringWords
import com.qualevel.wrd.utils.extensions.vibrateSuccess
import com.qualevel.wrd.utils.extensions.visible
import com.qualevel.wrd.utils.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val ANIMATION_DURATION = 300L

class CreateCustomPackActivity : BaseMvvmActivity() {

    override val customExitAnim = true
    private val viewModel by viewModels<CreateCustomPackViewModel>()

    /**
     * A missing extra becomes an empty string, which showKeyboard treats as the case for focusing
     * the name field.
     */
    private val packId by lazy { intent.getStringExtra(PACK_ID) ?: "" }

    /**
     * Main-thread handler used only by the loading overlay: startLoading posts to it and
     * stopLoading clears every pending post.
     */
    private val loadingHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = initBinding()
        super.onCreate(savedInstanceState)
        viewModel.onCreate(packId)
        initClickListeners(binding)
        showKeyboard(binding)
        initSelectedList(binding)
        observeViewModelEvents(binding)
    }

    private fun initBinding(): ActivityCreateCustomPackBinding {
        val binding = DataBindingUtil.setContentView<ActivityCreateCustomPackBinding>(
            this, R.layout.activity_create_custom_pack
        )
        binding.viewModel = viewModel
        return binding
    }

    override fun onInsets(insets: Insets, rootView: View) {
        rootView.setPadding(0, insets.top, 0, 0)
        findViewById<RecyclerView>(R.id.vRvIdioms).setPadding(0, 0, 0, insets.bottom)
    }

    private fun initClickListeners(binding: ActivityCreateCustomPackBinding) {
        // Back presses do not finish the activity here; viewModel.close() is called, and finishing
        // happens only through events handled in observeViewModelEvents.
        onBackPressedDispatcher.addCallback {
            viewModel.close()
        }

        binding.vBtnSave.setSafeOnClickListener {
            vibrateSuccess()
            viewModel.save()
        }
    }

    private fun initSelectedList(binding: ActivityCreateCustomPackBinding) {

        val adapter = CustomPackIdiomsAdapter(
            lifecycleScope, false,
            {},
            { viewModel.onRemoveWordClicked(it) }
        )
        // Stable ids must be enabled before the adapter is attached, because RecyclerView rejects
        // the change once the adapter has observers.
        adapter.setHasStableIds(true)
        binding.vRvIdioms.adapter = adapter

        // Collection runs on Dispatchers.IO so DiffUtil.calculateDiff stays off the main thread;
        // every adapter and view change is switched back to Dispatchers.Main.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.selectedIdioms.collect { currentIdiomsMap ->
                withContext(Dispatchers.Main) { setIdiomCount(binding, currentIdiomsMap.count()) }

                // An empty map skips diffing and resets the adapter with setItems.
                if (currentIdiomsMap.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        adapter.setItems(currentIdiomsMap)
                    }
                } else {
                    val diffUtil =
                        CustomPackIdiomsDiffUtil(
                            oldList = adapter.items,
                            newList = currentIdiomsMap
                        )
                    val result = DiffUtil.calculateDiff(diffUtil)
                    withContext(Dispatchers.Main) {
                        // The new items are stored without notifying before dispatchUpdatesTo
                        // sends the insert, remove and move calls, so the adapter already reports
                        // the new list while those calls are handled; this is the usual order for
                        // applying a DiffUtil result.
                        adapter.setNoNotify(currentIdiomsMap)
                        result.dispatchUpdatesTo(adapter)
                    }
                }
            }
        }
    }

    private fun setIdiomCount(binding: ActivityCreateCustomPackBinding, count: Int) {
        binding.vTvIdiomCount.text = count.toStringWords(this)
    }

    private fun observeViewModelEvents(binding: ActivityCreateCustomPackBinding) {
        // Collected on lifecycleScope's main dispatcher, so each branch may touch views directly.
        lifecycleScope.launch {
            viewModel.event.collect { event ->
                when (event) {
                    CreatePackEvent.Cancel -> {
                        setResult(Activity.RESULT_CANCELED)
                        close(goBack = true)
                    }

                    is CreatePackEvent.AddWords -> addWords(event.currentIdioms, binding)
                    CreatePackEvent.StartLoading -> startLoading(binding)
                    CreatePackEvent.StopLoading -> stopLoading(binding)
                    is CreatePackEvent.Created -> onPackCreated(
                        event.id,
                        event.name,
                        event.idiomCount,
                        event.isFinished,
                    )

                    CreatePackEvent.Edited -> close(goBack = true)
                    CreatePackEvent.ConfirmCancel -> {
                        // false asks ConfirmCloseActivity for the save/discard prompt; its answer
                        // arrives in onConfirmCloseResult.
                        confirmCloseLauncher.launch(ConfirmCloseActivity.getIntent(this@CreateCustomPackActivity, false))
                    }
                }
            }
        }
    }

    /**
     * finish is called first and the transition is overridden right after it; goBack true uses the
     * pull-in-left/push-out-right pair, false the no-delay pull-in-right/push-out-left pair.
     */
    fun close(goBack: Boolean) {
        finish()

        if (goBack) {
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
        } else {
            overridePendingTransition(R.anim.pull_in_right_no_delay, R.anim.push_out_left_no_delay)
        }
    }

    /**
     * The extras use the companion keys NEW_PACK_ID, NEW_PACK_COUNT, NEW_PACK_NAME and
     * IS_FINISHED, and the forward exit animation is used.
     */
    private fun onPackCreated(id: String, name: String, idiomCount: Int, isFinished: Boolean) {
        val data = Intent()
        data.putExtra(NEW_PACK_ID, id)
        data.putExtra(NEW_PACK_COUNT, idiomCount)
        data.putExtra(NEW_PACK_NAME, name)
        data.putExtra(IS_FINISHED, isFinished)

        setResult(Activity.RESULT_OK, data)
        close(false)
    }

    private fun startLoading(binding: ActivityCreateCustomPackBinding) {
        // The overlay appears only if loading lasts past 300 ms: a StopLoading 200 ms after
        // StartLoading removes this post before it runs, so the overlay never flashes.
        loadingHandler.postDelayed({
            binding.vGreyBg.visible()
            binding.vPbLoading.visible()
            binding.vGreyBg.animate().alpha(1f).setDuration(ANIMATION_DURATION)
            binding.vPbLoading.animate().alpha(1f).setDuration(ANIMATION_DURATION)
        }, 300)
    }

    private fun stopLoading(binding: ActivityCreateCustomPackBinding) {
        // Clears every pending post on loadingHandler, including an overlay not yet shown, then
        // fades both views to alpha 0 and hides them when each fade ends.
        loadingHandler.removeCallbacksAndMessages(null)
        binding.vGreyBg.animate().alpha(0f).withEndAction {
            binding.vGreyBg.gone()
        }.setDuration(ANIMATION_DURATION)
        binding.vPbLoading.animate().alpha(0f).withEndAction {
            binding.vPbLoading.gone()
        }.setDuration(ANIMATION_DURATION)
    }

    private fun addWords(
        initialMap: Map<Int, Int>,
        binding: ActivityCreateCustomPackBinding
    ) {
        binding.vEtPackName.clearFocus()
        // The map is copied into a HashMap because getIntent takes that type.
        val intent = AddWordsActivity.getIntent(this, HashMap(initialMap))
        val options = ActivityOptionsCompat.makeCustomAnimation(
            this, R.anim.pull_in_right, R.anim.push_out_left
        )
        addWordsLauncher.launch(intent, options)
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts, as registerForActivityResult requires.
     */
    private val addWordsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAddWordsResult(result)
        }

    private fun showKeyboard(binding: ActivityCreateCustomPackBinding) {
        if (packId.isEmpty()) {
            binding.vEtPackName.requestFocus()
            binding.vEtPackName.showSoftKeyboard()
        }
    }

    private fun onAddWordsResult(result: ActivityResult) {
        when (result.resultCode) {
            // A missing extra, or one that is not a HashMap, becomes an empty map that is still
            // passed to onWordsChanged; result codes other than OK and CANCELED are ignored.
            Activity.RESULT_OK -> {
                @Suppress("UNCHECKED_CAST")
                val words = result.data?.getSerializableExtra("NEW_LIST_RESULT") as? HashMap<Int, Int>
                viewModel.onWordsChanged(words ?: emptyMap())
            }

            Activity.RESULT_CANCELED -> {
                Logger.i("add words canceled")
            }
        }
    }

    internal val confirmCloseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onConfirmCloseResult(result)
        }

    // Result codes returned by the confirm-close screen
    private fun onConfirmCloseResult(result: ActivityResult) {
        // Any other code, including RESULT_CANCELED from the close button, leaves this screen open
        // and unchanged.
        when (result.resultCode) {
            ConfirmCloseActivity.RESULT_DISCARD -> {
                close(goBack = true)
            }

            // Save takes the same viewModel.save() path as the save button.
            ConfirmCloseActivity.RESULT_SAVE -> {
                viewModel.save()
                vibrateSuccess()
            }
        }
    }

    companion object {

        private const val PACK_ID = "PACK_ID"

        fun getIntent(context: Context, packId: String = ""): Intent {
            return Intent(context, CreateCustomPackActivity::class.java).apply {
                putExtra(PACK_ID, packId)
            }
        }

        const val NEW_PACK_ID = "NEW_PACK_ID"
        const val NEW_PACK_COUNT = "NEW_PACK_COUNT"
        const val NEW_PACK_NAME = "NEW_PACK_NAME"
        const val IS_FINISHED = "IS_FINISHED"
    }
}
