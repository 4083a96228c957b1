/*
 * Screen states: a progress value, an error with its last progress, an indeterminate state, or
 * completion.
 */
package com.qualevel.wrd.ui.downloadnotcomplete

sealed class DownloadNotCompleteEvent {
    data class Progress(val progress: Int) : DownloadNotCompleteEvent()
    data class Error(val progress: Int) : DownloadNotCompleteEvent()
    data object Undefined : DownloadNotCompleteEvent()
    data object Completed : DownloadNotCompleteEvent()
}
