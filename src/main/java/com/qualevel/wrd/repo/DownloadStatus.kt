package com.qualevel.wrd.repo

/**
 * What the download badge shows for the audio of the current languages: an indeterminate Loading,
 * a Progress with a percentage (kept apart by the screens), or Done, which hides the badge. error
 * marks a failed download in Loading and Progress; Done never carries it.
 */
sealed class DownloadStatus(val error: Boolean) {
    class Loading(error: Boolean) : DownloadStatus(error)
    class Progress(error: Boolean) : DownloadStatus(error)
    class Done : DownloadStatus(false)
}
