/*
 * Shows the idiom list of one pack and turns the view model's one-shot routes into screen changes:
 * the purchase menu, a lesson, pack editing, delete confirmation or closing. The factory stores
 * the pack settings as fragment arguments, lazy properties read them back, and onCreate passes
 * them to the view model before any observer is attached. Two activity results flow back into the
 * view model: a confirmed purchase calls purchasePack and a confirmed delete calls
 * deleteCustomPack. The lock timer and its text come from the hosting MainActivity and are skipped
 * when another activity hosts the fragment.
 */
package com.qualevel.wrd.ui.vocabulary.packidioms

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentIdiomsListBinding
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.ui.createcustompack.confirmclose.ConfirmCloseActivity
import com.qualevel.wrd.ui.createcustompack.create.CreateCustomPackActivity
import com.qualevel.wrd.ui.main.LearnState
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.memorizing.onmorelesson.OneMoreLessonActivity
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.BaseIdiomListFragment
import com.qualevel.wrd.ui.vocabulary.worpacks.WordpackPurchaseMenuActivity
import com.qualevel.wrd.utils.extensions.animateBounce
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.vibrateError
import com.qualevel.wrd.utils.extensions.vibrateWarning

internal class PackIdiomsFragment : BaseIdiomListFragment() {

    companion object {
        /**
         * Only packId, packName, idiomCount and isFinished are required; the rest default to an
         * unpurchased, non-exam, non-custom pack with price 0.
         */
        fun newInstance(
            packId: String,
            packName: String,
            idiomCount: Int,
            isFinished: Boolean,
            price: Int = 0,
            isPurchased: Boolean = false,
            isExamPack: Boolean = false,
            isCustomPack: Boolean = false
        ): PackIdiomsFragment {
            return PackIdiomsFragment().apply {
                arguments = Bundle().apply {
                    putString(PACK_ID, packId)
                    putString(PACK_NAME, packName)
                    // This key is a bare literal, so it must stay equal to the one read in the
                    // idiomCount property below.
                    putInt("IDIOM_COUNT", idiomCount)
                    putInt(PRICE, price)
                    putBoolean(IS_PURCHASED, isPurchased)
                    putBoolean(IS_EXAM_PACK, isExamPack)
                    putBoolean(IS_FINISHED, isFinished)
                    putBoolean(IS_CUSTOM, isCustomPack)
                }
            }
        }

        private const val PACK_ID = "HASHTAG_ID"
        private const val PACK_NAME = "HASHTAG_NAME"
        private const val IS_PURCHASED = "IS_PURCHASED"
        private const val IS_EXAM_PACK = "IS_EXAM_PACK"
        private const val IS_CUSTOM = "IS_CUSTOM"
        private const val IS_FINISHED = "IS_FINISHED"
        private const val PRICE = "PRICE"
    }

    /**
     * Stops a second BouncePurchase route from restarting the bounce while one is running; the
     * animation's end action clears it.
     */
    private var isBouncing = false
    /**
     * Each value is read once, on first access. Missing arguments give 0, false or an empty
     * string.
     */
    private val price: Int by lazy { arguments?.getInt(PRICE) ?: 0 }
    private val idiomCount: Int by lazy { arguments?.getInt("IDIOM_COUNT") ?: 0 }
    private val isPurchased: Boolean by lazy { arguments?.getBoolean(IS_PURCHASED, false) ?: false }
    private val isFinished: Boolean by lazy { arguments?.getBoolean(IS_FINISHED, false) ?: false }
    private val mIsCustomPack: Boolean by lazy { arguments?.getBoolean(IS_CUSTOM, false) ?: false }
    private val isExamPack: Boolean by lazy { arguments?.getBoolean(IS_EXAM_PACK, false) ?: false }
    private val packId: String by lazy { arguments?.getString(PACK_ID, "") ?: "" }
    private val packName: String by lazy { arguments?.getString(PACK_NAME) ?: "" }

    private val viewModel: PackIdiomsViewModel by viewModels()

    override val currentListViewModel: PackIdiomsViewModel
        get() = viewModel

    override val emptyListSubtitleId: Int = R.string.vocabulary_no_mistakes_subtitle
    /**
     * A getter, so the title follows isCustomPack as set in onCreate rather than its value at
     * construction.
     */
    override val emptyListTitleId: Int
        get() = if (isCustomPack) {
            R.string.user_pack_no_words_placeholder
        } else {
            R.string.vocabulary_no_content_title
        }

    override val bigButtonClickListener: () -> Unit = {
        viewModel.onLearnClicked()
    }

