/*
 * Shows the user's language list and sends taps either to the hosting activity or to new screens.
 * onCreateView inflates the binding, attaches the adapter, wires the click and touch listeners,
 * and observes three view model streams tied to the view lifecycle: one-shot states, the language
 * list and the user status. Selections go from the adapter callback into the view model, and the
 * view model's state decides whether to close or open the paywall. onResume is forwarded to the
 * view model, and onDestroyView detaches the adapter before dropping the binding.
 */
package com.qualevel.wrd.ui.languageselector.selectorlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels

import com.qualevel.wrd.databinding.FragmentLanguageSelectorBinding
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.repo.LangPairSource
import com.qualevel.wrd.ui.base.BaseMvvmFragment
import com.qualevel.wrd.ui.languageselector.LanguageSelectorActivity
import com.qualevel.wrd.ui.languageselector.selectorlist.adapter.LangSelectorAdapter
import com.qualevel.wrd.ui.newlanguagepicker.baselang.BaseLanguageActivity
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.ui.subscription.SubscriptionActivity
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.visible

class LanguageSelectorListFragment : BaseMvvmFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the helpers take it as a parameter.
     */
    private var binding: FragmentLanguageSelectorBinding? = null
    private val viewModel: LanguageSelectorListViewModel by viewModels()

    /**
     * Built once per fragment instance, so the same adapter is reattached after the view is
     * recreated. It reads the view model's selected-language LiveData and reports each tap to
     * onLangSelected.
     */
    val adapter: LangSelectorAdapter by lazy {
        LangSelectorAdapter(viewModel.selectedLangLiveData) {
            viewModel.onLangSelected(it)
        }
    }

    companion object {
        fun newInstance(): LanguageSelectorListFragment =
            LanguageSelectorListFragment()
    }

    override fun getCurrentViewModel(): LanguageSelectorListViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLanguageSelectorBinding.inflate(inflater, container, false)
        initLangList(binding!!)
        initClickListeners(binding!!)
        // These observers use viewLifecycleOwner, so they are removed with the view and registered
        // again on the next onCreateView.
        initState()
        initLangListObserver()
        initUserStatusObserver(binding!!)
        initTouchListeners(binding!!)
        return binding?.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view and would keep the old list through its observer.
        binding?.vRvLanguages?.adapter = null
        super.onDestroyView()
        // Cleared last so the destroyed view hierarchy is no longer held.
        binding = null
    }

    // Lets the hosting activity stop dragging while the user touches the list
    private fun initTouchListeners(b: FragmentLanguageSelectorBinding) {
        // Every action other than ACTION_UP, ACTION_POINTER_UP or ACTION_CANCEL, including moves,
        // keeps drag disabled.
        val listener = View.OnTouchListener { view: View, event: MotionEvent ->
            val activity = (activity as? LanguageSelectorActivity)
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_POINTER_UP ||
                event.action == MotionEvent.ACTION_CANCEL) {
                activity?.enableDrag()
            } else {
                activity?.disableDrag()
            }
            // Returning false leaves the event unconsumed, so the list and the scroll view still
            // scroll and handle clicks.
            return@OnTouchListener false
        }
        // The same listener goes on both views, so a touch on either one blocks dragging.
        b.vRvLanguages.setOnTouchListener(listener)
        b.vScrollView.setOnTouchListener(listener)
    }

    private fun initLangListObserver() {
        viewModel.langList.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter's contents with the whole list.
            adapter.setItems(it)
        }
    }

    private fun initUserStatusObserver(b: FragmentLanguageSelectorBinding) {
        viewModel.userStatusUpdate.observe(viewLifecycleOwner) {
            userStatusUpdate(b, it)
        }
    }

    private fun showLanguagePicker() {
        // context is null once the fragment is detached, and the launch is then skipped.
        context?.let { startActivitySlideOver(BaseLanguageActivity.getIntent(it, LangPairSource.ADD, true)) }
    }

    private fun showSubscriptions() {
        context?.let {
            startActivityFromBottom(
                SubscriptionActivity.getIntent(
                    it, PayWallType.LANGUAGES, false, false, true
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwarded on every resume, including the return from the picker or paywall started here.
        viewModel.onResume()
    }

    private fun initClickListeners(b: FragmentLanguageSelectorBinding) {
        // The cast gives null when the host is some other activity, and the tap then does nothing.
        b.vBtnEditLanguages.setSafeOnClickListener { (activity as? LanguageSelectorActivity)?.onEditLanguagesClicked() }
        // Closing goes through the back dispatcher, so any registered back callbacks get to handle
        // it.
        b.vBtnClose.setSafeOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        b.vBtnAddLang.setSafeOnClickListener { showLanguagePicker() }
        b.vBtnUpgradeToPro.setSafeOnClickListener { showSubscriptions() }
    }

    private fun initLangList(b: FragmentLanguageSelectorBinding) {
        b.vRvLanguages.adapter = adapter
        // This runs on every layout pass of the list, not only the first, so onLangListLoaded can
        // be called many times.
        b.vRvLanguages.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            (activity as? LanguageSelectorActivity)?.onLangListLoaded()
        }
    }

    private fun initState() {
        viewModel.state.observe(viewLifecycleOwner) {
            // The flag is set before acting. If the view is recreated, the new observer receives
            // the last state again, finds isConsumed true and skips it.
            if (!it.isConsumed) {
                it.isConsumed = true
                when (it) {
                    is LangSelectorState.Close -> {
                        (activity as? LanguageSelectorActivity)?.onCloseClicked()
                    }

                    is LangSelectorState.ShowSubscriptions -> {
                        showSubscriptions()
                    }
                }
            }
        }
    }

    private fun userStatusUpdate(b: FragmentLanguageSelectorBinding, userStatus: UserStatus) {
        // Any status other than PRO is treated as free.
        if (userStatus == UserStatus.PRO) {
            onProUser(b)
        } else {
            onFreeUser(b)
        }
    }

    private fun onProUser(b: FragmentLanguageSelectorBinding) {
        b.vBtnUpgradeToPro.gone()
        b.vTvUpgradeToPro.gone()
    }

    /**
     * Both branches run again on every emission, so the upgrade controls follow the status in
     * either direction.
     */
    private fun onFreeUser(b: FragmentLanguageSelectorBinding) {
        b.vBtnUpgradeToPro.visible()
        b.vTvUpgradeToPro.visible()
    }

}
