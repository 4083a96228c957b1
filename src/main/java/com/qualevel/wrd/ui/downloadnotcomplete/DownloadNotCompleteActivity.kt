/*
 * Shows a bottom sheet that follows a download's state and then routes the user onward once it is
 * done. Events from DownloadNotCompleteViewModel's flow are mapped to four display states:
 * undefined, progress, completed and error. Each state is drawn by toggling which rings, icons,
 * titles and buttons are visible. Only the completed state shows the active learn button. Tapping
 * it opens the audio player in listen mode, or otherwise MemorizingActivity or NewWordActivity
 * chosen by the SourceId extra, and then finishes this activity. Intents come from getIntent, and
 * the properties and routing methods read its extras back.
 */
package com.qualevel.wrd.ui.downloadnotcomplete

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityDownloadNotCompleteBinding
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.ui.audio.audioplayer.AudioPlayerActivity
import com.qualevel.wrd.ui.base.BaseBottomSheetActivity
import com.qualevel.wrd.ui.memorizing.MemorizingActivity
import com.qualevel.wrd.ui.newword.NewWordActivity
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.visible
import kotlinx.coroutines.launch

class DownloadNotCompleteActivity : BaseBottomSheetActivity() {

    private val viewModel: DownloadNotCompleteViewModel by viewModels()
    /**
     * Lazy, so the extra is first read when initIsListen runs during onCreate; a missing extra
     * reads as false.
     */
    private val isListen: Boolean by lazy { intent?.getBooleanExtra(IS_LISTEN, false) ?: false }
    private val target: String by lazy { intent.getStringExtra(TARGET) ?: "" }
    private val paidMem: Boolean by lazy { intent?.getBooleanExtra(PAID_MEM, false) ?: false }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set as the content view before super.onCreate, so it already exists while
        // the base class sets itself up.
        val binding = initBinding()
        super.onCreate(savedInstanceState)

