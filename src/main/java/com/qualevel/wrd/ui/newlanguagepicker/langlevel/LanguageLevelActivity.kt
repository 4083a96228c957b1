/*
 * Shows the screen where the user picks a proficiency level for a chosen language and passes that
 * choice to LanguageLevelViewModel. The two languages and the pair source arrive as intent extras
 * built by getIntent and are read lazily, falling back to English and CREATING. Tapping a level
 * row clears every checkmark and then asks the view model to select that level; the Next button
 * enters a loading state and calls onNextClicked. Results come back as LanguageLevelAction events
 * on langLevelAction. The observer handles each one once, turning it into a toast, navigation, a
 * change to the Next button's visibility or a sliding no-internet banner.
 */
package com.qualevel.wrd.ui.newlanguagepicker.langlevel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.databinding.DataBindingUtil

import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityLanguageLevelBinding
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.LangPairScreen
import com.qualevel.wrd.repo.LangPairSource
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.ui.subscription.SubscriptionActivity
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.vibrateError
import com.qualevel.wrd.utils.extensions.vibrateSuccess
import com.qualevel.wrd.utils.extensions.visible

class LanguageLevelActivity : BaseMvvmActivity() {

    companion object {

        private const val SELECTED_LANGUAGE = "SELECTED_LANGUAGE"
        private const val BASE_LANGUAGE = "BASE_LANGUAGE"
        private const val LANG_PAIR_SOURCE = "LANG_PAIR_SOURCE"

        /**
         * The languages and source are stored as Serializable extras and read back with
         * getSerializableExtra. The optional Uri is set as the intent's data only when one is
         * given. The whole intent is later handed to onNextClicked.
         */
        fun getIntent(
            context: Context,
            selectedLanguage: Language,
            baseLanguage: Language,
            langPairSource: LangPairSource,
            data: Uri? = null,
        ): Intent =
            Intent(context, LanguageLevelActivity::class.java).apply {
                putExtra(SELECTED_LANGUAGE, selectedLanguage)
                putExtra(BASE_LANGUAGE, baseLanguage)
                putExtra(LANG_PAIR_SOURCE, langPairSource)
                if (data != null) {
                    this.data = data
                }
            }
    }

    private val selectedLanguage: Language by lazy {
        // A missing extra yields null, which falls back to Language.ENGLISH.
        intent.getSerializableExtra(SELECTED_LANGUAGE) as Language? ?: Language.ENGLISH
    }

    private val baseLanguage: Language by lazy {
        intent.getSerializableExtra(BASE_LANGUAGE) as Language? ?: Language.ENGLISH
    }

    private val langPairSource: LangPairSource by lazy {
        intent.getSerializableExtra(LANG_PAIR_SOURCE) as? LangPairSource ?: LangPairSource.CREATING
    }

    private val viewModel: LanguageLevelViewModel by viewModels()

