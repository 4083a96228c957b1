package com.qualevel.wrd.repo

/**
 * State of the puzzle generator in PuzzleRepo. count is how many puzzles are ready: the number
 * just generated or loaded from storage, and 0 while Working or when Empty.
 */
sealed class GeneratorStatus(val count: Int) {
    object Working : GeneratorStatus(0)
    object Empty : GeneratorStatus(0)
    class Generated(count: Int) : GeneratorStatus(count)
    class Loaded(count: Int) : GeneratorStatus(count)
}
