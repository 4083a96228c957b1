/*
 * Lists the languages a learner can pick as a target for the base language passed in the intent,
 * then opens the level screen once one is chosen. onCreate sets the content view, asks the view
 * model to load the list, wires back navigation and observes state. A LangListUpdate fills the
 * RecyclerView, and a GoToLevel starts LanguageLevelActivity. The base language, source and any
 * intent data Uri are carried forward.
 */
package com.qualevel.wrd.ui.newlanguagepicker.targetlang

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityTargetLanguageBinding
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageItem
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.LangPairScreen
import com.qualevel.wrd.repo.LangPairSource
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.ui.newlanguagepicker.adapter.selectlanguage.SelectLanguageAdapter
import com.qualevel.wrd.ui.newlanguagepicker.adapter.selectlanguage.SelectLanguageDecorator
import com.qualevel.wrd.ui.newlanguagepicker.langlevel.LanguageLevelActivity
import com.qualevel.wrd.utils.extensions.dpToPx

class TargetLanguageActivity : BaseMvvmActivity() {

    companion object {
        private const val BASE_LANGUAGE = "BASE_LANGUAGE"
        private const val LANG_PAIR_SOURCE = "LANG_PAIR_SOURCE"

        /**
         * Builds the launch intent; data is set only when non-null, and goToLangLevel later
         * forwards it through intent.data.
         */
        fun getIntent(
            context: Context,
            baseLanguage: Language,
            langPairSource: LangPairSource,
            data: Uri? = null
        ) =
            Intent(context, TargetLanguageActivity::class.java).apply {
                putExtra(BASE_LANGUAGE, baseLanguage)
                putExtra(LANG_PAIR_SOURCE, langPairSource)

                if (data != null) {
                    setData(data)
                }
            }
    }

    /**
     * A missing or wrongly typed extra falls back to ENGLISH here and CREATING below, so the
     * screen still loads a list without getIntent.
     */
    private val baseLanguage by lazy { intent.getSerializableExtra(BASE_LANGUAGE) as? Language ?: Language.ENGLISH }
    private val langPairSource by lazy { intent.getSerializableExtra(LANG_PAIR_SOURCE) as? LangPairSource ?: LangPairSource.CREATING }

    private val viewModel: TargetLangViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {

        val binding = initBinding()

        super.onCreate(savedInstanceState)

        viewModel.onCreate(this, baseLanguage)

        initClickListeners(binding)
        initState(binding)
    }

    private fun initBinding(): ActivityTargetLanguageBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_target_language)
    }

    override fun onInsets(insets: Insets, rootView: View) {
        // The top padding clears the status bar, and the list's bottom padding is the bottom inset
        // plus 16dp converted to pixels, so the last row is not hidden under the navigation bar.
        rootView.setPadding(0, statusBarHeight, 0, 0)

        val vRvLanguages = findViewById<RecyclerView>(R.id.vRvLanguages)
        vRvLanguages.setPadding(
            0,
            vRvLanguages.paddingTop,
            0,
            insets.bottom + 16.dpToPx()
        )
    }

    private fun initClickListeners(binding: ActivityTargetLanguageBinding) {

        // The on-screen back button goes through the dispatcher, so it shares the analytics call
        // and exit animation with system back.
        binding.vBtnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        onBackPressedDispatcher.addCallback {
            AnalyticsRepo.onBackButtonLangPair(LangPairScreen.WANT_LEARN, langPairSource)

            // overridePendingTransition after finishing replaces the default exit with a slide to
            // the right.
            finishAfterTransition()
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
        }
    }

    private fun initState(binding: ActivityTargetLanguageBinding) {
        viewModel.state.observe(this) { state ->
            if (!state.isConsumed) {

                // The flag is stored on the state object itself, so the same value redelivered to
                // a new observer, as after recreation, is skipped rather than handled twice.
                state.isConsumed = true

                when (state) {

                    is TargetLangState.LangListUpdate -> {
                        initLanguageList(binding, state.langList)
                    }

                    is TargetLangState.GoToLevel -> {
                        goToLangLevel(state.selectedLang)
                    }
                }
            }
        }
    }

    private fun initLanguageList(binding: ActivityTargetLanguageBinding, langList: List<LanguageItem>) {
        // A new adapter and decoration are attached on each LangListUpdate, and a row click goes
        // back through the view model, which logs analytics and emits GoToLevel.
        binding.vRvLanguages.adapter =
            SelectLanguageAdapter(langList) { selectedLanguage ->
                viewModel.onLangSelected(selectedLanguage, langPairSource)
            }

        binding.vRvLanguages.addItemDecoration(SelectLanguageDecorator())
    }

    private fun goToLangLevel(targetLanguage: Language) {

        val options = ActivityOptions.makeCustomAnimation(
            this,
            R.anim.pull_in_right_no_delay,
            R.anim.push_out_left_no_delay
        )

        // Passes the target and base language, the source and this screen's Uri onward, with a
        // slide-left animation without delay.
        super.startActivity(
            LanguageLevelActivity.getIntent(
                this,
                targetLanguage,
                baseLanguage,
                langPairSource,
                intent.data
            ),
            options.toBundle()
        )
    }
}