    /**
     * Stops repeated NoInternetWarning events from restarting the banner while it is on screen. It
     * is cleared only when the slide-out animation ends.
     */
    private var isNoInternetWarningVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated before super.onCreate, so it already exists when the base class's
        // onCreate runs.
        val binding: ActivityLanguageLevelBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_language_level)
        super.onCreate(savedInstanceState)

        initOnClickListeners(binding)
        initTextFields(binding)

        initAction(binding)
    }

    private fun initAction(binding: ActivityLanguageLevelBinding) {
        // LiveData hands its latest value to an observer again, for example after a configuration
        // change. Checking and then setting isConsumed first makes each action take effect only
        // once.
        viewModel.langLevelAction.observe(this) { action ->
            if (!action.isConsumed) {
                action.isConsumed = true

                when (action) {
                    is LanguageLevelAction.Toast -> {
                        // Ends the loading state started by Next, so the button can be pressed
                        // again after the message.
                        stopLoading(binding)
                        Toast.makeText(this, action.textId, Toast.LENGTH_SHORT).show()
                    }

                    is LanguageLevelAction.GoToMain -> {
                        goToMainActivity()
                    }

                    is LanguageLevelAction.GoToSubscription -> {
                        goToSubscriptionsActivity(action.newLangCode, action.fromOnboarding)
                    }
                    is LanguageLevelAction.NoInternetWarning -> {
                        showNoInternetWarning(binding)
                    }

                    is LanguageLevelAction.OnLevelDeselected -> {
                        binding.vBtnNext.gone()
                    }

                    is LanguageLevelAction.OnLevelSelected -> {
                        // The action carries the checkmark view itself, so the view model chooses
                        // which checkmark appears after hideAllCheckmarks has hidden all three.
                        binding.vBtnNext.visible()
                        action.selectedCheckMark.visible()
                    }
                }
            }
        }
    }

    override fun onInsets(insets: Insets, rootView: View) {
        super.onInsets(insets, rootView)

        // Places the banner's resting position below the status bar, with a top margin of
        // statusBarHeight plus 11 dp. The slide-out distance in showNoInternetWarning uses the
        // same offset.
        findViewById<View>(R.id.vTvNoInternetWarning).apply {
            (layoutParams as FrameLayout.LayoutParams).apply {
                topMargin = statusBarHeight + 11.dpToPx()
                // Assigning the modified params back makes the view apply the new margin.
                layoutParams = this
            }
        }
    }

    private fun initOnClickListeners(binding: ActivityLanguageLevelBinding) {
        binding.vBtnBack.setOnClickListener { onBackPressed() }

        binding.vLlAdvanced.setOnClickListener {
            onLevelSelected(
                binding,
                LanguageLevel.ADVANCED,
                binding.vIvCheckmarkAdvanced
            )
        }

        binding.vLlIntermediate.setOnClickListener {
            onLevelSelected(
                binding,
                LanguageLevel.INTERMEDIATE,
                binding.vIvCheckmarkIntermediate
            )
        }

        binding.vLlBeginner.setOnClickListener {
            onLevelSelected(
                binding,
                LanguageLevel.BEGINNER,
                binding.vIvCheckmarkBeginner
            )
        }

        binding.vBtnNext.setOnClickListener {
            // Clicks on Next stay disabled until stopLoading runs, so a double tap cannot call
            // onNextClicked twice.
            startLoading(binding)

            viewModel.onNextClicked(
                baseLanguage,
                langPairSource,
                selectedLanguage,
                intent
            )
        }
    }

    private fun onLevelSelected(
        binding: ActivityLanguageLevelBinding,
        level: LanguageLevel,
        checkmark: View,
    ) {
        // Hiding every checkmark first stops a previously chosen row from staying marked.
        hideAllCheckmarks(binding)
        viewModel.onLevelSelected(level, checkmark)
    }

    override fun onBackPressed() {
        // Logs the back press for this screen together with the pair source before the normal back
        // handling runs.
        AnalyticsRepo.onBackButtonLangPair(LangPairScreen.MY_LEVEL, langPairSource)
        super.onBackPressed()
    }

    private fun initTextFields(binding: ActivityLanguageLevelBinding) {
        binding.vTvLanguageLevel.text = getString(
            R.string.createAccount_lang_level_title,
            getString(selectedLanguage.specialNameId)
        )
    }

    private fun startLoading(binding: ActivityLanguageLevelBinding) {
        binding.vTvStart.gone()
        binding.vPbLoading.visible()

        binding.vBtnNext.isClickable = false
    }

    private fun stopLoading(binding: ActivityLanguageLevelBinding) {
        // Acts only while the progress bar is visible, so calling it from Toast or
        // NoInternetWarning without a prior Next press changes nothing.
        if (binding.vPbLoading.visibility == View.VISIBLE) {
            binding.vTvStart.visible()
            binding.vPbLoading.gone()

            binding.vBtnNext.isClickable = true
        }
    }

    private fun goToMainActivity() {
        vibrateSuccess()
        startActivityLongDelay(MainActivity.getIntent(this))
        // Finishing removes this screen from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    private fun goToSubscriptionsActivity(newLangCode: String, fromOnboarding: Boolean) {
        startActivity(
            SubscriptionActivity.getIntent(
                this,
                if (fromOnboarding) PayWallType.ONBOARDING else PayWallType.LANGUAGES,
                true,
                newLangCode = newLangCode
            )
        )
        finish()
    }

    private fun hideAllCheckmarks(binding: ActivityLanguageLevelBinding) {
        binding.vIvCheckmarkAdvanced.gone()
        binding.vIvCheckmarkIntermediate.gone()
        binding.vIvCheckmarkBeginner.gone()
    }

    private fun showNoInternetWarning(binding: ActivityLanguageLevelBinding) {
        stopLoading(binding)

        if (!isNoInternetWarningVisible) {
            isNoInternetWarningVisible = true
            // Slides the banner to translationY 0, its laid-out position, and vibrates once it
            // arrives.
            binding.vTvNoInternetWarning.animate()
                .translationY(0f)
                .withEndAction { vibrateError() }

            // Slide the warning back out after it has been shown for a while
            Handler(Looper.getMainLooper()).postDelayed({
                // The banner moves up by its own height plus the status bar and 11 dp, the full
                // distance to the screen top. For example, an 80 px banner with a 24 px bar and 11
                // dp at 33 px ends at -137 px, fully off screen.
                binding.vTvNoInternetWarning.animate()
                    .translationY(
                        -(
                                binding.vTvNoInternetWarning.measuredHeight +
                                        statusBarHeight +
                                        11.dpToPx()
                                )
                            .toFloat()
                    )
                    .withEndAction {
                        // Only after the slide-out finishes can a new NoInternetWarning show the
                        // banner again.
                        isNoInternetWarningVisible = false
                    }
            }, 3000L)
        }
    }
}
