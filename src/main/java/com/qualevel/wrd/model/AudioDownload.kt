package com.qualevel.wrd.model

/**
 * An Audio archive can be:
 * - Downloading
 * - Unzipping
 * - Inaccessible
 * - Downloaded
 */
sealed class AudioDownload private constructor(val progress: Int) {

    /**
     * -1 marks the state before any progress is reported.
     */
    class Init: AudioDownload(-1)
    class Progress(progress: Int): AudioDownload(progress)
    class Error(progress: Int): AudioDownload(progress)
    class Success: AudioDownload(100)
    /**
     * Reports 100 like Success; only the class tells them apart.
     */
    class Unzip: AudioDownload(100)

    // Equal when of the same concrete state and with the same progress
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true
        /**
         * The javaClass check keeps Success and Unzip unequal despite equal progress.
         */
        if (other is AudioDownload && other.javaClass == javaClass) {
            return progress == other.progress
        }
        return false
    }

    /**
     * Uses progress only; equal states share progress, so this stays consistent with equals.
     */
    override fun hashCode(): Int = progress

}
