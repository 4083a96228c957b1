package com.qualevel.wrd.utils.puzzle

private const val CROSSWORD_SIZE = 9   // size of 2D crossword grid
/**
 * Exceeds CROSSWORD_SIZE by three blocks on each axis (12 versus 9).
 */
private const val SLICES_GRID_SIZE = 12  // total grid size (Total blocks, horizontally and vertically, available)
