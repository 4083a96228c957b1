package com.qualevel.wrd.ui.memorizing.skippedtoomuch

/**
 * CHANGE_LEVEL offers a higher level after many skipped words; NOT_ENOUGH tells that too few
 * unused words are left to skip more.
 */
enum class SkippedTooMuchScreenType {
    CHANGE_LEVEL,
    NOT_ENOUGH
}
