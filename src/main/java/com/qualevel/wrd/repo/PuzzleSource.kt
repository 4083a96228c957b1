/*
 * Lists puzzle sources, each carrying a lowercase name as eventName.
 */
package com.qualevel.wrd.repo

enum class PuzzleSource(
    val eventName: String
) {
    PUZZLE("puzzle"),
    REVIEW("review"),
    VOCABULARY("vocabulary")
}
