/*
 * Shows one language row with its flag and name, and follows the shared download map for that
 * language's code. Depending on the status, it shows a percent, a spinner, an error icon or a
 * checkmark. bind launches a collecting job in the given scope, and updateProgress switches the
 * four state views. recycle cancels the job.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.downloadedsounds.adapter

import com.qualevel.wrd.databinding.ItemDownloadedSoundBinding
import com.qualevel.wrd.model.AudioDownload
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.visible
import com.qualevel.wrd.utils.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class DownloadedSoundsViewHolder(
    private val binding: ItemDownloadedSoundBinding,
    private val dividerColor: Int,
    private val coroutineScope: CoroutineScope,
    private val progressFlow: StateFlow<Map<String, AudioDownload>>,
    private val onClick:(language: Language) -> Unit
): BaseViewHolder<Language>(binding.root) {

    /**
     * Collector for the currently bound language; it is replaced on every bind.
     */
    private var currentJob: Job? = null

    override fun bind(model: Language) {
        binding.vIvFlag.setImageResource(model.flagId)
        binding.vTvLangName.setText(model.nameId)

        // -0 equals 0 for Int, so a zero color leaves the layout's own divider background.
        if(dividerColor != -0) {
            binding.vDivider.setBackgroundColor(dividerColor)
        }

        setSafeOnClickListener {
            onClick(model)
        }

        // The old collector must be cancelled first, or a reused row could keep showing another
        // language's progress.
        currentJob?.cancel()
        hideAllStates()
        // A StateFlow delivers its current map at once, so a known status appears right after
        // binding. Languages absent from the map keep every state hidden.
        currentJob = coroutineScope.launch {
            progressFlow.collect { downloadMap ->
                downloadMap[model.code]?.let { status ->
                    try {
                        // Views are only touched on the main thread, whatever dispatcher the scope
                        // uses.
                        withContext(Dispatchers.Main) {
                            updateProgress(status = status)
                        }
                    } catch (e: Exception) {
                        Logger.e(e)
                    }
                }
            }
        }
    }

    private fun updateProgress(status: AudioDownload) {
        hideAllStates()
        when(status) {
            is AudioDownload.Progress, is AudioDownload.Init -> {
                val progress = status.progress
                // A value of -1 or lower has no percent: -1 shows the spinner, while 42 shows
                // "42%".
                if(progress > -1) {
                    binding.vTvProgress.text = "$progress%"
                    binding.vTvProgress.visible()
                } else {
                    binding.vPbLoading.visible()
                }
            }
            is AudioDownload.Unzip -> { binding.vPbLoading.visible() }
            is AudioDownload.Error -> { binding.vIvError.visible() }
            else -> { binding.vIvCheckmark.visible() }
        }
    }

    private fun hideAllStates() {
        binding.vIvCheckmark.gone()
        binding.vTvProgress.gone()
        binding.vIvError.gone()
        binding.vPbLoading.gone()
    }

    /**
     * Stops collecting once the row is recycled, so a detached holder no longer updates views.
     */
    override fun recycle() {
        super.recycle()
        currentJob?.cancel()
    }

}
