package com.qualevel.wrd.model

/**
 * One-shot wrapper for LiveData values that must act once: an observer that gets the same Event
 * again (for example after a configuration change) skips it.
 */
class Event<out T>(private val content: T) {
    private var handled = false

    /**
     * Runs action with the content the first time only.
     */
    fun ifNotHandled(action: (T) -> Unit) {
        if (handled) return
        handled = true
        action(content)
    }
}
