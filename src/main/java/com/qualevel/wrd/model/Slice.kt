/*
 * Slice holds a group of puzzle letters with its grid position and width, and converts itself to
 * an IntSlice. The letters it receives are marked used, and it keeps its own copies of them.
 */
package com.qualevel.wrd.model

data class Slice(
    var type: SliceType,
    private val intLetters: List<PuzzleLetter> = arrayListOf()
) {
    var xGrid: Int = 0
    var yGrid: Int = 0
    var cellsWidth: Int = 0
    var topXOffset: Int = 0

    /**
     * Kotlin runs initializers in declaration order, so the caller's letters are marked used
     * before letters copies them on the line below.
     */
    init {
        intLetters.forEach {
            it.isUsed = true
        }
    }

    var letters: MutableList<PuzzleLetter> = intLetters.map { it.copy() }.toMutableList()
    var sortedLetters: List<MutableList<PuzzleLetter>> = listOf()

    /**
     * The new IntSlice gets the grid fields and converted letters, but not type or sortedLetters.
     */
    fun toIntSlice() = IntSlice().apply {
        xGrid = this@Slice.xGrid
        yGrid = this@Slice.yGrid
        cellsWidth = this@Slice.cellsWidth
        topXOffset = this@Slice.topXOffset
        letters.addAll(this@Slice.letters.map { it.toIntPuzzleLetter() })
    }
}
