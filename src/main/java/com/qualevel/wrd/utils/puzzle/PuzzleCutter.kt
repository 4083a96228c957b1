/*
 * Cuts the available letters of a puzzle grid, indexed 0 to 8 each way, into small connected
 * pieces (slices), then lays the pieces out on a packing grid 12 cells wide. cut scans the grid
 * row by row, and for each available letter it looks only right and down. It does this through
 * cached neighbour fields that the tier functions share: four-letter T and L shapes are tried
 * first, then three-letter and two-letter pieces. clearLetters must reset that cache before the
 * next letter. Leftover single letters are then merged into a touching slice, and placeSlices
 * gives every slice a grid position where it touches no other slice, not even diagonally. The
 * cache lives in this object's fields, so two cut calls running at once would mix their
 * neighbours.
 */
package com.qualevel.wrd.utils.puzzle

import com.qualevel.wrd.model.Puzzle
import com.qualevel.wrd.model.PuzzleLetter
import com.qualevel.wrd.model.Slice
import com.qualevel.wrd.model.SliceType
import kotlin.math.abs

object PuzzleCutter {

    /**
     * Cell right of the current letter, at (x + 1, y) in zero-based grid coordinates.
     */
    private var nextCol: PuzzleLetter? = null
    /**
     * Cell below the current letter, (x, y + 1).
     */
    private var nextRow: PuzzleLetter? = null
    /**
     * Cell two below, (x, y + 2).
     */
    private var nextNextRow: PuzzleLetter? = null
    /**
     * Cell two to the right, (x + 2, y).
     */
    private var nextNextCol: PuzzleLetter? = null
    /**
     * Cell diagonally down-right, (x + 1, y + 1).
     */
    private var nextXY: PuzzleLetter? = null
    /**
     * Cell diagonally down-left, (x - 1, y + 1).
     */
    private var prevXY: PuzzleLetter? = null
    /**
     * Cell (x + 2, y + 1).
     */
    private var nextXXY: PuzzleLetter? = null
    /**
     * Cell (x + 1, y + 2).
     */
    private var nextXYY: PuzzleLetter? = null
    /**
     * Cell (x - 1, y + 2).
     */
    private var prevXYY: PuzzleLetter? = null
    /**
     * Cell (x - 2, y + 1).
     */
    private var prevXXY: PuzzleLetter? = null


    /**
     * Both counters are increased before use, so inside the loops they are one-based, and the
     * letter's zero-based position is (colIndex - 1, rowIndex - 1). Slices are appended to
     * puzzle.slices in scan order, then single letters are merged and everything is placed.
     */
    fun cut(puzzle: Puzzle) {
        var rowIndex = 0
        puzzle.letters.forEach { row ->
            rowIndex++
            var colIndex = 0
            row.forEach { letter ->
                colIndex++
                if (letter.isAvailable) {
                    // With one-based counters this reads (x + 1, y) and the next line reads (x, y
                    // + 1). Cells to the left and above were visited earlier in the scan, so they
                    // are not looked at again. Example: a letter at zero-based (3, 2) gives
                    // colIndex 4 and rowIndex 3, so nextCol is letters[2][4].
                    nextCol = nextCol ?: getLetter(colIndex, rowIndex - 1, puzzle.letters)
                    nextRow = nextRow ?: getLetter(colIndex - 1, rowIndex, puzzle.letters)

                    // A letter with neither neighbour available becomes a one-letter I_SHAPE1
                    // slice for addSingleLetters to merge. Otherwise checkForSlices always yields
                    // a slice, because its last fallback never returns null.
                    puzzle.slices.add(
                        (if (!(nextCol?.isAvailable == true || nextRow?.isAvailable == true))
                            Slice(type = SliceType.I_SHAPE1, intLetters = mutableListOf(letter))
                        else
                            checkForSlices(colIndex - 1, rowIndex - 1, puzzle.letters, letter)
                        ).apply {
                            // Fills sortedLetters, cellsWidth and topXOffset, which isXShape and
                            // the placement functions read.
                            sortLetters(this)
                        }
                    )

                    // Without this reset, the next letter would reuse the neighbours cached for
                    // this one.
                    clearLetters()
                }
            }
        }
        // Must run before placeSlices so that merged and spare slices are the ones laid out.
        addSingleLetters(puzzle)
        placeSlices(puzzle.slices)
    }

