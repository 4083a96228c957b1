/*
 * Screen for choosing the base language paired with a given target language. Both languages arrive
 * as serializable intent extras built by getIntent. The list offers every base language except the
 * target and marks the current choice. Tapping a row vibrates, asks BaseLangEditViewModel to save
 * the pair, and closes the screen. The view model's finish signal also closes it when the save
 * callback fires.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.baselangedit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityEditBaseLanguageBinding
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageItem
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.ui.newlanguagepicker.adapter.basepicker.BaseLanguageAdapter
import com.qualevel.wrd.ui.newlanguagepicker.adapter.basepicker.BaseLanguageDividerDecorator
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.vibrateSuccess

class BaseLangEditActivity : BaseMvvmActivity() {

    /**
     * A missing extra, or one that is not a Language, falls back to ENGLISH; the same holds for
     * targetLanguage below.
     */
    private val selectedBaseLanguage by lazy {
        intent.getSerializableExtra(SELECTED_BASE_LANGUAGE) as? Language ?: Language.ENGLISH
    }
    private val targetLanguage by lazy {
        intent.getSerializableExtra(TARGET_LANGUAGE) as? Language ?: Language.ENGLISH
    }

    private val viewModel: BaseLangEditViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = initBinding()
        super.onCreate(savedInstanceState)
        initClickListeners(binding)
        initLangList(binding)
        viewModel.finish.observe(this) { finish() }
    }

    private fun initClickListeners(binding: ActivityEditBaseLanguageBinding) {
        binding.vBtnBack.setSafeOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun initLangList(binding: ActivityEditBaseLanguageBinding) {
        // Dropping the target stops the user from picking the language they are learning as its
        // own base. For example, with target X and selected ENGLISH, every base language but X is
        // listed and only ENGLISH is checked.
        val list = Language.baseLangs
            .filter { it != targetLanguage }
            .map { LanguageItem(it, it == selectedBaseLanguage) }

        val adapter = BaseLanguageAdapter(list) {
            vibrateSuccess()
            viewModel.editBaseLanguage(
                targetLanguage = targetLanguage,
                selectedBaseLanguage = it
            )
            // The screen closes right after the save request, without waiting for the repo
            // callback.
            finish()
        }
        binding.vRvBaseLanguage.adapter = adapter
        binding.vRvBaseLanguage.addItemDecoration(BaseLanguageDividerDecorator())
    }

    private fun initBinding(): ActivityEditBaseLanguageBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_edit_base_language)
    }

    companion object {
        /**
         * The extra keys are private, so this is the way to build a valid launch intent; the lazy
         * properties read these same keys back.
         */
        fun getIntent(
            context: Context,
            selectedBaseLanguage: Language,
            targetLanguage: Language
        ): Intent {
            return Intent(context, BaseLangEditActivity::class.java).apply {
                putExtra(SELECTED_BASE_LANGUAGE, selectedBaseLanguage)
                putExtra(TARGET_LANGUAGE, targetLanguage)
            }
        }

        private const val SELECTED_BASE_LANGUAGE = "SELECTED_BASE_LANGUAGE"
        private const val TARGET_LANGUAGE = "TARGET_LANGUAGE"
    }
}