        initEvent(binding)
        initIsListen(binding)
        initClickListener(binding)
    }

    private fun initBinding(): ActivityDownloadNotCompleteBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_download_not_complete)
    }

    override fun onBottomSheetInsets(insets: Insets, bottomSheet: View) {
        // Pads only the bottom by the inset; the safe call skips padding when the view id is not
        // found in the layout.
        findViewById<LinearLayout>(R.id.vLlBottomSheet)?.setPadding(0, 0, 0, insets.bottom)
    }

    private fun initEvent(binding: ActivityDownloadNotCompleteBinding) {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and is cancelled below
            // that, so view updates never reach a stopped screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.event.collect { event ->
                    when (event) {
                        is DownloadNotCompleteEvent.Progress -> {
                            showDownloadProgress(binding, event.progress)
                        }

                        DownloadNotCompleteEvent.Completed -> {
                            downloadComplete(binding)
                        }

                        is DownloadNotCompleteEvent.Error -> {
                            showError(binding, event.progress)
                        }

                        DownloadNotCompleteEvent.Undefined -> {
                            showUndefinedDownload(binding)
                        }
                    }
                }
            }
        }
    }

    private fun initIsListen(binding: ActivityDownloadNotCompleteBinding) {
        // Both the active and the inactive button get the listen label, so the text stays the same
        // when the download completes and the buttons swap.
        if (isListen) {
            binding.vBtnLearn.setText(R.string.sounds_downloading_listen)
            binding.vBtnLearnInactive.setText(R.string.sounds_downloading_listen)
        }
    }


    private fun initClickListener(binding: ActivityDownloadNotCompleteBinding) {
        binding.vBtnClose.setSafeOnClickListener { onBackPressed() }
        binding.vBtnLearn.setSafeOnClickListener {
            if (isListen) {
                listen()
            } else {
                learn()
            }
        }
        // Retry is only visible in the error state, so this is reachable only after an Error
        // event.
        binding.vBtnTryAgain.setSafeOnClickListener { viewModel.retryDownload() }
    }

    private fun listen() {
        // Missing extras fall back to an empty name and an empty id list; target comes from the
        // lazy property.
        val name = intent?.getStringExtra(NAME) ?: ""
        val idList = intent?.getIntegerArrayListExtra(ID_LIST) ?: listOf<Int>()
        startActivity(AudioPlayerActivity.getIntent(this, name, idList, target))
        // Finishing removes this sheet, so back from the next screen does not return here.
        finish()
    }

    private fun learn() {
        // A missing extra, or one that is not a SourceId, falls back to DAILY. The getIntent
        // defaults (DAILY, resumeMem true) therefore lead to onDailyMem's resume branch.
        when (intent.getSerializableExtra(SOURCE_ID) as? SourceId ?: SourceId.DAILY) {
            SourceId.DAILY -> {
                onDailyMem()
            }

            SourceId.TAG -> {
                onTagMem()
            }

            SourceId.MISTAKES -> {
                onMistakeMem()
            }

            SourceId.WORDPACK, SourceId.CUSTOM_PACK -> {
                // Reads the extra again, so the kind passed on is whichever of WORDPACK or
                // CUSTOM_PACK matched.
                onPackMem(intent.getSerializableExtra(SOURCE_ID) as? SourceId ?: SourceId.CUSTOM_PACK)
            }

            SourceId.REFRESH_TAG, SourceId.REFRESH_LEARNED, SourceId.REFRESH_CUSTOM_PACK, SourceId.REFRESH_PACK -> {
                // Same re-read as the pack branch; the specific refresh kind is forwarded
                // unchanged.
                onRefreshMem(intent.getSerializableExtra(SOURCE_ID) as? SourceId ?: SourceId.REFRESH_CUSTOM_PACK)
            }
        }
    }

    private fun onDailyMem() {
        // Absent means false, but getIntent always writes this flag, defaulting to true. Resuming
        // logs an analytics event; otherwise a new-word session starts with paidMem.
        if (intent.getBooleanExtra(RESUME_MEM, false)) {
            AnalyticsRepo.onMemorizingResume(SourceId.DAILY)
            startActivity(
                MemorizingActivity.getIntent(
                    this,
                    SourceId.DAILY
                )
            )
        } else {
            startActivity(NewWordActivity.getIntent(this, paidMem))
        }
        finish()
    }

    private fun onPackMem(sourceId: SourceId) {
        val packId = intent.getStringExtra(PACK_ID) ?: ""
        // Absent pack id and count default to empty and 0. Pack routing is the only memorizing
        // path that forwards paidMem.
        val maxIdioms = intent.getIntExtra(MAX_IDIOMS, 0)
        startActivity(MemorizingActivity.getIntent(this, sourceId, packId, maxIdioms, paidMem = paidMem))
        finish()
    }

    private fun onTagMem() {
        val packId = intent.getStringExtra(PACK_ID) ?: ""
        val maxIdioms = intent.getIntExtra(MAX_IDIOMS, 0)
        // Unlike onPackMem, paidMem is not passed for tag sessions.
        startActivity(MemorizingActivity.getIntent(this, SourceId.TAG, packId, maxIdioms))
        finish()
    }

    private fun onMistakeMem() {
        startActivity(MemorizingActivity.getIntent(this, SourceId.MISTAKES))
        finish()
    }

    private fun onRefreshMem(sourceId: SourceId) {
        val packId = intent.getStringExtra(PACK_ID) ?: ""
        // Refresh sessions carry only the pack id, with no idiom count and no paidMem.
        startActivity(MemorizingActivity.getIntent(this, sourceId, packId))
        finish()
    }

    private fun showUndefinedDownload(binding: ActivityDownloadNotCompleteBinding) {
        // Undefined state shows an indeterminate loader with the download icon and keeps the learn
        // button inactive.
        binding.vPbLoading.visible()
        binding.vIvDownload.visible()
        binding.vCpDownloadProgress.gone()
        binding.vTvProgress.gone()
        binding.vIvCheckmark.gone()
        binding.vPbLoadingError.gone()
        binding.vCpDownloadProgressError.gone()

        binding.vTvTitleDownloading.visible()
        binding.vTvSubtitleDownloading.visible()
        binding.vTvTitleDone.gone()
        binding.vTvSubtitleDone.gone()
        binding.vTvTitleError.gone()
        binding.vTvSubtitleError.gone()
        binding.vBtnLearnInactive.visible()
        binding.vBtnLearn.gone()
        binding.vBtnTryAgain.gone()
    }

    private fun showDownloadProgress(binding: ActivityDownloadNotCompleteBinding, progress: Int) {
        binding.vCpDownloadProgress.visible()
        binding.vTvProgress.visible()
        binding.vCpDownloadProgressError.gone()
        binding.vPbLoading.gone()
        binding.vIvDownload.gone()
        binding.vIvCheckmark.gone()
        binding.vPbLoadingError.gone()

        binding.vTvTitleDownloading.visible()
        binding.vTvSubtitleDownloading.visible()
        binding.vTvTitleDone.gone()
        binding.vTvSubtitleDone.gone()
        binding.vTvTitleError.gone()
        binding.vTvSubtitleError.gone()
        binding.vBtnLearnInactive.visible()
        binding.vBtnLearn.gone()
        binding.vBtnTryAgain.gone()

        // A value of 42 shows "42%" and fills the ring to 42.
        binding.vTvProgress.text = "$progress%"
        binding.vCpDownloadProgress.progress = progress
    }

    private fun downloadComplete(binding: ActivityDownloadNotCompleteBinding) {
        // Forced to 100 so the ring reads full even if the last Progress event was below that.
        binding.vCpDownloadProgress.progress = 100
        binding.vCpDownloadProgress.visible()
        binding.vIvCheckmark.visible()
        binding.vIvDownload.gone()
        binding.vTvProgress.gone()
        binding.vPbLoading.gone()
        binding.vPbLoadingError.gone()
        binding.vCpDownloadProgressError.gone()

        binding.vTvTitleDone.visible()
        binding.vTvSubtitleDone.visible()
        binding.vTvTitleDownloading.gone()
        binding.vTvSubtitleDownloading.gone()
        binding.vTvTitleError.gone()
        binding.vTvSubtitleError.gone()
        binding.vBtnLearn.visible()
        binding.vBtnLearnInactive.gone()
        binding.vBtnTryAgain.gone()
    }

    private fun showError(binding: ActivityDownloadNotCompleteBinding, progress: Int) {
        // With some progress made, keep showing it; otherwise fall back to the indeterminate error state
        if (progress > 1) {
            // The threshold is strictly above 1, so progress 0 or 1 takes the indeterminate
            // branch, while 2 draws the error ring at 2.
            binding.vCpDownloadProgressError.progress = progress
            binding.vCpDownloadProgressError.visible()
            // Text is not rewritten here, so it keeps whatever showDownloadProgress last set.
            binding.vTvProgress.visible()
            binding.vPbLoadingError.gone()
            binding.vPbLoading.gone()
            binding.vIvDownload.gone()
        } else {
            binding.vTvProgress.gone()
            binding.vPbLoading.gone()
            binding.vPbLoadingError.visible()
            binding.vCpDownloadProgressError.gone()
            binding.vIvDownload.visible()
        }

        // Both branches hide the success checkmark and the normal ring, leaving only error
        // visuals.
        binding.vIvCheckmark.gone()
        binding.vCpDownloadProgress.gone()

        binding.vTvTitleError.visible()
        binding.vTvSubtitleError.visible()
        binding.vTvTitleDone.gone()
        binding.vTvSubtitleDone.gone()
        binding.vTvTitleDownloading.gone()
        binding.vTvSubtitleDownloading.gone()
        // Only retry is offered; both learn buttons are hidden until a later event changes the
        // state.
        binding.vBtnTryAgain.visible()
        binding.vBtnLearn.gone()
        binding.vBtnLearnInactive.gone()

    }

    companion object {
        /**
         * The keys are private, so in this code only getIntent writes these extras and only this
         * activity reads them.
         */
        private const val RESUME_MEM = "RESUME_MEM"
        private const val SOURCE_ID = "SOURCE_ID"
        private const val PACK_ID = "PACK_ID"
        private const val MAX_IDIOMS = "MAX_IDIOMS"
        private const val IS_LISTEN = "IS_LISTEN"
        private const val NAME = "NAME"
        private const val PAID_MEM = "PAID_MEM"
        private const val TARGET = "TARGET"
        private const val ID_LIST = "ID_LIST"

        fun getIntent(
            context: Context,
            resumeMem: Boolean = true,
            isListen: Boolean = false,
            paidMem: Boolean = false,
            sourceId: SourceId = SourceId.DAILY,
            packId: String = "",
            maxIdioms: Int = 0,
            name: String = "",
            target: String = "",
            idList: List<Int> = listOf()
        ): Intent {
            // Every parameter is written, defaults included, so the reading-side fallbacks matter
            // only for intents not built here. The id list is copied into an ArrayList because
            // putIntegerArrayListExtra requires that type.
            return Intent(context, DownloadNotCompleteActivity::class.java).apply {
                putExtra(RESUME_MEM, resumeMem)
                putExtra(SOURCE_ID, sourceId)
                putExtra(PACK_ID, packId)
                putExtra(MAX_IDIOMS, maxIdioms)
                putExtra(IS_LISTEN, isListen)
                putExtra(NAME,name)
                putExtra(TARGET,target)
                putExtra(PAID_MEM,paidMem)
                putIntegerArrayListExtra(ID_LIST, ArrayList(idList))
            }
        }
    }
}
