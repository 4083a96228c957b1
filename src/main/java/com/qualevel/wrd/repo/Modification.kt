/*
 * Holds x, y coordinates with their previous letter and gem flag.
 */
package com.qualevel.wrd.repo

data class Modification(
    val x: Int,
    val y: Int,
    val previousLetter: Char?,
    val previousCanContainGem: Boolean,
)
