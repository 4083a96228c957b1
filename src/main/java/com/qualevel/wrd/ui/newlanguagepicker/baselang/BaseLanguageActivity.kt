/*
 * Runs a screen where the user picks a base language and then moves on to the target-language
 * screen. onCreate binds the layout, then sets up the list, the click listeners and the state
 * observer. The view model emits BaseLangState values, and each one is handled once.
 * LangListUpdate swaps in a new adapter, GoToTarget opens TargetLanguageActivity, and Finish hides
 * the loading overlay and closes. A back press shows that overlay and leaves the outcome to the
 * view model.
 */
package com.qualevel.wrd.ui.newlanguagepicker.baselang

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityBaseLanguageBinding
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageItem
import com.qualevel.wrd.repo.LangPairSource
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.ui.newlanguagepicker.adapter.selectlanguage.SelectLanguageAdapter
import com.qualevel.wrd.ui.newlanguagepicker.adapter.selectlanguage.SelectLanguageDecorator
import com.qualevel.wrd.ui.newlanguagepicker.targetlang.TargetLanguageActivity
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.visible

class BaseLanguageActivity : BaseMvvmActivity() {

    private val viewModel by viewModels<BaseLanguageViewModel>()
    private val langPairSource by lazy {
        // Falls back to CREATING when the extra is absent or is not a LangPairSource.
        intent.getSerializableExtra(LANG_PAIR_SOURCE) as? LangPairSource ?: LangPairSource.CREATING
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        val binding = initBinding()
        super.onCreate(savedInstanceState)
        initList(binding!!)
        initClickListeners(binding)
        initState(binding)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume(this)
    }

    private fun initBinding(): ActivityBaseLanguageBinding? {
        return DataBindingUtil.setContentView<ActivityBaseLanguageBinding>(
            this,
            R.layout.activity_base_language
        )
    }

    /**
     * The back button is pushed below the top inset, and the bottom spacer is sized against the
     * bottom inset.
     */
    override fun onInsets(insets: Insets, rootView: View) {
        findViewById<View>(R.id.vBtnBack).updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.top
        }
        findViewById<View>(R.id.vBottomSpacer).updateLayoutParams<ViewGroup.LayoutParams> {
            // Keep at least a minimal gap above the system bottom inset
            val bottomSpacerSpace = 72.dpToPx() - insets.bottom
            val minBottomSpace = 10.dpToPx()
            // The spacer is normally 72dp, but it never leaves less than 10dp above the inset.
            // With a 70dp inset, 72-70=2 is under 10, so the height becomes 10+70=80dp. With a
            // 24dp inset, 48 is at least 10, so the height stays 72dp.
            height = if (bottomSpacerSpace < minBottomSpace) minBottomSpace + insets.bottom else 72.dpToPx()
        }
    }

    /**
     * Turning off change animations stops changed rows from cross-fading when they rebind after a
     * selection.
     */
    private fun initList(binding: ActivityBaseLanguageBinding) {
        binding.vRvLanguages.addItemDecoration(SelectLanguageDecorator())
        (binding.vRvLanguages.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun initState(binding: ActivityBaseLanguageBinding) {
        viewModel.state.observe(this) { state ->
            if (state.isConsumed) return@observe
            // LiveData hands its latest value to the observer again when it becomes active, so the
            // state is marked consumed before it is handled and a repeat delivery is ignored.
            state.isConsumed = true
            when (state) {
                is BaseLangState.Finish -> {
                    stopLoading(binding)
                    finish()
                }
                is BaseLangState.LangListUpdate -> setLangList(binding, state.langList)
                is BaseLangState.GoToTarget -> goToTargetLang(state.selectedLang)
            }
        }
    }

    private fun setLangList(binding: ActivityBaseLanguageBinding, list: List<LanguageItem>) {
        // Each list update builds a new adapter. Selection is read from
        // viewModel.selectedLangLiveData, and a tapped row index is passed to onLangSelected.
        binding.vRvLanguages.adapter =
            SelectLanguageAdapter(list, true, this, viewModel.selectedLangLiveData) { index ->
                viewModel.onLangSelected(index)
            }
    }

    private fun initClickListeners(binding: ActivityBaseLanguageBinding) {
        onBackPressedDispatcher.addCallback {
            // The overlay stays up until a Finish state calls stopLoading.
            startLoading(binding)
            viewModel.onBackPressed(this@BaseLanguageActivity, langPairSource)
        }
        binding.vBtnNext.setSafeOnClickListener {
            viewModel.onNextPressed(langPairSource, this)
        }

        binding.vBtnBack.setOnClickListener {
            // Goes through the dispatcher so that the on-screen button runs the same callback as
            // the system back.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun goToTargetLang(selectedLang: Language) {
        val options = ActivityOptions.makeCustomAnimation(
            this,
            R.anim.pull_in_right_no_delay,
            R.anim.push_out_left_no_delay
        )
        // Forwards the pair source and this intent's data URI, and slides the new screen in from
        // the right.
        super.startActivity(
            TargetLanguageActivity.getIntent(this, selectedLang, langPairSource, intent.data),
            options.toBundle()
        )
    }

    private fun startLoading(binding: ActivityBaseLanguageBinding) {
        // Views are made visible first so the fade-in can be seen, reaching 0.8 alpha over 250ms.
        binding.vGreyBg.visible()
        binding.vGreyBg.animate().alpha(0.8f).setDuration(250)

        binding.vPbLoading.visible()
        binding.vPbLoading.animate().alpha(1f).setDuration(250)
    }

    private fun stopLoading(binding: ActivityBaseLanguageBinding) {
        binding.vGreyBg.animate().alpha(0f).withEndAction {
            // gone() runs only in the end action, so the view fades out fully before it leaves the
            // layout.
            binding.vGreyBg.gone()
        }.setDuration(250)

        binding.vPbLoading.animate().alpha(0f).withEndAction {
            binding.vPbLoading.gone()
        }.setDuration(250)
    }

    override fun finish() {
        super.finish()
        // The slide-out transition applies only when the caller passed slideFinish=true. Otherwise
        // the default transition is kept.
        if (intent.getBooleanExtra(SLIDE_FINISH, false)) {
            overridePendingTransition(R.anim.no_animation, R.anim.push_out_right)
        }
    }

    companion object {
        private const val LANG_PAIR_SOURCE = "LANG_PAIR_SOURCE"
        private const val SLIDE_FINISH = "SLIDE_FINISH"
        fun getIntent(
            context: Context,
            langPairSource: LangPairSource,
            slideFinish: Boolean = false,
            data: Uri? = null
        ) =
            Intent(context, BaseLanguageActivity::class.java).apply {
                putExtra(LANG_PAIR_SOURCE, langPairSource)
                putExtra(SLIDE_FINISH, slideFinish)
                // The intent data is set only when a URI is given.
                data?.let {
                    this.data = it
                }
            }
    }
}
