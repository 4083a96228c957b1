/*
 * Shows the app language choices with the current one first and the rest sorted by their localized
 * names. A tap vibrates, passes the language to the view model and restarts MainActivity.
 * onCreateView has the view model start loading, sets the divider color before the lazy adapter is
 * first read, and then observes the list. When the host is LanguageSelectorActivity, touching the
 * list turns off the host's drag until the finger lifts or the gesture is cancelled.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.applang

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentAppLangBinding
import com.qualevel.wrd.model.LanguageItem
import com.qualevel.wrd.ui.base.BaseMvvmFragment
import com.qualevel.wrd.ui.languageselector.LanguageSelectorActivity
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.applang.adapter.AppLangAdapter
import com.qualevel.wrd.utils.extensions.vibrateSuccess

class AppLanguageFragment : BaseMvvmFragment() {
    private val viewModel: AppLanguageViewModel by viewModels()
    override fun getCurrentViewModel(): AppLanguageViewModel = viewModel

    /**
     * The lazy adapter reads this once, when it is first built, so initDividerColor must run
     * before that or the adapter keeps 0.
     */
    private var dividerColor: Int = 0
    private val adapter: AppLangAdapter by lazy {
        AppLangAdapter(dividerColor) { languageItem ->
            context?.vibrateSuccess()
            activity?.let {
                viewModel.onLangSelected(it, languageItem.language)
                // Uses the host activity captured by let, so nothing happens if the fragment is
                // detached.
                startActivityLongDelay(MainActivity.getIntent(it))
            }
        }
    }

    companion object {
        fun newInstance(): AppLanguageFragment = AppLanguageFragment()
    }

    /**
     * Lifecycle.
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.let { viewModel.onCreate(it) }
        val binding = FragmentAppLangBinding.inflate(inflater, container, false)

        initDividerColor()

        binding.vRvAppLang.adapter = adapter

        initLangListObserver()
        initClickListeners(binding)
        initTouchListeners(binding)

        return binding.root
    }

    /**
     * initDividerColor.
     */

    private fun initDividerColor() {
        // Falls back to 0 if the context is null.
        dividerColor = if (activity is LanguageSelectorActivity) {
            context?.getColor(R.color.grey_100_fog_800) ?: 0
        } else {
            context?.getColor(R.color.grey_100_fog_900) ?: 0
        }
    }

    /**
     * initListeners.
     */

    private fun initTouchListeners(binding: FragmentAppLangBinding) {
        if (activity is LanguageSelectorActivity) {
            binding.vRvAppLang.setOnTouchListener { _, event ->
                val activityListener = activity as? LanguageSelectorActivity
                // Any other action, such as DOWN or MOVE, disables the drag, so the host cannot
                // take a scroll gesture that started on the list.
                if (event.action == MotionEvent.ACTION_UP ||
                    event.action == MotionEvent.ACTION_POINTER_UP ||
                    event.action == MotionEvent.ACTION_CANCEL
                )
                    activityListener?.enableDrag()
                else activityListener?.disableDrag()
                // Returning false leaves the event unconsumed, so the list still scrolls.
                false
            }
        }
    }

    private fun initClickListeners(binding: FragmentAppLangBinding) {
        binding.vBtnBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initLangListObserver() {
        // The second half of the partition is dropped, and the selected item comes from
        // firstOrNull, so only the first selected item is kept. For example, English-named items
        // [German, English*, Czech] become [English, Czech, German].
        viewModel.languages.observe(viewLifecycleOwner) { langList ->
            val (unSelectedItems, selectedItem) = langList
                .partition { !it.isSelected }
                .let {
                    val selectedLang = langList.firstOrNull { it.isSelected }
                    it.first.sortedBy { getString(it.language.nameId) } to selectedLang
                }

            val mutatedList = mutableListOf<LanguageItem>().also {
                selectedItem?.let { selected -> it.add(selected) }
                it.addAll(unSelectedItems)
            }
            adapter.setItems(mutatedList)
        }
    }
}
