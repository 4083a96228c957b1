/*
 * Maps each UI sound to a relative MP3 path under sounds/, read through fileName by whatever plays
 * it.
 */
package com.qualevel.wrd.repo

enum class UISounds(val fileName: String) {
    COMPLETE_SCREEN_APPEAR("sounds/complete_screen_appear.mp3"),
    MEMORIZING_CORRECT("sounds/memorizing_correct.mp3"),
    MEMORIZING_INCORRECT("sounds/memorizing_incorrect.mp3"),
    PUZZLE_DONE("sounds/puzzle_done.mp3"),
    PUZZLE_PLACE("sounds/puzzle_place.mp3"),
    PUZZLE_WORD_DONE("sounds/puzzle_word_done.mp3"),
}
