/*
 * Enumerates gem store sources, each tied to a fixed eventName string, for example TICKET to
 * "ticket".
 */
package com.qualevel.wrd.model

enum class GemStoreSource(val eventName: String) {
    LEARN("learn_tab"),
    LISTEN("source_listen"),
    PUZZLE("puzzle_tab"),
    PACKS("word_packs"),
    NOT_ENOUGH_GEMS("not_enough_gems"),
    TICKET("ticket"),
    CROSSWORD("crossword")
}