    /**
     * Both launchers are registered in field initializers, so registration happens before the
     * fragment is created, which the Activity Result API requires.
     */
    private val confirmDeleteLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onConfirmDeleteResult(it)
        }

    private val purchaseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Result code sent back by the purchase menu when buying is confirmed
            if (it.resultCode == WordpackPurchaseMenuActivity.RESULT_PURCHASE) {
                // The price charged is the one from the fragment arguments, not the one the
                // purchase menu displayed.
                viewModel.purchasePack(price)
            }
        }

    override fun onCreate(binding: FragmentIdiomsListBinding) {
        // Must run first, because the view model and the empty-list title both read isCustomPack.
        isCustomPack = mIsCustomPack

        viewModel.onCreate(
            packId,
            isPurchased,
            isExamPack,
            price,
            isFinished,
            isCustomPack,
            idiomCount,
            packName
        )

        // Routes are observed before the other observers and click listeners are set, so an early
        // route is not missed.
        initRoutes(binding)
        initLearnStateObserver(binding)
        initClickListener(binding)
        initTimerObserver(binding)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the edit, purchase or lesson screens
        // started here.
        context?.run { viewModel.checkPackName(this) }
    }

    private fun initLearnStateObserver(binding: FragmentIdiomsListBinding) {
        // Only purchased or custom packs react to the lock state; for other packs the timer row
        // and the search margin keep their layout values.
        if (isPurchased || isCustomPack) {
            (activity as? MainActivity)?.learnState?.observe(viewLifecycleOwner) { learnState ->
                val isVisible = learnState is LearnState.Locked

                // For example, LearnState.Locked shows the timer and sets the search bar's top
                // margin to 20 dp; any other state hides it and uses 10 dp. Assigning layoutParams
                // back makes the view lay out again.
                binding.vLlTimer.isVisible = isVisible
                binding.vLlSearch.layoutParams = binding.vLlSearch.layoutParams
                    .let { it as ViewGroup.MarginLayoutParams }
                    .apply { topMargin = (if (isVisible) 20 else 10).dpToPx() }
            }
        }
    }

    private fun showPurchasePack(icon: String, name: String, price: Int, idiomCount: Int) {
        context?.run {
            // The purchase menu opens and closes with no transition animation; its answer arrives
            // through purchaseLauncher.
            purchaseLauncher.launch(
                WordpackPurchaseMenuActivity.getIntent(this, icon, name, price, idiomCount, packId),
                ActivityOptionsCompat.makeCustomAnimation(
                    this,
                    R.anim.no_animation,
                    R.anim.no_animation
                )
            )
        }
    }

    private fun initClickListener(binding: FragmentIdiomsListBinding) {
        // Safe click listeners are used so that a quick double tap does not run an action twice.
        binding.vBtnTimerUnlock.setSafeOnClickListener { viewModel.showPaywall() }
        binding.vBtnPurchaseButton.setSafeOnClickListener { viewModel.onPackPurchaseClicked(price) }
        binding.vBtnAddWords.setSafeOnClickListener { editPack() }
    }

    private fun initTimerObserver(binding: FragmentIdiomsListBinding) {
        (activity as? MainActivity)?.cooldownTimerTime?.observe(viewLifecycleOwner) {
            binding.vTvTimer.text = it
        }
    }

    private fun initRoutes(binding: FragmentIdiomsListBinding) {
        viewModel.routes.observe(viewLifecycleOwner) { route ->
            if (route.isConsumed.not()) {
                route.isConsumed = true

                when (route) {
                    is PackIdiomsRoutes.BouncePurchase -> bouncePurchase(binding)
                    is PackIdiomsRoutes.OneMoreLesson -> oneMoreLesson(
                        route.maxIdioms,
                        route.sourceId
                    )
                    is PackIdiomsRoutes.ShowPurchasePack -> showPurchasePack(
                        route.icon,
                        route.name,
                        route.price,
                        route.idiomCount
                    )
                    is PackIdiomsRoutes.NotEnoughGems -> showGemStore()
                    is PackIdiomsRoutes.Close -> close(route.animate)
                    is PackIdiomsRoutes.EditPack -> editPack()
                    is PackIdiomsRoutes.ConfirmDelete ->
                        context?.run {
                            // The user's answer comes back through confirmDeleteLauncher to
                            // onConfirmDeleteResult.
                            confirmDeleteLauncher
                                .launch(ConfirmCloseActivity.getIntent(this, true))
                        }
                }
            }
        }
    }

    private fun close(animate: Boolean) {
        (activity as? MainActivity)?.run {
            // Closing goes through the back dispatcher, so any back callbacks in MainActivity run
            // just as they would for a user back press.
            onBackPressedDispatcher.onBackPressed()

            if (animate.not()) {
                // Called after the back press, so it replaces the transition of the screen that is
                // closing.
                overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
            }
        }
    }

    private fun editPack() {
        context?.run {
            // Reached both from the add-words button and from the EditPack route; passing packId
            // opens the creation screen for this existing pack.
            startActivity(CreateCustomPackActivity.getIntent(this, packId))
        }
    }

    private fun oneMoreLesson(maxIdioms: Int, sourceId: SourceId) {
        context?.run {
            // The maximum idiom count and the source come from the route, while the pack comes
            // from this fragment's arguments.
            startActivityNoAnimation(
                OneMoreLessonActivity.getIntent(
                    this,
                    sourceId,
                    packId,
                    maxIdioms
                )
            )
        }
    }

    private fun bouncePurchase(binding: FragmentIdiomsListBinding) {
        if (!isBouncing) {
            isBouncing = true
            binding.vBtnPurchaseButton
                .animateBounce()
                .withEndAction { isBouncing = false }
        }

        // The error vibration fires on every call, even when an ongoing bounce is left to finish.
        context?.vibrateError()
    }

    private fun onConfirmDeleteResult(result: ActivityResult) {
        // Result code sent back by the confirm screen when deletion is accepted
        if (result.resultCode == ConfirmCloseActivity.RESULT_DELETE) {
            // The warning vibration comes before the delete request, and nothing happens for any
            // other result code, including a cancel.
            context?.vibrateWarning()
            viewModel.deleteCustomPack()
        }
    }
}