    private fun addSingleLetters(puzzle: Puzzle) {
        // Taken as a snapshot before any merging, so slices created or removed in the loop do not
        // change which singles are visited.
        val missedLetters = puzzle.slices.filter { it.type == SliceType.I_SHAPE1 }
        missedLetters.forEach { singleSlice ->
            val singleLetter = singleSlice.letters.first()
            val similarSlices = puzzle.slices.filter {
                it.letters.any { letter ->
                    isNeighbourLetter(letter, singleLetter)
                }
            }
            // Picks the smallest touching slice; on a tie minByOrNull keeps the first in list
            // order. If nothing touches the letter, its one-letter slice stays as it is.
            similarSlices.minByOrNull { it.letters.size }?.let { theNeededSlice ->
                theNeededSlice.letters.add(singleLetter)
                puzzle.slices.remove(singleSlice)
                sortLetters(theNeededSlice)

                // A five-letter plus shape is kept whole. Any other slice with more than four
                // letters tries to give up a two-letter end piece.
                if (theNeededSlice.letters.size > 4 && !isXShape(theNeededSlice)) {
                    getSpareSlice(theNeededSlice)?.let { spareSlice ->
                        theNeededSlice.letters.removeAll(spareSlice.letters)
                        sortLetters(theNeededSlice)
                        puzzle.slices.add(spareSlice)
                    }
                }
            }
        }
    }

