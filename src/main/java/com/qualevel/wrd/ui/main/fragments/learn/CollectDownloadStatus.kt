/*
 * Collects the view model's download status flow, suspending until the flow ends or the coroutine
 * is cancelled, and for each status sets the error icon and the download views on the given
 * binding.
 */
package com.qualevel.wrd.ui.main.fragments.learn

import android.view.View
import com.qualevel.wrd.databinding.FragmentLearnBinding
import com.qualevel.wrd.repo.DownloadStatus
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.visible

suspend fun LearnFragment.collectDownloadStatus(
    binding: FragmentLearnBinding
) {
    viewModel.downloadStatus.collect { downloadStatus ->

        binding.vIvError.visibility = if (downloadStatus.error) View.VISIBLE else View.GONE

        // Loading and Progress both show vFlDownload but swap which of vPbLoading and
        // vCpDownloadProgress is shown, while Done hides only vFlDownload.
        when (downloadStatus) {
            is DownloadStatus.Loading -> {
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
                binding.vFlDownload.gone()
            }
        }
    }
}
