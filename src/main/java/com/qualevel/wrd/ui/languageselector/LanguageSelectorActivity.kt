/*
 * Bottom-sheet host for choosing languages. It shows a language list first, then fragments pushed
 * onto the back stack. The view model turns user actions, forwarded by the public on* methods,
 * into one-shot states. The observer maps those states to expand, close or open-editor actions.
 * The sheet's first expanded height is stored as baseHeight. Editor screens stretch the sheet to
 * the display height minus the status bar, and backing out to the list restores baseHeight.
 */
package com.qualevel.wrd.ui.languageselector

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityLanguageSelectorBinding
import com.qualevel.wrd.ui.base.BaseBottomSheetActivity
import com.qualevel.wrd.ui.languageselector.selectorlist.LanguageSelectorListFragment
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.mylanguages.MyLanguagesFragment
import com.qualevel.wrd.utils.extensions.animateHeight
import com.qualevel.wrd.utils.extensions.expand
import com.qualevel.wrd.utils.extensions.visible

/**
 * Shared duration for the grey backdrop fade and for sheet height changes.
 */
private const val ANIMATION_DURATION = 200L

class LanguageSelectorActivity : BaseBottomSheetActivity() {

    private val viewModel: LanguageSelectorViewModel by viewModels()

    var bottomInset = 0

    /**
     * Stays 0 until the first expansion is measured in setFinalHeight; onBack animates back to
     * this height when leaving the last pushed screen.
     */
    private var baseHeight = 0

    /**
     * Uses real metrics, which include system bars, and is computed once on first use.
     */
    private val displayHeight: Int by lazy {
        DisplayMetrics().also {
            this.windowManager
                .defaultDisplay
                .getRealMetrics(it)
        }.heightPixels
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = initBinding()
        super.onCreate(savedInstanceState)
        initState(binding!!)
        addLangList()
    }

    private fun initBinding(): ActivityLanguageSelectorBinding? {
        return DataBindingUtil.setContentView(this, R.layout.activity_language_selector)
    }

    private fun initState(binding: ActivityLanguageSelectorBinding) {

        // Each state object is acted on only once. Marking it consumed stops a re-delivered value,
        // for example after a configuration change, from repeating a close or navigation.
        viewModel.state.observe(this) {
            if (!it.isConsumed) {
                it.isConsumed = true

                when (it) {
                    is LanguageSelectorState.Close -> animateClose()
                    is LanguageSelectorState.EditLangs -> showEditLangs(binding)
                    is LanguageSelectorState.Expand -> expand(binding)
                }
            }
        }
    }

    /**
     * With no pushed screens, back closes the sheet. With exactly one entry, popping returns to
     * the list, so the height shrinks to baseHeight first. Deeper pops keep the full height.
     */
    override fun onBack(bottomSheet: View) {
        val backStackCount = supportFragmentManager.backStackEntryCount

        if (backStackCount == 0) {
            animateClose()
        } else {
            if (backStackCount == 1) {
                bottomSheet.animateHeight(baseHeight, ANIMATION_DURATION)
            }

            supportFragmentManager.popBackStack()
        }
    }

    private fun expand(binding: ActivityLanguageSelectorBinding) {
        // Skips the backdrop fade and expand call when the sheet is already fully open, so
        // repeated Expand states are harmless.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            binding.vGreyBg.visible()
            binding.vGreyBg
                .animate()
                .alpha(1f)
                .setDuration(ANIMATION_DURATION)

            bottomSheetBehavior.expand()
        }
    }

    override fun onExpanded() {
        setFinalHeight()
    }

    /**
     * Added without a back stack entry, so the list is the root, and back with a count of 0 closes
     * the activity.
     */
    private fun addLangList() {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.no_animation, R.anim.no_animation,
                R.anim.no_animation, R.anim.no_animation
            )
            .add(R.id.vBottomSheet, LanguageSelectorListFragment.newInstance())
            .commit()
    }


    private fun setFinalHeight() {
        val layout = findViewById<FrameLayout>(R.id.vBottomSheet)

        // Measures only once. For example, display 2400 and status bar 80 give 2320; a 2500-pixel
        // sheet is clamped to 2320, while a 1500-pixel sheet keeps 1500 as baseHeight.
        if (baseHeight <= 0) {
            val totalHeight = displayHeight - statusBarHeight

            if (layout.height > totalHeight) {
                layout.layoutParams.height = totalHeight
                // Reassigning the same params makes the view apply the changed height via a new
                // layout pass.
                layout.layoutParams = layout.layoutParams
                baseHeight = totalHeight
            }else{
                baseHeight = layout.height
            }
        }
    }

    fun onLangListLoaded() {
        viewModel.onLangListLoaded()
    }

    fun onCloseClicked() {
        viewModel.onCloseClicked()
    }

    fun onEditLanguagesClicked() {
        viewModel.onEditLangsClicked()
    }

    /**
     * Grows the sheet to full height before replacing the list. Because the editor is on the back
     * stack, onBack later restores baseHeight.
     */
    private fun showEditLangs(binding: ActivityLanguageSelectorBinding) {
        binding.vBottomSheet
            .animateHeight(displayHeight - statusBarHeight, ANIMATION_DURATION)

        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.fade_in, R.anim.fade_out,
                R.anim.fade_in, R.anim.fade_out
            )
            .replace(R.id.vBottomSheet, MyLanguagesFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    /**
     * Pushes any fragment the same way as the language editor, so back navigation and height
     * restoring in onBack apply to it too.
     */
    fun startFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.fade_in, R.anim.fade_out,
                R.anim.fade_in, R.anim.fade_out
            )
            .replace(R.id.vBottomSheet, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Lets a hosted fragment stop drag gestures from moving the sheet; enableDrag turns them back
     * on.
     */
    fun disableDrag() {
        bottomSheetBehavior.isDraggable = false
    }

    fun enableDrag() {
        bottomSheetBehavior.isDraggable = true
    }

    companion object {

        fun getIntent(context: Context): Intent {
            return Intent(context, LanguageSelectorActivity::class.java)
        }
    }
}
