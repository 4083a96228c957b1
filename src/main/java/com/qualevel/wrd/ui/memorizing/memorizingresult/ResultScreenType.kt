/*
 * Selects which branch onCreate runs: memorizing statistics or the Mistakes state.
 */
package com.qualevel.wrd.ui.memorizing.memorizingresult

enum class ResultScreenType {
    MEMORIZING, MISTAKES
}
