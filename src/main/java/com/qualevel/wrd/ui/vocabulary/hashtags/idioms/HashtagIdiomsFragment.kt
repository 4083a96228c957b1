/*
 * Shows one hashtag's idioms on the shared idiom-list screen, giving the base class the hashtag
 * paywall type, its own view model and a learn action. The factory packs the hashtag's data into
 * arguments, and onCreate reads them back, passes the id and finished flag to the view model and
 * sets the title. A nonzero status bar height pads the app bar and recolours the status bar, which
 * is reset to transparent when the view is destroyed.
 */
package com.qualevel.wrd.ui.vocabulary.hashtags.idioms

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentIdiomsListBinding
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.BaseIdiomListFragment

class HashtagIdiomsFragment : BaseIdiomListFragment() {

    private val viewModel: HashtagIdiomsViewModel by viewModels()

    override val paywallType: PayWallType
        get() = PayWallType.HASHTAGS

    override val currentListViewModel: HashtagIdiomsViewModel
        get() = viewModel

    override val bigButtonClickListener: () -> Unit = {
        viewModel.onLearnClicked()
    }

    override fun onCreate(binding: FragmentIdiomsListBinding) {
        // A missing id reaches the view model as an empty string, not null.
        val hashTagId = arguments?.getString(HASHTAG_ID).orEmpty()
        viewModel.onCreate(hashTagId, isFinished)
        viewModel.title.set(arguments?.getString(HASHTAG_NAME))
        initToolbar(binding)
        initTimerObserver(binding)
    }

    private fun initToolbar(binding: FragmentIdiomsListBinding) {
        binding.vAppBar.setPadding(0, statusBarHeight, 0, 0)

        // With the default height of 0 the padding is zero and the window colour is left alone.
        if (statusBarHeight > 0) {
            context ?: return
            activity?.window?.statusBarColor = ContextCompat.getColor(context!!, R.color.white_black)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same condition as initToolbar, so only a colour set there is reset.
        if (statusBarHeight > 0) {
            context ?: return
            activity?.window?.statusBarColor = ContextCompat.getColor(context!!, android.R.color.transparent)
        }
    }

    private fun initTimerObserver(binding: FragmentIdiomsListBinding) {
        (activity as? MainActivity)?.cooldownTimerTime?.observe(viewLifecycleOwner) {
            binding.vTvTimer.text = it
        }
    }

    private val isFinished: Boolean by lazy {
        // False when no arguments were set.
        arguments?.getBoolean(IS_FINISHED, false) ?: false
    }

    private val statusBarHeight: Int by lazy {
        arguments?.getInt(STATUS_BAR_HEIGHT) ?: 0
    }

    companion object {
        private const val HASHTAG_ID = "HASHTAG_ID"
        private const val HASHTAG_NAME = "HASHTAG_NAME"
        private const val IDIOM_COUNT = "IDIOM_COUNT"
        private const val IS_FINISHED = "IS_FINISHED"
        private const val STATUS_BAR_HEIGHT = "STATUS_BAR_HEIGHT"
        fun newInstance(hashtagId: String, hashtagName: String, idiomCount: Int, isFinished: Boolean, statusBarHeight: Int = 0) = HashtagIdiomsFragment().apply {
            arguments = Bundle().apply {
                putString(HASHTAG_ID, hashtagId)
                putString(HASHTAG_NAME, hashtagName)
                putInt(IDIOM_COUNT, idiomCount)
                putInt(STATUS_BAR_HEIGHT, statusBarHeight)
                putBoolean(IS_FINISHED, isFinished)
            }
        }
    }
}
