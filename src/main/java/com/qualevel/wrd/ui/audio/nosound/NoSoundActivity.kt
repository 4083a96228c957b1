/*
 * Shows a bottom sheet with three buttons, and each one closes it through animateClose. One of
 * them also stores a preference flag first. onCreate sets the data-binding layout, then calls the
 * base onCreate, then wires the buttons through the returned binding. The sheet's container gets
 * bottom padding whenever the base class reports insets.
 */
package com.qualevel.wrd.ui.audio.nosound

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.graphics.Insets
import androidx.databinding.DataBindingUtil
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityNoSoundBinding
import com.qualevel.wrd.local.setDontShowNoSound
import com.qualevel.wrd.ui.base.BaseBottomSheetActivity
import com.qualevel.wrd.utils.extended.SafeClickListener
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener

class NoSoundActivity : BaseBottomSheetActivity() {

    companion object {

        /*
        **************************************************
                   INTENT FUNCTIONS
        **************************************************
        */
        fun getIntent(context: Context): Intent {
            return Intent(
                context,
                NoSoundActivity::class.java
            )
        }
    }

    /**
     * The layout is set before super.onCreate, so the content view already exists while the base
     * class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        /* -- Init Binding ------------------------------------------------ */
        val binding = initBinding()

        /* -- Base Class Functions ----------------------------------------- */
        super.onCreate(savedInstanceState)

        /* -- Init Click Listeners ------------------------------------ */
        initClickListeners(binding)

    }

    /**
     * Inits the databinding
     * */
    private fun initBinding(): ActivityNoSoundBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_no_sound)

    override fun onBottomSheetInsets(insets: Insets, bottomSheet: View) {
        // Only the bottom inset is used, for example 48 px gives padding (0, 0, 0, 48), so any
        // left, top or right padding from the layout is replaced by zero. If the view is not
        // found, the safe call skips the update.
        findViewById<LinearLayout>(R.id.vLlBottomSheet)?.setPadding(0, 0, 0, insets.bottom)
    }

    /**
     * Inits click listeners
     * */
    private fun initClickListeners(
        binding: ActivityNoSoundBinding
    ) {

        // One listener instance is shared by the close and got-it buttons, so both behave the same
        // way.
        val closeListener = SafeClickListener { animateClose() }

        binding.vBtnClose.setOnClickListener(closeListener)

        binding.vBtnGotIt.setOnClickListener(closeListener)

        binding.vBtnDontShow.setSafeOnClickListener {
            // Save shared pref
            preferences.setDontShowNoSound(true)
            animateClose()
        }

    }

}
