/*
 * Shows the user's learning languages as a list with edit and done controls, an add-language
 * button and links to the app-language and downloaded-sounds screens. The fragment is a passive
 * view for MyLanguagesPresenter. onCreateView wires clicks, picks the divider colour and then
 * calls presenter.onCreate, and the presenter drives the screen back through initList,
 * setLanguages, the show and hide methods, goToLang and showDeleteBottomSheet. The host activity
 * changes behaviour: inside LanguageSelectorActivity the dividers are recoloured and list touches
 * toggle dragging, and navigation goes to whichever of the two known activities hosts it. Because
 * binding is cleared in onDestroyView, view calls after that do nothing through their safe calls.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.mylanguages

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentMyLanguagesBinding
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.model.LearningLanguage
import com.qualevel.wrd.repo.LangPairSource
import com.qualevel.wrd.ui.base.BaseMvpFragment
import com.qualevel.wrd.ui.deletelanguage.DeleteLanguageActivity
import com.qualevel.wrd.ui.languageselector.LanguageSelectorActivity
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.applang.AppLanguageFragment
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.downloadedsounds.DownloadedSoundsFragment
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.language.LanguageFragment
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.mylanguages.adapter.MyLanguagesAdapter
import com.qualevel.wrd.ui.newlanguagepicker.baselang.BaseLanguageActivity
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.visible
import io.reactivex.Observable

class MyLanguagesFragment : BaseMvpFragment(), MyLanguagesView {

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every view method reaches
     * widgets through safe calls.
     */
    private var binding: FragmentMyLanguagesBinding? = null
    /**
     * Created only in initList; until then setLanguages drops its items because adapter?.setItems
     * is skipped.
     */
    private var adapter: MyLanguagesAdapter? = null
    /**
     * Chosen in initDividerColors, which runs before presenter.onCreate, and handed to the adapter
     * when initList builds it; it stays transparent when there is no context.
     */
    private var dividerColor = Color.TRANSPARENT

    /**
     * Assigned through MyLanguagesFragment$$PresentersBinder, which creates a MyLanguagesPresenter
     * for this field.
     */
    @InjectPresenter
    lateinit var presenter: MyLanguagesPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentMyLanguagesBinding.inflate(inflater, container, false)
        this.binding = binding
        initClickListeners(binding)
        // The divider colour must be set before presenter.onCreate below, so that an adapter built
        // from that call gets the chosen colour rather than the transparent default.
        initDividerColors(binding)

        // Skipped when the fragment has no activity; the presenter receives the activity itself.
        activity?.let { presenter.onCreate(it) }
        return binding.root
    }

    private fun initDividerColors(binding: FragmentMyLanguagesBinding) {
        // Inside LanguageSelectorActivity, the two static dividers turn grey_100_fog_800, touch
        // listeners are installed, and the adapter colour is fog_800. Under any other host only
        // the adapter colour changes, to grey_100_fog_900.
        dividerColor = if (getActivity() is LanguageSelectorActivity) {
            changeDividerColors(binding)
            initTouchListeners(binding)
            context?.getColor(R.color.grey_100_fog_800) ?: Color.TRANSPARENT
        } else {
            context?.getColor(R.color.grey_100_fog_900) ?: Color.TRANSPARENT
        }
    }

    // Blocks the selector's drag while the user touches the list, re-enables it on release
    private fun initTouchListeners(binding: FragmentMyLanguagesBinding) {
        val touchListener = View.OnTouchListener { _: View?, event: MotionEvent ->
            val activity: LanguageSelectorActivity? =
                this.activity as? LanguageSelectorActivity
            // Only a primary or secondary pointer release, or a cancelled gesture, re-enables
            // dragging. Every other action, including moves, keeps it disabled.
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_POINTER_UP ||
                event.action == MotionEvent.ACTION_CANCEL) {
                activity?.enableDrag()
            } else {
                activity?.disableDrag()
            }
            // Returning false leaves the event unconsumed, so the list and the scroll view still
            // scroll and take clicks.
            false
        }
        binding.vRvMyLanguages.setOnTouchListener(touchListener)
        // The same listener is set on both the list and the scroll view, so touching either one
        // affects dragging.
        binding.vScrollView.setOnTouchListener(touchListener)
    }

    private fun changeDividerColors(binding: FragmentMyLanguagesBinding) {
        context?.getColor(R.color.grey_100_fog_800)?.let {
            binding.vAddDivider.setBackgroundColor(it)
            binding.vAppLangDivider.setBackgroundColor(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. Work the presenter launches in lifecycleScope is cancelled when
        // the fragment's lifecycle is destroyed.
        presenter.onResume(lifecycleScope)
    }

    private fun initClickListeners(binding: FragmentMyLanguagesBinding) {
        binding.run {
            vBtnBack.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            vBtnAppLang.setOnClickListener { startFragment(AppLanguageFragment.newInstance()) }
            vBtnDownloadedSounds.setOnClickListener {
                startFragment(DownloadedSoundsFragment.newInstance())
            }
            vBtnAddLanguage.setOnClickListener { showLanguagePicker() }
            // Edit and Done only notify the presenter, which then sets the buttons' visibility
            // through showEditModeButton, hideEditModeButton, showDoneButton and hideDoneButton.
            vBtnEdit.setOnClickListener { presenter.onEditClicked() }
            vBtnDone.setOnClickListener { presenter.onDoneClicked() }
        }
    }

    override fun setAppLang(@StringRes langNameId: Int) {
        binding?.vTvAppLang?.setText(langNameId)
    }

    /**
     * The click lambda forwards the base language, target language and level unchanged to the
     * presenter. editModeObservable passes straight through to the adapter.
     */
    override fun initList(editModeObservable: Observable<Boolean>) {
        adapter = MyLanguagesAdapter(
            { baseLang, targetLang, level ->
                presenter.onLanguageClicked(
                    baseLang,
                    targetLang,
                    level
                )
            },
            editModeObservable,
            dividerColor
        )
        binding?.vRvMyLanguages?.adapter = adapter
    }

    override fun goToLang(targetLanguage: Language, languageLevel: LanguageLevel) {
        startFragment(
            LanguageFragment.newInstance(
                targetLanguage,
                languageLevel
            )
        )
    }

    private fun startFragment(fragment: Fragment) {
        // Only MainActivity and LanguageSelectorActivity can open screens; under any other host
        // the call does nothing.
        if (activity is MainActivity) {
            (activity as? MainActivity)?.startFragment(fragment)
        } else {
            (activity as? LanguageSelectorActivity)?.startFragment(
                fragment
            )
        }
    }

    /**
     * Opens DeleteLanguageActivity for a result with REQUEST_CODE, which onActivityResult below
     * handles. Nothing happens without a context.
     */
    override fun showDeleteBottomSheet(targetLanguage: Language, baseLanguage: Language) {
        context?.run {
            startActivityForResultNoAnimation(
                DeleteLanguageActivity.getIntent(
                    this,
                    targetLanguage,
                    baseLanguage
                ), DeleteLanguageActivity.REQUEST_CODE
            )
        }
    }

    override fun setLanguages(languages: List<LearningLanguage>) {
        adapter?.setItems(languages)
        // With 5 entries in Language.targetLangs, a user learning 4 languages sees the add button
        // and its divider, while a user learning all 5 does not.
        val showAddLayout = languages.size < Language.targetLangs.size
        binding?.apply {
            vBtnAddLanguage.visibility = if (showAddLayout) View.VISIBLE else View.GONE
            vAddDivider.visibility = if (showAddLayout) View.VISIBLE else View.GONE
        }
    }

    private fun showLanguagePicker() {
        context?.run {
            startActivity(
                BaseLanguageActivity.getIntent(
                    this,
                    LangPairSource.MY_LANGS
                )
            )
        }
    }

    override fun showEditModeButton(doneClicked: Boolean) {
        // Never hides the button. It shows it when Done was clicked or when the Done button is not
        // visible. A call with doneClicked false while Done is visible leaves Edit as it was.
        if (doneClicked || binding?.vBtnDone?.visibility != View.VISIBLE) {
            binding?.vBtnEdit?.visible()
        }
    }

    override fun hideEditModeButton() {
        binding?.vBtnEdit?.gone()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_DELETED hands off to the presenter. RESULT_ERROR reads a string resource id and
        // falls back to error_app_common when the extra is missing. Any other result code is
        // ignored.
        when (requestCode) {
            DeleteLanguageActivity.REQUEST_CODE -> {
                // Result codes returned by DeleteLanguageActivity
                when (resultCode) {
                    DeleteLanguageActivity.RESULT_DELETED -> {
                        presenter.onLangDeleted()
                    }
                    DeleteLanguageActivity.RESULT_ERROR -> {
                        // An error result without data shows nothing. With data, the warning
                        // appears only when the host is MainActivity.
                        if (data != null) {
                            val resultErrorCodeId: Int =
                                data.getIntExtra(
                                    DeleteLanguageActivity.RESULT_ERROR_CODE_ID,
                                    R.string.error_app_common
                                )
                            (activity as? MainActivity)
                                ?.showWarning(resultErrorCodeId)
                        }
                    }
                }
            }
        }
    }

    override fun showDoneButton() {
        binding?.vBtnDone?.visible()
    }

    override fun hideDoneButton() {
        binding?.vBtnDone?.gone()
    }

    companion object {
        /**
         * Takes no arguments; all state comes from the presenter once the view is created.
         */
        fun newInstance(): MyLanguagesFragment = MyLanguagesFragment()
    }
}
