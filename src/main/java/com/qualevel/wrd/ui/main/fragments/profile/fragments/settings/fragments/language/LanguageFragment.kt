/*
 * Shows the settings screen for one target language: its title, a delete button, a level-change
 * entry and a native-language entry. The target language comes from the fragment arguments, and a
 * LanguageViewModel bound to the layout supplies the values each click needs (baseLang,
 * langLevel). The view model is refreshed on every resume. A delete request goes to another
 * activity, and its outcome returns through onActivityResult. Navigation, divider colors and
 * warnings depend on whether the host is MainActivity or LanguageSelectorActivity.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.language

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentLanguageBinding
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.ui.base.BaseMvvmFragment
import com.qualevel.wrd.ui.deletelanguage.DeleteLanguageActivity
import com.qualevel.wrd.ui.languageselector.LanguageSelectorActivity
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.baselangedit.BaseLangEditActivity
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.levelchange.LevelChangeFragment
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.vibrateWarning

class LanguageFragment : BaseMvvmFragment() {
    companion object {
        private const val LANGUAGE_LEVEL = "LANGUAGE_LEVEL"
        private const val TARGET_LANGUAGE = "TARGET_LANGUAGE"
        /**
         * Both values are stored as Serializable arguments, so they are restored when the system
         * recreates the fragment; a fragment built without them falls back to the defaults below.
         */
        fun newInstance(
            targetLanguage: Language,
            languageLevel: LanguageLevel
        ) = LanguageFragment().apply {
            arguments = Bundle().apply {
                putSerializable(TARGET_LANGUAGE, targetLanguage)
                putSerializable(LANGUAGE_LEVEL, languageLevel)
            }
        }
    }

    private val viewModel: LanguageViewModel by viewModels()
    override fun getCurrentViewModel(): LanguageViewModel = viewModel

    /**
     * Resolved lazily on first access and cached; it becomes Language.ENGLISH when there are no
     * arguments or the stored value is not a Language.
     */
    private val targetLanguage: Language by lazy { arguments?.getSerializable(TARGET_LANGUAGE) as? Language ?: Language.ENGLISH }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = FragmentLanguageBinding
            .inflate(inflater, container, false)
            .apply {
                // Gives the layout's data-binding expressions access to the view model, so fields
                // bound there update without code here.
                this.viewModel = this@LanguageFragment.viewModel
            }

        changeDividerColors(binding)
        initClickListeners(binding)
        initEditModeObserver(binding)

        // nameId is a string resource id, so setText resolves it in the current locale.
        binding.vTvTitle.setText(targetLanguage.nameId)

        return binding.root
    }

    private fun changeDividerColors(binding: FragmentLanguageBinding) {
        // Only LanguageSelectorActivity recolors the dividers; in other hosts they keep the
        // layout's color.
        if (activity is LanguageSelectorActivity) {
            context?.let {
                val color = it.getColor(R.color.grey_100_fog_800)
                binding.vDivider1.setBackgroundColor(color)
                binding.vDivider2.setBackgroundColor(color)
            }
        }
    }

    private fun initEditModeObserver(binding: FragmentLanguageBinding) {
        // Observing with viewLifecycleOwner ties the observer to this view, so no stale binding is
        // touched after the view is destroyed. The delete button shows only while edit mode is
        // true.
        viewModel.editModeLiveData.observe(viewLifecycleOwner) {
            binding.vBtnDeleteLang.isVisible = it
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so values changed in BaseLangEditActivity or LevelChangeFragment
        // appear on return; it is skipped while the fragment has no context.
        context?.also { viewModel.onResume(it, targetLanguage) }

    }

    private fun initClickListeners(binding: FragmentLanguageBinding) {

        binding.vBtnBack.setSafeOnClickListener {
            activity?.onBackPressed()
        }

        binding.vBtnDeleteLang.setSafeOnClickListener {

            // The click does nothing while baseLang holds null.
            viewModel.baseLang.get()
                ?.also {
                    context?.also { ctx ->
                        val intent = DeleteLanguageActivity.getIntent(ctx, targetLanguage, it)
                        // The outcome arrives in onActivityResult under
                        // DeleteLanguageActivity.REQUEST_CODE.
                        startActivityForResultNoAnimation(intent, DeleteLanguageActivity.REQUEST_CODE)
                    }
                }

        }

        binding.vBtnLangLevel.setSafeOnClickListener {
            // The level screen opens only when langLevel holds a value.
            viewModel.langLevel.get()
                ?.also {
                    startFragment(LevelChangeFragment.newInstance(targetLanguage, it))
                }
        }

        binding.vBtnNativeLanguage.setSafeOnClickListener {
            viewModel.baseLang.get()
                ?.also {
                    context?.also { ctx ->
                        val intent = BaseLangEditActivity.getIntent(ctx, it, targetLanguage)
                        startActivity(intent)
                    }
                }
        }
    }

    private fun startFragment(fragment: Fragment) {
        activity?.also {
            // Only these two hosts can push fragments; under any other activity the click has no
            // effect.
            when (it) {
                is MainActivity -> {
                    it.startFragment(fragment)
                }
                is LanguageSelectorActivity -> {
                    it.startFragment(fragment)
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == DeleteLanguageActivity.REQUEST_CODE) {
            when (resultCode) {
                DeleteLanguageActivity.RESULT_ERROR -> {
                    data?.apply {
                        // The extra carries a string resource id; R.string.error_app_common is
                        // used when it is missing.
                        val toastMessageId = getIntExtra(
                            DeleteLanguageActivity.RESULT_ERROR_CODE_ID,
                            R.string.error_app_common
                        )
                        val activity = activity
                        // Warnings appear only under MainActivity; under LanguageSelectorActivity
                        // the error is not shown.
                        if (activity is MainActivity)
                            activity.showWarning(toastMessageId)
                    }
                }
                DeleteLanguageActivity.RESULT_DELETED -> {
                    // After a deletion the device vibrates and the screen closes, because its
                    // language no longer exists.
                    context?.vibrateWarning()
                    activity?.onBackPressed()
                }
            }
        }
    }
}
