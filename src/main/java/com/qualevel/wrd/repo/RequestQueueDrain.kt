package com.qualevel.wrd.repo

/**
 * Lets one drain of a request queue run at a time. A request added, or a drain asked for, while one
 * runs marks the queue as changed, so the running drain goes over the queue once more when it ends.
 */
internal class RequestQueueDrain {
    private var isRequestInProgress: Boolean = false
    private var isQueueChanged: Boolean = false

    /** True when the caller may drain now; false when a drain already runs. */
    @Synchronized
    fun claim(): Boolean = if (isRequestInProgress) {
        isQueueChanged = true
        false
    } else {
        isRequestInProgress = true
        isQueueChanged = false
        true
    }

    /** Ends the drain; true when the queue changed meanwhile and should be drained again. */
    @Synchronized
    fun release(): Boolean {
        isRequestInProgress = false
        val changed = isQueueChanged
        isQueueChanged = false
        return changed
    }

    /** Notes a newly queued request; true when no drain runs, so the caller should start one. */
    @Synchronized
    fun shouldStart(): Boolean {
        isQueueChanged = true
        return !isRequestInProgress
    }
}
