/*
 * Shows a bottom-sheet confirmation in one of two layouts, picked by the boolean extra that
 * getIntent writes: a close prompt with close, save and discard buttons, or a delete prompt with
 * close, cancel and delete buttons. onCreate inflates the chosen layout, runs the base onCreate,
 * then wires the buttons of that layout. Every button ends with animateClose; save, discard and
 * delete first set one of the companion's result codes, which the launching screen reads in its
 * activity-result callback.
 */
package com.qualevel.wrd.ui.createcustompack.confirmclose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.core.graphics.Insets
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityConfirmCloseBinding
import com.qualevel.wrd.databinding.ActivityConfirmDeleteBinding
import com.qualevel.wrd.ui.base.BaseBottomSheetActivity
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener

import kotlin.math.max

class ConfirmCloseActivity : BaseBottomSheetActivity() {

    /**
     * Read once on first use; a missing intent or a missing extra both give false, which selects
     * the close prompt.
     */
    private val isDeleteRequest: Boolean by lazy {
        intent?.getBooleanExtra(DELETE_REQUEST, false) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding: ViewDataBinding = if (isDeleteRequest) {
            initDeleteBinding()
        } else {
            initCloseBinding()
        }
        // The content view is set before the base onCreate, so the layout is already in place when
        // that call runs.
        super.onCreate(savedInstanceState)

        if (isDeleteRequest) {
            // The casts hold because the same isDeleteRequest value picked the layout above; the
            // two branches must stay in step.
            initDeleteClickListeners(binding as ActivityConfirmDeleteBinding)
        } else {
            initCloseClickListeners(binding as ActivityConfirmCloseBinding)
        }
    }

    private fun initDeleteBinding(): ActivityConfirmDeleteBinding {
        return DataBindingUtil.setContentView<ActivityConfirmDeleteBinding>(
            this, R.layout.activity_confirm_delete
        )
    }

    private fun initCloseBinding(): ActivityConfirmCloseBinding {
        return DataBindingUtil.setContentView<ActivityConfirmCloseBinding>(
            this, R.layout.activity_confirm_close
        )
    }

    override fun onBottomSheetInsets(insets: Insets, bottomSheet: View) {
        // Bottom padding is the larger of the system bottom inset and dpToPx(74); the safe call
        // skips padding when the current layout has no vBottomSheet.
        findViewById<LinearLayout>(R.id.vBottomSheet)?.setPadding(
            0,
            0,
            0,
            max(insets.bottom, dpToPx(74))
        )
    }

    private fun initCloseClickListeners(binding: ActivityConfirmCloseBinding) {
        // Close and cancel set no result, so the caller receives Android's default
        // RESULT_CANCELED.
        binding.vBtnClose.setSafeOnClickListener { animateClose() }

        binding.vBtnSave.setSafeOnClickListener {
            setResult(RESULT_SAVE)
            animateClose()
        }

        binding.vBtnDiscard.setSafeOnClickListener {
            setResult(RESULT_DISCARD)
            animateClose()
        }
    }

    private fun initDeleteClickListeners(binding: ActivityConfirmDeleteBinding) {
        binding.vBtnClose.setSafeOnClickListener { animateClose() }

        binding.vBtnCancel.setSafeOnClickListener { animateClose() }

        binding.vBtnDelete.setSafeOnClickListener {
            setResult(RESULT_DELETE)
            animateClose()
        }
    }


    companion object {
        private const val DELETE_REQUEST = "DELETE_REQUEST"

        /**
         * These codes differ from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell
         * them apart from a plain dismissal.
         */
        const val RESULT_DISCARD = 420
        const val RESULT_SAVE = 69
        const val RESULT_DELETE = 489


        fun getIntent(context: Context, isDeleteRequest: Boolean): Intent {
            return Intent(context, ConfirmCloseActivity::class.java).apply {
                putExtra(DELETE_REQUEST, isDeleteRequest)
            }
        }
    }
}