    /**
     * Tries the letters in list order and looks for an end letter, one with exactly one neighbour
     * inside the slice. It proposes that letter and its neighbour as a SPARE pair if every
     * remaining letter still touches another remaining letter. Example: for
     * (0,0),(1,0),(2,0),(3,0),(3,1), the letter (0,0) has only (1,0) as a neighbour, and
     * (2,0),(3,0),(3,1) still touch each other, so {(0,0),(1,0)} is returned. It returns null when
     * no pair passes.
     */
    private fun getSpareSlice(baseSlice: Slice): Slice? {
        baseSlice.letters.forEach { letter ->
            if (baseSlice.letters.count { isNeighbourLetter(letter, it) } == 1) {
                baseSlice.letters.find { isNeighbourLetter(letter, it) }?.let { neighbourLetter ->
                    val otherLetters =
                        baseSlice.letters.toMutableList().also { theLetters ->
                            theLetters.remove(neighbourLetter)
                            theLetters.remove(letter)
                        }
                    if (checkSliceIntegrity(otherLetters)) {
                        return Slice(
                            SliceType.SPARE,
                            mutableListOf(letter, neighbourLetter)
                        ).apply {
                            sortLetters(this)
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Passes when each letter has at least one orthogonal neighbour in the list. An empty list
     * passes.
     */
    private fun checkSliceIntegrity(letters: List<PuzzleLetter>): Boolean {
        return letters.all { thisLetter ->
            letters.any {
                isNeighbourLetter(it, thisLetter)
            }
        }
    }

    /**
     * Only a four-letter T with one more letter can form the plus. Example: T_SHAPE_BOTTOM4 at
     * (3,2),(4,2),(5,2),(4,3) plus (4,1) sorts into rows [pad,(4,1),pad], [three letters],
     * [pad,(4,3),pad]. The middle row has 3 filled cells and rows 0 and 2 are filled at index 1,
     * so the result is true. Cells count as filled when their letter is non-null.
     */
    private fun isXShape(slice: Slice): Boolean {
        if ((
                    slice.type == SliceType.T_SHAPE_LEFT4
                            || slice.type == SliceType.T_SHAPE_RIGHT4
                            || slice.type == SliceType.T_SHAPE_TOP4
                            || slice.type == SliceType.T_SHAPE_BOTTOM4
                    ) && slice.sortedLetters.size == 3
        ) {
            if (slice.sortedLetters[1].count { it.letter != null } == 3 && slice.sortedLetters[0].getOrNull(
                    1
                )?.letter != null && slice.sortedLetters[2].getOrNull(1)?.letter != null
            ) {
                return true
            }
        }
        return false
    }

    /**
     * True only for orthogonal neighbours at distance 1. Diagonal cells and the letter itself do
     * not count.
     */
    private fun isNeighbourLetter(letter: PuzzleLetter, anotherLetter: PuzzleLetter): Boolean {
        return (((letter.x == anotherLetter.x) && abs(letter.y - anotherLetter.y) == 1)
                || ((letter.y == anotherLetter.y) && abs(letter.x - anotherLetter.x) == 1)
                ) && (letter != anotherLetter)
    }

    /**
     * Groups the letters into rows by y, sorted top to bottom and left to right. It then pads each
     * row with blank PuzzleLetter cells so that, for rows without gaps, every row spans cellsWidth
     * columns aligned to minX. Example: (2,5),(3,5),(4,5),(4,6) gives width 3, row 0 [2,3,4] and
     * row 1 [pad,pad,4].
     */
    private fun sortLetters(slice: Slice) {
        val maxX = slice.letters.maxOfOrNull { it.x } ?: 8
        val minX = slice.letters.minOfOrNull { it.x } ?: 0
        slice.cellsWidth = maxX - minX + 1

        val rows = slice.letters
            .groupBy { letter ->
                letter.y
            }
            .values
            .sortedBy {
                it.first().y
            }
        slice.sortedLetters = rows
            .map { row ->
                row.sortedBy { letter -> letter.x }.toMutableList()
            }
            .toMutableList()

        // Column of the top row's first letter within the slice. For T_SHAPE_TOP4 at
        // (4,1),(3,2),(4,2),(5,2), minX is 3, so topXOffset is 1.
        slice.topXOffset = slice.sortedLetters[0][0].x - minX

        slice.sortedLetters.forEach { row ->
            val rowMaxX = row.maxOfOrNull { it.x } ?: 8
            val rowMinX = row.minOfOrNull { it.x } ?: 0

            // Padding is inserted at the front first, so positions relative to minX hold after the
            // trailing cells are appended.
            repeat(rowMinX - minX) {
                row.add(0, PuzzleLetter())
            }
            repeat(maxX - rowMaxX) {
                row.add(PuzzleLetter())
            }
        }
    }

    /**
     * The order sets priority: four-letter T, then four-letter L, then three- and two-letter
     * pieces. Later tiers read neighbours that earlier tiers cached, so they must not be
     * reordered. getNextRowRemaining is reached only when nextCol is unavailable, and in that case
     * nextRow must be available.
     */
    private fun checkForSlices(
        x: Int,
        y: Int,
        letters: List<List<PuzzleLetter>>,
        letter: PuzzleLetter
    ): Slice =
        getNextColTierOne(x, y, letters, letter)
            ?: getNextRowTierOne(x, y, letters, letter)
            ?: getNextColTierTwo(x, y, letters, letter)
            ?: getNextRowTierTwo(x, y, letters, letter)
            ?: getNextColRemaining(x, y, letters, letter)
            ?: getNextRowRemaining(letter)

    /**
     * Positions outside 0 to 8 on either axis count as no letter. Note that the arguments are x
     * (column) then y, while the list is indexed row first.
     */
    private fun getLetter(x: Int, y: Int, letters: List<List<PuzzleLetter>>): PuzzleLetter? =
        if (x < 0 || y < 0 || x > 8 || y > 8) {
            null
        } else {
            letters[y][x]
        }

    /**
     * Three letters in a row with a fourth below the middle one: (x,y),(x+1,y),(x+2,y),(x+1,y+1).
     */
    private fun getNextColTierOne(
        x: Int,
        y: Int,
        letters: List<List<PuzzleLetter>>,
        letter: PuzzleLetter
    ): Slice? = if (nextCol?.isAvailable == true) {
        nextNextCol = nextNextCol ?: getLetter(x + 2, y, letters)
        if (nextNextCol?.isAvailable == true) {
            nextXY = nextXY ?: getLetter(x + 1, y + 1, letters)
            if (nextXY?.isAvailable == true) {
                Slice(
                    SliceType.T_SHAPE_BOTTOM4,
                    listOfNotNull(
                        letter,
                        nextCol,
                        nextNextCol,
                        nextXY
                    ).toMutableList()
                )
            } else {
                null
            }
        } else {
            null
        }
    } else {
        null
    }

    /**
     * Vertical run (x,y),(x,y+1),(x,y+2) with a side letter at row y+1. The side letter goes right
     * if (x+1,y+1) is available, and left otherwise. Without the third row, letters on both sides
     * of (x,y+1) make a T pointing up. Cached neighbours are reused by the later tiers.
     */
    private fun getNextRowTierOne(
        x: Int,
        y: Int,
        letters: List<List<PuzzleLetter>>,
        letter: PuzzleLetter
    ): Slice? = if (nextRow?.isAvailable == true) {
        nextNextRow = nextNextRow ?: getLetter(x, y + 2, letters)
        nextXY =
            nextXY ?: getLetter(x + 1, y + 1, letters)
        if (nextNextRow?.isAvailable == true) {
            if (nextXY?.isAvailable == true) {
                Slice(
                    SliceType.T_SHAPE_RIGHT4,
                    listOfNotNull(
                        letter,
                        nextXY,
                        nextRow,
                        nextNextRow
                    ).toMutableList()
                )
            } else {
                prevXY = prevXY ?: getLetter(x - 1, y + 1, letters)
                if (prevXY?.isAvailable == true) {
                    Slice(
                        SliceType.T_SHAPE_LEFT4,
                        listOfNotNull(letter, prevXY, nextRow, nextNextRow).toMutableList()
                    )
                } else {
                    null
                }
            }
        } else {
            if (nextXY?.isAvailable == true) {
                prevXY = prevXY ?: getLetter(x - 1, y + 1, letters)
                if (prevXY?.isAvailable == true) {
                    Slice(
                        SliceType.T_SHAPE_TOP4,
                        listOfNotNull(letter, prevXY, nextRow, nextXY).toMutableList()
                    )
                } else {
                    null
                }
            } else {
                null
            }
        }
    } else {
        null
    }

    /**
     * L shapes led by the horizontal neighbour. With (x+2,y) available, the fourth letter is
     * (x+2,y+1), or else (x,y+1). Without it, the shape turns down through (x+1,y+1),(x+1,y+2), or
     * goes down the left side through (x,y+1),(x,y+2).
     */
    private fun getNextColTierTwo(
        x: Int,
        y: Int,
        letters: List<List<PuzzleLetter>>,
        letter: PuzzleLetter
    ): Slice? = if (nextCol?.isAvailable == true) {
        nextNextCol = nextNextCol ?: getLetter(x + 2, y, letters)
        if (nextNextCol?.isAvailable == true) {
            nextXXY = nextXXY ?: getLetter(x + 2, y + 1, letters)
            if (nextXXY?.isAvailable == true) {
                Slice(
                    SliceType.L_SHAPE_BOTTOM_LEFT4,
                    listOfNotNull(letter, nextXXY, nextNextCol, nextCol).toMutableList()
                )
            } else {
                if (nextRow?.isAvailable == true) {
                    Slice(
                        SliceType.L_SHAPE_BOTTOM_RIGHT4,
                        listOfNotNull(letter, nextRow, nextNextCol, nextCol).toMutableList()
                    )
                } else {
                    null
                }
            }
        } else {
            nextXY = nextXY ?: getLetter(x + 1, y + 1, letters)
            if (nextXY?.isAvailable == true) {
                nextXYY = nextXYY ?: getLetter(x + 1, y + 2, letters)
                if (nextXYY?.isAvailable == true) {
                    Slice(
                        SliceType.L_SHAPE_LEFT_BOTTOM4,
                        listOfNotNull(letter, nextXYY, nextXY, nextCol).toMutableList()
                    )
                } else {
                    null
                }
            } else {
                if (nextRow?.isAvailable == true) {
                    nextNextRow = nextNextRow ?: getLetter(x, y + 2, letters)
                    if (nextNextRow?.isAvailable == true) {
                        Slice(
                            SliceType.L_SHAPE_RIGHT_BOTTOM4,
                            listOfNotNull(letter, nextRow, nextNextRow, nextCol).toMutableList()
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        }
    } else {
        null
    }

    /**
     * L shapes led by the vertical neighbour. When the run is three tall, a foot is added at
     * (x+1,y+2) or (x-1,y+2). Otherwise a two-cell arm is tried at row y+1, first to the right and
     * then to the left.
     */
    private fun getNextRowTierTwo(
        x: Int,
        y: Int,
        letters: List<List<PuzzleLetter>>,
        letter: PuzzleLetter
    ): Slice? = if (nextRow?.isAvailable == true) {
        // nextNextRow is not looked up here. getNextRowTierOne always runs earlier in
        // checkForSlices when nextRow is available, and it sets this value.
        if (nextNextRow?.isAvailable == true) {
            nextXYY = nextXYY ?: getLetter(x + 1, y + 2, letters)
            if (nextXYY?.isAvailable == true) {
                Slice(
                    SliceType.L_SHAPE_RIGHT_TOP4,
                    listOfNotNull(letter, nextXYY, nextNextRow, nextRow).toMutableList()
                )
            } else {
                prevXYY = prevXYY ?: getLetter(x - 1, y + 2, letters)
                if (prevXYY?.isAvailable == true) {
                    Slice(
                        SliceType.L_SHAPE_LEFT_TOP4,
                        listOfNotNull(letter, prevXYY, nextNextRow, nextRow).toMutableList()
                    )
                } else {
                    null
                }
            }
        } else {
            if (nextXY?.isAvailable == true) {
                nextXXY = nextXXY ?: getLetter(x + 2, y + 1, letters)
                if (nextXXY?.isAvailable == true) {
                    Slice(
                        SliceType.L_SHAPE_TOP_RIGHT4,
                        listOfNotNull(letter, nextXXY, nextXY, nextRow).toMutableList()
                    )
                } else {
                    null
                }
            } else {
                prevXY = prevXY ?: getLetter(x - 1, y + 1, letters)
                if (prevXY?.isAvailable == true) {
                    prevXXY = prevXXY ?: getLetter(x - 2, y + 1, letters)
                    if (prevXXY?.isAvailable == true) {
                        Slice(
                            SliceType.L_SHAPE_TOP_LEFT4,
                            listOfNotNull(letter, prevXXY, prevXY, nextRow).toMutableList()
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        }
    } else {
        null
    }

    /**
     * Once nextCol is available this always returns a slice. It prefers a bend down-right, then a
     * bend down at the letter, then a straight three, then the plain pair.
     */
    private fun getNextColRemaining(
        x: Int,
        y: Int,
        letters: List<List<PuzzleLetter>>,
        letter: PuzzleLetter
    ): Slice? = if (nextCol?.isAvailable == true) {
        nextXY = nextXY ?: getLetter(x + 1, y + 1, letters)
        if (nextXY?.isAvailable == true) {
            Slice(
                SliceType.L_SHAPE_BOTTOM_LEFT3,
                listOfNotNull(letter, nextXY, nextCol).toMutableList()
            )
        } else {
            if (nextRow?.isAvailable == true) {
                Slice(
                    SliceType.L_SHAPE_BOTTOM_RIGHT3,
                    listOfNotNull(letter, nextRow, nextCol).toMutableList()
                )
            } else {
                if (nextNextCol?.isAvailable == true) {
                    Slice(
                        SliceType.I_SHAPE_HORIZONTAL3,
                        listOfNotNull(letter, nextNextCol, nextCol).toMutableList()
                    )
                } else {
                    Slice(SliceType.I_SHAPE_HORIZONTAL2, listOfNotNull(letter, nextCol).toMutableList())
                }
            }
        }
    } else null

    /**
     * Reads only cached cells. By this point getNextRowTierOne has set nextXY and nextNextRow, and
     * prevXY has been looked up whenever nextXY is unavailable, so every branch sees real values.
     */
    private fun getNextRowRemaining(
        letter: PuzzleLetter
    ): Slice = if (nextXY?.isAvailable == true) {
        Slice(
            SliceType.L_SHAPE_TOP_RIGHT3,
            listOfNotNull(letter, nextXY, nextRow).toMutableList()
        )
    } else {
        if (prevXY?.isAvailable == true) {
            Slice(
                SliceType.L_SHAPE_TOP_LEFT3,
                listOfNotNull(letter, prevXY, nextRow).toMutableList()
            )
        } else {
            if (nextNextRow?.isAvailable == true) {
                Slice(
                    SliceType.I_SHAPE_VERTICAL3,
                    listOfNotNull(letter, nextNextRow, nextRow).toMutableList()
                )
            } else {
                Slice(SliceType.I_SHAPE_VERTICAL2, listOfNotNull(letter, nextRow).toMutableList())
            }
        }
    }

    /**
     * Resets the cache to null so that the ?: lookups in the tier functions query the grid again
     * for the next letter.
     */
    private fun clearLetters() {
        nextCol = null
        nextRow = null
        nextNextCol = null
        nextNextRow = null
        nextXY = null
        nextXXY = null
        nextXYY = null
        prevXY = null
        prevXXY = null
        prevXYY = null
    }

    /**
     * The grid starts with no rows, so the first search fails and adds a row; each further failure
     * adds one more row. Slices are placed in list order, each at the first fitting free cell in
     * row-major order, so earlier slices sit higher up.
     */
    private fun placeSlices(slices: List<Slice>) {
        val grid = mutableListOf<MutableList<Boolean>>()
        slices.forEach { slice ->
            while (!findPosition(slice, grid)) {
                grid.add(getSlicesEmptyRow())
            }

        }
    }

    /**
     * On success, marks the cells the slice occupies and stores the anchor cell in xGrid and
     * yGrid. Returns false when no free cell fits or when the walk is interrupted.
     */
    private fun findPosition(
        slice: Slice,
        grid: MutableList<MutableList<Boolean>>
    ): Boolean {
        try {
            grid.forEachIndexed { y, row ->
                row.forEachIndexed { x, value ->
                    if (!value && isSliceFits(slice, x, y, grid)) {
                        setUsedCells(slice, x, y, grid)
                        slice.xGrid = x
                        slice.yGrid = y
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            // The grid may grow while it is being walked; treat that as no position found
        }
        return false
    }

    /**
     * The anchor is the first filled cell of the top row, and (x, y) is where that anchor lands.
     * Example: the T_SHAPE_TOP4 rows [pad,L,pad] and [L,L,L] have firstCol 1, so at x = 0 the
     * lower-left letter maps to column -1 and the slice does not fit.
     */
    private fun isSliceFits(
        slice: Slice,
        x: Int,
        y: Int,
        grid: MutableList<MutableList<Boolean>>
    ): Boolean {
        val firstRow = slice.sortedLetters.indexOfFirst { it.any { item -> item.letter != null } }
        val firstCol = slice.sortedLetters[firstRow].indexOfFirst { it.letter != null }

        slice.sortedLetters.forEachIndexed { rowIndex, letters ->
            letters.forEachIndexed { colIndex, puzzleLetter ->
                if (puzzleLetter.letter != null) {
                    if (!checkGridItem(
                            colIndex - firstCol + x,
                            rowIndex - firstRow + y,
                            grid
                        )
                    ) return false
                }
            }
        }
        return true
    }

    /**
     * Marks each letter's cell and its eight surrounding cells. Any later slice must therefore
     * leave at least one empty cell around this one, including diagonally. Cells that fall outside
     * the grid's columns are skipped.
     */
    private fun setUsedCells(
        slice: Slice,
        x: Int,
        y: Int,
        grid: MutableList<MutableList<Boolean>>
    ) {
        val firstRow = slice.sortedLetters.indexOfFirst { it.any { item -> item.letter != null } }
        val firstCol = slice.sortedLetters[firstRow].indexOfFirst { it.letter != null }

        slice.sortedLetters.forEachIndexed { rowIndex, letters ->
            letters.forEachIndexed { colIndex, puzzleLetter ->
                if (puzzleLetter.letter != null) {
                    val itemX = x + (colIndex - firstCol)
                    val itemY = y + (rowIndex - firstRow)
                    setGridItemTrue(itemX, itemY, grid)
                    setGridItemTrue(itemX + 1, itemY, grid)
                    setGridItemTrue(itemX - 1, itemY, grid)
                    setGridItemTrue(itemX, itemY + 1, grid)
                    setGridItemTrue(itemX, itemY - 1, grid)
                    setGridItemTrue(itemX + 1, itemY + 1, grid)
                    setGridItemTrue(itemX + 1, itemY - 1, grid)
                    setGridItemTrue(itemX - 1, itemY + 1, grid)
                    setGridItemTrue(itemX - 1, itemY - 1, grid)
                }
            }
        }
    }

    /**
     * Columns outside 0 to 11 and negative rows count as occupied. Rows below the current end are
     * added on demand and start empty.
     */
    private fun checkGridItem(x: Int, y: Int, grid: MutableList<MutableList<Boolean>>): Boolean {
        if (x >= SLICES_GRID_SIZE || x < 0 || y < 0) return false
        while (y >= grid.size) grid.add(getSlicesEmptyRow())
        return grid[y][x].not()
    }

    /**
     * Marks are dropped silently for columns outside 0 to 11 and for negative rows. Rows past the
     * end are added first so the mark can be stored.
     */
    private fun setGridItemTrue(x: Int, y: Int, grid: MutableList<MutableList<Boolean>>) {
        if (x >= SLICES_GRID_SIZE || x < 0 || y < 0) return
        while (y >= grid.size) grid.add(getSlicesEmptyRow())
        grid[y][x] = true
    }

    /**
     * A fresh row of SLICES_GRID_SIZE free cells.
     */
    private fun getSlicesEmptyRow(): MutableList<Boolean> = MutableList(SLICES_GRID_SIZE) { false }
}

private const val CROSSWORD_SIZE = 9   // size of 2D crossword grid
/**
 * The packing grid uses this as a fixed column count, while placeSlices and the grid helpers add
 * rows without limit.
 */
private const val SLICES_GRID_SIZE = 12  // total grid size (Total blocks, horizontally and vertically, available)
