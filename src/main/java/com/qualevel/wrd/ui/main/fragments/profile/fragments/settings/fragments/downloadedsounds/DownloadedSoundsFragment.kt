/*
 * Shows the languages that have downloaded sounds, each with live download progress and a retry
 * action. The view model supplies the list through LiveData, reloaded on every resume, and the
 * adapter reads the shared progress flow directly while sending retry taps back to the view model.
 * When the host is LanguageSelectorActivity, a different divider colour is used and touches on the
 * list switch the host's dragging off and on.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.downloadedsounds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentDownloadedLanguagesBinding
import com.qualevel.wrd.ui.base.BaseMvvmFragment
import com.qualevel.wrd.ui.languageselector.LanguageSelectorActivity
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.downloadedsounds.adapter.DownloadedSoundsAdapter

class DownloadedSoundsFragment : BaseMvvmFragment() {

    companion object {
        fun newInstance(): DownloadedSoundsFragment {
            return DownloadedSoundsFragment()
        }
    }

    private val viewModel by viewModels<DownloadedSoundsViewModel>()
    override fun getCurrentViewModel(): DownloadedSoundsViewModel = viewModel

    /**
     * Holds 0 until initDividerColor runs in onCreateView, and the lazy adapter copies whatever
     * value is here at its first access.
     */
    private var dividerColor = 0

    /**
     * Built once per fragment instance, on first access in initList, and it needs
     * viewLifecycleOwner, so it can only be touched after a view has been created.
     */
    private val adapter by lazy {
        DownloadedSoundsAdapter(
            dividerColor,
            viewLifecycleOwner.lifecycleScope,
            viewModel.downloadProgress,
        ) {
            viewModel.retryDownload(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentDownloadedLanguagesBinding.inflate(inflater, container, false)

        // This must run before initList: the adapter is created there and takes the colour once,
        // so moving this later would leave the dividers at 0.
        initDividerColor()
        initClickListener(binding)
        initList(binding)
        initTouchListeners(binding)
        return binding.root
    }

    private fun initDividerColor() {
        dividerColor = if (activity is LanguageSelectorActivity) {
            // If the fragment has no context, the colour falls back to 0.
            context?.getColor(R.color.grey_100_fog_800) ?: 0
        } else {
            context?.getColor(R.color.grey_100_fog_900) ?: 0
        }
    }

    private fun initTouchListeners(binding: FragmentDownloadedLanguagesBinding) {
        if(activity is LanguageSelectorActivity) {
            val listener = View.OnTouchListener { _, motionEvent ->
                val act = activity as? LanguageSelectorActivity

                // Any touch except a finger lift or a cancel turns off the host's drag, so scrolling the list
                // does not drag the container. Dragging comes back on release.
                if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_POINTER_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                    act?.enableDrag()
                } else {
                    act?.disableDrag()
                }
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // normally.
                false
            }

            binding.vRvAppLang.setOnTouchListener(listener)
        }
    }

    private fun initList(binding: FragmentDownloadedLanguagesBinding) {
        binding.vRvAppLang.adapter = adapter
        // Observing with the view's lifecycle stops updates once the view is destroyed.
        viewModel.downloadedSoundsLiveData.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }
    }

    private fun initClickListener(binding: FragmentDownloadedLanguagesBinding) {
        binding.vBtnBack.setOnClickListener { activity?.onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded each time the screen resumes, so it picks up downloads that changed
        // while the screen was hidden.
        viewModel.onResume()
    }
}
