/*
 * Turns the audio repository's per-language download state into screen events for the current
 * target language. A coroutine started at construction collects the repository's progress map,
 * takes the entry keyed by the target language code, maps it to one event and emits it into the
 * shared flow the screen observes. Retrying sends the target language back to the repository, and
 * the results arrive through the same collector.
 */
package com.qualevel.wrd.ui.downloadnotcomplete

import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.model.AudioDownload
import com.qualevel.wrd.repo.AudioRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.kodein.di.instance

class DownloadNotCompleteViewModel : BaseViewModel() {

    private val audioRepo by MyApp.kodein.instance<AudioRepo>()

    /**
     * The latest event is replayed, so the screen gets the current state even when the collector
     * below emits it before the screen starts collecting.
     */
    private val mutableEvent = MutableSharedFlow<DownloadNotCompleteEvent>(replay = 1)
    val event: SharedFlow<DownloadNotCompleteEvent> = mutableEvent

    init {
        viewModelScope.launch(Dispatchers.Default) {
            audioRepo.downloadProgress.collect {
                val audioDownload =
                    it[getTargetLanguage(preferences).code]

                val event = when {
                    // A missing entry for this language counts as finished, the same as Success.
                    audioDownload == null -> {
                        DownloadNotCompleteEvent.Completed
                    }
                    // Unzipping has no progress value, so the screen shows it as indeterminate.
                    audioDownload is AudioDownload.Unzip -> {
                        DownloadNotCompleteEvent.Undefined
                    }
                    audioDownload is AudioDownload.Success -> {
                        DownloadNotCompleteEvent.Completed
                    }
                    // Init and Progress are reported alike, so a progress of 40 from either
                    // becomes Progress(40).
                    audioDownload is AudioDownload.Progress || audioDownload is AudioDownload.Init -> {
                        // A progress of -1 means the total size is not known yet
                        if (audioDownload.progress == -1)
                            DownloadNotCompleteEvent.Undefined
                        else
                            DownloadNotCompleteEvent.Progress(audioDownload.progress)
                    }
                    // The error keeps its progress so the screen can show how far the download got
                    // before it failed.
                    audioDownload is AudioDownload.Error -> {
                        DownloadNotCompleteEvent.Error(audioDownload.progress)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                emitEvent(event)
            }
        }
    }

    private suspend fun emitEvent(event: DownloadNotCompleteEvent) {
        mutableEvent.emit(event)
    }

    /**
     * The target language is read again at call time, so the retry uses whichever language the
     * preferences hold now.
     */
    fun retryDownload() {
        audioRepo.retryDownload(getTargetLanguage(preferences))
    }

}
