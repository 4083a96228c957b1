package com.qualevel.wrd.repo

const val MIN_WORDS_IN_CROSSWORD = 3
const val PIECE_GRID_WIDTH = 11
const val MIN_WORD_LENGTH = 3
/**
 * Side of the square grid; bounds every placement scan.
 */
const val CROSSWORD_SIZE = 9
