/*
 * Lets the user pick a timer length in minutes on a wheel picker inside a bottom sheet and returns
 * the choice as an activity result. The SELECTED extra of the launching intent preselects a
 * matching entry, and a blank extra disables the Stop button. The wheel's listener keeps
 * selectedPosition current. Start returns the chosen string under SELECTED with RESULT_SELECTED,
 * Stop returns RESULT_STOP with no data, and Close only animates away. Paddings measured from text
 * widths push the wheel and the minutes label apart.
 */
package com.qualevel.wrd.ui.audio.audiotimer

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.Insets
import androidx.databinding.DataBindingUtil
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityAudioTimerBinding
import com.qualevel.wrd.ui.base.BaseBottomSheetActivity
import com.qualevel.wrd.utils.extended.BetterWheelPicker
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener

class AudioTimerActivity : BaseBottomSheetActivity() {

    /**
     * The minute values are kept as strings because the string itself is returned and matched by
     * exact equality in initSelected, so "5" matches but "05" does not.
     */
    private val timerList = listOf(
        "1", "5", "10", "15", "20", "25", "30",
        "35", "40", "45", "50", "55", "60"
    )

    /**
     * This paint is only used to measure text in initCenterOffsets and never draws. Because it is
     * lazy, it is built on first use, after onCreate has started.
     */
    private val selectedTimePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 20.dpToPx().toFloat()
            typeface = ResourcesCompat.getFont(this@AudioTimerActivity, R.font.rubik_regular)
        }
    }

    /**
     * This is an index into timerList. It stays 0, which is "1", until the wheel moves or a
     * preselection matches.
     */
    private var selectedPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = initBinding()
        super.onCreate(savedInstanceState)
        initClickListeners(binding)
        initPicker(binding)
        initSelected(binding)
        initCenterOffsets(binding)
    }

    private fun initBinding() =
        DataBindingUtil.setContentView<ActivityAudioTimerBinding>(
            this,
            R.layout.activity_audio_timer
        )

    /**
     * The bottom padding rule is the same as in the settings sheet, the larger of 80dp and the
     * bottom inset.
     */
    override fun onBottomSheetInsets(insets: Insets, bottomSheet: View) {
        val btnBottomPadding = 80.dpToPx()

        val newBottomPadding = if (btnBottomPadding - insets.bottom < 0)
            insets.bottom else btnBottomPadding

        bottomSheet.setPadding(0, 0, 0, newBottomPadding)
    }

    private fun initClickListeners(binding: ActivityAudioTimerBinding) {
        binding.vBtnClose.setSafeOnClickListener {
            animateClose()
        }

        binding.vBtnStart.setSafeOnClickListener {
            onSelected()
        }

        binding.vBtnStop.setSafeOnClickListener {
            setResult(RESULT_STOP)
            animateClose()
        }
    }

    /**
     * The result carries the list string, not the wheel index.
     */
    private fun onSelected() {
        Intent().apply {
            putExtra(
                SELECTED,
                timerList[selectedPosition]
            )
        }.also {
            setResult(RESULT_SELECTED, it)
            animateClose()
        }
    }

    private fun initPicker(binding: ActivityAudioTimerBinding) {
        binding.vNpMinutes.typeface = resources.getFont(R.font.rubik_regular)
        binding.vNpMinutes.setData(timerList)
        binding.vNpMinutes.setOnItemSelectedListener(object : BetterWheelPicker.OnItemSelectedListener {
            override fun onItemSelected(picker: BetterWheelPicker?, data: Any?, position: Int) {
                if (selectedPosition != position) selectedPosition = position
            }
        })
    }

    private fun initSelected(binding: ActivityAudioTimerBinding) {
        // A missing extra becomes an empty string, which counts as blank, so the Stop button is
        // dimmed to half alpha and disabled.
        val selected = intent.getStringExtra(SELECTED).orEmpty()

        if (selected.isNotBlank()) {
            val selectedPos = timerList.indexOf(selected)

            // indexOf returns -1 for a value not in the list. In that case the wheel and
            // selectedPosition stay at 0 while Stop stays enabled.
            if (selectedPos >= 0) {
                binding.vNpMinutes.setSelectedItemPosition(selectedPos, false)
                selectedPosition = selectedPos
            }

        } else {
            binding.vBtnStop.alpha = 0.5f
            binding.vBtnStop.isEnabled = false
        }
    }

    /**
     * The wheel gets right padding of 1.5 times the measured width of the last entry, "60", and
     * the minutes label gets left padding of 1.5 times its own text width. For example, if "60"
     * measures 24px, the wheel gets 36px of right padding.
     */
    private fun initCenterOffsets(binding: ActivityAudioTimerBinding) {
        val bounds = Rect()

        selectedTimePaint.getTextBounds(
            timerList.last(), 0, timerList.last().length, bounds
        )

        binding.vNpMinutes.setPadding(0, 0, (bounds.width() * 1.5).toInt(), 0)

        val numberText = binding.vTvMinutes.text.toString()

        // getTextBounds overwrites the shared bounds, so the earlier width has already been used
        // above.
        selectedTimePaint.getTextBounds(
            numberText, 0, numberText.length, bounds
        )

        binding.vTvMinutes.setPadding((bounds.width() * 1.5).toInt(), 0, 0, 0)
    }

    companion object {

        const val SELECTED = "SELECTED"
        const val RESULT_SELECTED = 69
        const val RESULT_STOP = 1

        /**
         * selectedTime must equal one of the timerList strings to be preselected, and a blank
         * value marks that no timer is set, which disables Stop.
         */
        fun getIntent(context: Context, selectedTime: String): Intent {
            return Intent(context, AudioTimerActivity::class.java).apply {
                putExtra(SELECTED, selectedTime)
            }
        }
    }
}
