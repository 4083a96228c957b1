/*
 * Shows a bottom-sheet confirmation for deleting one language pair and reports the outcome to the
 * activity that started it. The languages arrive as intent extras, and the delete button passes
 * them to DeleteLanguageViewModel. Its three LiveData streams drive the screen: loading fades an
 * overlay in or out, an error returns RESULT_ERROR with a string resource id, and exit returns
 * RESULT_DELETED. Cancel, error and success all end through animateClose.
 */
package com.qualevel.wrd.ui.deletelanguage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityDeleteLanguageBinding
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.ui.base.BaseBottomSheetActivity
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.visible

class DeleteLanguageActivity : BaseBottomSheetActivity() {

    companion object {
        private const val TARGET_LANGUAGE = "TARGET_LANGUAGE"
        private const val BASE_LANGUAGE = "BASE_LANGUAGE"

        /**
         * Extra key under which an error result carries the string resource id of the message to
         * show.
         */
        const val RESULT_ERROR_CODE_ID = "RESULT_ERROR_CODE_ID"

        /**
         * Builds the launch intent; both languages go in as Serializable extras, which the lazy
         * fields below read back.
         */
        fun getIntent(context: Context, targetLanguage: Language, baseLanguage: Language) =
            Intent(context, DeleteLanguageActivity::class.java).apply {
                putExtra(TARGET_LANGUAGE, targetLanguage)
                putExtra(BASE_LANGUAGE, baseLanguage)
            }

        const val REQUEST_CODE = 0

        /**
         * Result codes set by the observers below; the caller tells a deletion from an error by
         * comparing resultCode against them.
         */
        const val RESULT_DELETED = 69

        const val RESULT_ERROR = 42
    }

    private val viewModel: DeleteLanguageViewModel by viewModels()

    /**
     * Read on first use; a missing extra, or one that is not a Language, yields ENGLISH instead of
     * failing.
     */
    private val targetLanguage by lazy {
        intent?.getSerializableExtra(TARGET_LANGUAGE) as? Language ?: Language.ENGLISH
    }

    private val baseLanguage by lazy {
        intent?.getSerializableExtra(BASE_LANGUAGE) as? Language ?: Language.ENGLISH
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = initBinding()
        super.onCreate(savedInstanceState)//keep this line here
        initClickListeners(binding)
        initObservers(binding)
        binding.vTvTitle.text =
            getString(R.string.delete_language_title, getString(targetLanguage.nameId))
    }

    private fun initBinding() = DataBindingUtil.setContentView<ActivityDeleteLanguageBinding>(
        this,
        R.layout.activity_delete_language
    )

    private fun initClickListeners(binding: ActivityDeleteLanguageBinding) {

        binding.vBtnDelete.setSafeOnClickListener {
            viewModel.deleteLanguage(this, targetLanguage, baseLanguage)
        }

        binding.vBtnCancel.setSafeOnClickListener {
            animateClose()
        }
    }

    private fun initObservers(binding: ActivityDeleteLanguageBinding) {

        // Reuses this activity's own intent as the result data, so the caller reads the resource
        // id under RESULT_ERROR_CODE_ID.
        viewModel.errorLiveData.observe(this) {
            intent.putExtra(RESULT_ERROR_CODE_ID, it)
            setResult(RESULT_ERROR, intent)
            animateClose()
        }

        viewModel.loadingLiveData.observe(this) {
            if (it) {
                binding.vOverlay.visible()
                binding.vOverlay.animate().alpha(1f)
            } else {
                // Fade out first, then take the overlay out of layout in the end action so it no
                // longer covers the sheet.
                binding.vOverlay.animate().alpha(0f).withEndAction {
                    binding.vOverlay.gone()
                }
            }
        }

        // The view model never posts loading false on success, so this observer fades the overlay
        // out itself before closing.
        viewModel.exitLiveData.observe(this) {
            setResult(RESULT_DELETED)
            binding.vOverlay.animate().alpha(0f).withEndAction {
                binding.vOverlay.gone()
            }
            animateClose()
        }

    }

}
