/*
 * Shows the audio settings in a bottom sheet bound to AudioSettingsViewModel and lets the view
 * model decide what closing reports. The grey backdrop, the close button and the back action all
 * call onClose on the view model. The activity observes the view model's close event. When it
 * fires, the activity sets its result from the emitted changes and then animates the sheet away.
 * The layout is bound and given the view model before super.onCreate runs.
 */
package com.qualevel.wrd.ui.audio.audiosettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.databinding.DataBindingUtil
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityAudioSettingsBinding
import com.qualevel.wrd.ui.base.BaseBottomSheetActivity
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import java.io.Serializable

class AudioSettingsActivity : BaseBottomSheetActivity() {

    private val viewModel by viewModels<AudioSettingsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = initBinding()
        super.onCreate(savedInstanceState)
        initClickListeners(binding)
        initCloseListener()
    }

    private fun initBinding() =
        DataBindingUtil.setContentView<ActivityAudioSettingsBinding>(
            this,
            R.layout.activity_audio_settings
        ).apply {
            viewModel = this@AudioSettingsActivity.viewModel
        }

    override fun onBottomSheetInsets(insets: Insets, bottomSheet: View) {
        val btnBottomPadding = 80.dpToPx()

        // Bottom padding is the larger of 80dp and the system bottom inset. At density 2, 80dp is
        // 160px, so an inset of 200 gives 200 and an inset of 48 gives 160.
        val newBottomPadding = if (btnBottomPadding - insets.bottom < 0)
            insets.bottom else btnBottomPadding

        bottomSheet.setPadding(0, 0, 0, newBottomPadding)
    }

    private fun initClickListeners(binding: ActivityAudioSettingsBinding) {
        binding.vGreyBg.setSafeOnClickListener {
            viewModel.onClose()
        }

        binding.vBtnClose.setSafeOnClickListener {
            viewModel.onClose()
        }
    }

    override fun onBack(bottomSheet: View) {
        viewModel.onClose()
    }

    private fun initCloseListener() {
        // An empty change collection returns RESULT_NOT_CHANGED with no data. Otherwise the
        // changes go under RESULT_SETTINGS_CHANGES, and the cast needs the emitted collection to
        // be Serializable at runtime.
        viewModel.close.observe(this) { changes ->
            if (changes.isEmpty()) {
                setResult(RESULT_NOT_CHANGED)
            } else {
                Intent().apply {
                    putExtra(
                        RESULT_SETTINGS_CHANGES,
                        changes as Serializable
                    )
                }.also {
                    setResult(RESULT_CHANGED, it)
                }
            }
            animateClose()
        }
    }

    /**
     * Callers read the result by these codes and this extra key, and getIntent builds the launch
     * intent.
     */
    companion object {
        const val RESULT_SETTINGS_CHANGES = "RESULT_SETTINGS_CHANGES"

        const val RESULT_CHANGED = 0
        const val RESULT_NOT_CHANGED = 1

        fun getIntent(context: Context) =
            Intent(context, AudioSettingsActivity::class.java)
    }
}
