/*
 * Base activity that shows its content as a bottom sheet over a grey backdrop. The sheet starts
 * hidden and expands shortly after creation while the backdrop fades in, and the activity finishes
 * once the sheet is hidden. After the first full expansion, a sheet callback ties backdrop opacity
 * to the drag position, and isClosing stops that during animateClose's own fade.
 */
package com.qualevel.wrd.ui.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.addCallback
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.qualevel.wrd.R
import com.qualevel.wrd.utils.extensions.expand
import com.qualevel.wrd.utils.extensions.hide
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.visible

private const val ANIMATION_DURATION = 300L

abstract class BaseBottomSheetActivity : BaseMvvmActivity() {

    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
        protected set

    private var isClosing: Boolean = false
    private var wasExpanded = false

    override val customExitAnim: Boolean = true
    private val greyBg by lazy { findViewById<View>(R.id.vGreyBg) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subclass layout must contain vBottomSheet with a bottom sheet behavior attached, or
        // this line or BottomSheetBehavior.from throws.
        val bottomSheet = findViewById<View>(R.id.vBottomSheet)!!
        initInsets(bottomSheet)
        initBottomSheet(bottomSheet)
        initClickListeners(bottomSheet)
    }

    private fun initInsets(bottomSheet: View) {
        ViewCompat.setOnApplyWindowInsetsListener(bottomSheet) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            onBottomSheetInsets(insets, bottomSheet)
            // The insets are returned unconsumed, so other listeners still receive them.
            windowInsets
        }
    }

    protected open fun onBottomSheetInsets(insets: Insets, bottomSheet: View) {
        bottomSheet.setPadding(0, 0, 0, insets.bottom)
    }

    private fun initBottomSheet(bottomSheet: View) {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet).apply {
            hide()
            skipCollapsed = true
        }
        // A zero peek height together with skipCollapsed keeps the sheet moving between hidden and
        // expanded only.
        bottomSheetBehavior.peekHeight = 0
        initBottomSheetListener()

        // Expansion and the fade-in are posted 50 ms after onCreate, after the sheet has been set
        // hidden.
        Handler(Looper.getMainLooper()).postDelayed({
            greyBg.visible()
            greyBg.animate().alpha(1f).duration = ANIMATION_DURATION
            bottomSheetBehavior.expand()
        }, 50)
    }

    private fun initClickListeners(bottomSheet: View) {
        onBackPressedDispatcher.addCallback { onBack(bottomSheet) }
        greyBg.setSafeOnClickListener { animateClose() }
    }

    open fun onBack(bottomSheet: View) {
        animateClose()
    }

    private fun initBottomSheetListener() {
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (isClosing) {
                    return
                }

                // Grey background follows the slide: > 0.5 opaque, < 0 transparent
                when {
                    // Drags leave the backdrop alone until an offset of 1 sets wasExpanded; after
                    // that, an offset of 0.25 gives alpha 0.5.
                    wasExpanded && slideOffset in (0f..0.5f) -> greyBg.alpha = slideOffset * 2
                    wasExpanded && slideOffset < 0 -> greyBg.alpha = 0f
                    wasExpanded && slideOffset > 0.5 -> greyBg.alpha = 1f
                    !wasExpanded && slideOffset == 1f -> wasExpanded = true
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // A drag to hidden and animateClose both reach this point; with animateClose,
                    // the fade's end action also calls finish.
                    finish()
                }
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    onExpanded()
                }
            }
        })
    }

    fun animateClose() {
        // This is set before hide, so the slide events that hide produces do not override the
        // fade-out alpha.
        isClosing = true

        bottomSheetBehavior.hide()
        greyBg.animate()
            .alpha(0f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction { finish() }
            .duration = ANIMATION_DURATION
    }

    override fun finish() {
        super.finish()
        // Plays no window transition on exit, so only the sheet and backdrop animation is seen.
        overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
    }

    /**
     * Hook that runs each time the sheet settles in the expanded state.
     */
    protected open fun onExpanded() {}
}
