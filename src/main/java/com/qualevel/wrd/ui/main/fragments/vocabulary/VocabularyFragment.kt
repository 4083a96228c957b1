/*
 * Hosts the vocabulary hub screen: most buttons open a list screen through MainActivity, and a
 * sound-download indicator follows the view model's download status. onCreateView inflates the
 * binding, hands it the view model, wires the clicks and starts collecting the status flow, which
 * runs only while the view is at least STARTED. Three buttons notify the view model before opening
 * their screen. Three top-level data-binding adapters set a marker background, a marker text
 * colour and an image resource from layout attributes.
 */
package com.qualevel.wrd.ui.main.fragments.vocabulary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.qualevel.wrd.databinding.FragmentVocabularyBinding
import com.qualevel.wrd.repo.DownloadStatus
import com.qualevel.wrd.ui.base.BaseMvvmFragment
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.downloadedsounds.DownloadedSoundsFragment
import com.qualevel.wrd.ui.vocabulary.allwords.AllWordsFragment
import com.qualevel.wrd.ui.vocabulary.bookmarks.BookmarksFragment
import com.qualevel.wrd.ui.vocabulary.custompacks.CustomPacksFragment
import com.qualevel.wrd.ui.vocabulary.hashtags.tags.HashtagsFragment
import com.qualevel.wrd.ui.vocabulary.learned.LearnedFragment
import com.qualevel.wrd.ui.vocabulary.learningnow.LearningNowFragment
import com.qualevel.wrd.ui.vocabulary.mistakes.MistakesFragment
import com.qualevel.wrd.ui.vocabulary.review.ReviewFragment
import com.qualevel.wrd.ui.vocabulary.worpacks.WordpacksFragment
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.visible
import kotlinx.coroutines.launch
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter

class VocabularyFragment : BaseMvvmFragment() {

    /**
     * Lazily created on first access and scoped to this fragment, so it survives configuration
     * changes.
     */
    private val viewModel by viewModels<VocabularyViewModel>()

    override fun getCurrentViewModel(): VocabularyViewModel {
        return viewModel
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = FragmentVocabularyBinding.inflate(inflater, container, false)
        // Lets the layout's binding expressions read the view model's state.
        binding.viewModel = viewModel
        initClickListeners(binding)
        initDownloadLiveData(binding)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from any screen opened here.
        viewModel.onResume()
        (activity as? MainActivity)?.checkVocabularyMarker()
    }

    private fun initClickListeners(binding: FragmentVocabularyBinding) {

        binding.vBtnMyLists.setSafeOnClickListener {
            onCustomPacksClicked()
        }

        binding.vBtnAllWords.setSafeOnClickListener {
            onAllWordsClicked()
        }

        binding.vBtnLearned.setSafeOnClickListener {
            onLearnedClicked()
        }

        binding.vBtnHashtags.setSafeOnClickListener {
            onHashtagsClicked()
        }

        binding.vBtnLearningNow.setSafeOnClickListener {
            onLearningNowClicked()
        }

        binding.vBtnWordpacks.setSafeOnClickListener {
            startFragment(WordpacksFragment.newInstance())
        }

        binding.vBtnWordsToReview.setSafeOnClickListener {
            onWordsToReviewClicked()
        }

        binding.vBtnBookmarks.setSafeOnClickListener {
            onBookmarksClicked()
        }

        binding.vBtnMistakes.setSafeOnClickListener {
            onMistakesClicked()
        }

        binding.vBtnFlag.setSafeOnClickListener {
            (activity as? MainActivity)?.onFlagClicked()
        }

        binding.vFlDownload.setSafeOnClickListener {
            (activity as? MainActivity)?.startFragment(DownloadedSoundsFragment.newInstance())
        }

    }

    private fun initDownloadLiveData(binding: FragmentVocabularyBinding) {
        // Uses the view's lifecycle, not the fragment's, so collection stops when the view is
        // destroyed and the binding is never touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on each return to STARTED, so
            // the current status is applied again after the screen comes back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.downloadStatus.collect { status ->
                    binding.vIvError.visibility = if (status.error) View.VISIBLE else View.GONE
                    when (status) {
                        is DownloadStatus.Loading -> {
                            // Loading shows the indeterminate bar and hides the circular progress;
                            // Progress does the reverse.
                            binding.vFlDownload.visible()
                            binding.vCpDownloadProgress.gone()
                            binding.vPbLoading.visible()
                        }
                        is DownloadStatus.Progress -> {
                            binding.vFlDownload.visible()
                            binding.vCpDownloadProgress.visible()
                            binding.vPbLoading.gone()
                        }
                        is DownloadStatus.Done -> {
                            // Done hides the whole frame and leaves its inner views as they were.
                            binding.vFlDownload.gone()
                        }
                    }
                }
            }
        }

    }

    private fun onAllWordsClicked() {
        startFragment(AllWordsFragment.newInstance())
    }

    private fun onCustomPacksClicked() {
        startFragment(CustomPacksFragment.newInstance())
    }

    private fun onLearnedClicked() {
        startFragment(LearnedFragment.newInstance())
    }

    private fun onHashtagsClicked() {
        startFragment(HashtagsFragment.newInstance())
    }

    private fun onLearningNowClicked() {
        // The view model is told before navigation, the same order used for review and mistakes.
        viewModel.onLearningClicked()
        startFragment(LearningNowFragment.newInstance())
    }

    private fun onWordsToReviewClicked() {
        viewModel.onReviewClicked()
        startFragment(ReviewFragment.newInstance())
    }

    private fun onBookmarksClicked() {
        startFragment(BookmarksFragment.newInstance())
    }

    private fun onMistakesClicked() {
        viewModel.onMistakesClicked()
        startFragment(MistakesFragment.newInstance())
    }

    /**
     * The safe cast makes navigation do nothing when the host is not MainActivity.
     */
    private fun startFragment(fragment: Fragment) {
        (activity as? MainActivity)?.startFragment(fragment)
    }

    companion object {

        fun newInstance(): VocabularyFragment {
            return VocabularyFragment()
        }

    }

}

/**
 * Data binding applies this adapter only when both attributes are set on the view; when the marker
 * is off, a null background removes any background.
 */
@BindingAdapter("isMarkerVisible", "markerDrawable")
fun setMarkerBackground(view: View, isMarkerVisible: Boolean, markerDrawable: Drawable) {
    view.background = (if (isMarkerVisible) markerDrawable else null)
}

/**
 * All three attributes are required; the colours are colour ints, not resource ids.
 */
@BindingAdapter("isMarkerVisible", "markerTextColor", "noMarkerTextColor")
fun setMarkerTextColor(
    view: TextView,
    isMarkerVisible: Boolean,
    markerTextColor: Int,
    noMarkerTextColor: Int
) {
    view.setTextColor(if (isMarkerVisible) markerTextColor else noMarkerTextColor)
}


/**
 * Chosen for android:src only when the bound value is an Int, so the layout passes a drawable
 * resource id instead of a Drawable.
 */
@BindingAdapter("android:src")
fun srcId(view: ImageView, drawableId: Int) {
    view.setImageResource(drawableId)
}
