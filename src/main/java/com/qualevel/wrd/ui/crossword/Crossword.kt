/*
 * Custom view that draws a crossword board on a 9 by 9 grid and a tray of letter slices that the
 * user drags onto it. onMeasure turns the view size into cell sizes and rebuilds every tile spec
 * and shape Path; onDraw paints the board, gems, hints, then slices. A touch lifts one slice to
 * board size and follows the finger. On release the slice either snaps to the nearest board cell
 * its letters fit, after which used cells, finished words and gems are rechecked, or it animates
 * back to the tray. Redraws go through invalidationSubject; path, rectF and r are scratch objects
 * that every build step overwrites.
 */
package com.qualevel.wrd.ui.crossword

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator

import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.animation.ArgbEvaluatorCompat
import com.qualevel.wrd.R
import com.qualevel.wrd.model.CrosswordDrawSpecs
import com.qualevel.wrd.model.GemDrawSpecs
import com.qualevel.wrd.model.Puzzle
import com.qualevel.wrd.model.PuzzleLetter
import com.qualevel.wrd.model.PuzzleWord
import com.qualevel.wrd.model.SliceDrawSpecs
import com.qualevel.wrd.model.TileDrawSpecs
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.vibrateLight

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Board cells per side: puzzleItemWidth divides the board width by it, and checkGridItem and
 * setUsedCell reject coordinates outside 0 to 8.
 */
private const val CROSSWORD_GRID_SIZE = 9
/**
 * The tray width is split into this many columns to get sliceMinWidth, the tile size of a resting
 * slice.
 */
private const val SLICES_GRID_SIZE = 12

private const val ANIMATION_DURATION = 250L
private const val GEM_ANIMATION_DURATION = 350L
private const val HINT_ANIMATION_DURATION = 1000L

/**
 * An ACTION_DOWN within this many milliseconds of the last accepted one is ignored.
 */
private const val SLICE_CLICK_TIMEOUT = 200L

class Crossword @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val sliceBgPadding = dpToPx(2).toFloat()
    private val sliceInnerBgPadding = dpToPx(2).toFloat()
    private val puzzleBgPadding = dpToPx(6).toFloat()
    private val puzzleInnerBgPadding = dpToPx(3).toFloat()
    private val innerCornerRadius = dpToPx(8).toFloat()
    private val outerCornerRadius = dpToPx(12).toFloat()
    /**
     * Each min/max pair here is the resting-slice value and the board-size value that the getNew*
     * helpers blend between as a slice is lifted.
     */
    private val minSliceReverseCorner = dpToPx(6).toFloat()
    private val maxSliceReverseCorner = dpToPx(16).toFloat()
    private val mHintOffset = dpToPx(4).toFloat()
    /**
     * A one-pixel overlap that starts each reverse-corner filler inside its cell, so no hairline
     * gap shows between them.
     */
    private val reverseCornerOffset = 1f
    private val puzzleHorizontalPadding = dpToPx(27).toFloat()
    private val slicesHorizontalPadding = dpToPx(44).toFloat()
    private val maxTextSize = dpToPx(20).toFloat()
    private val minTextSize = dpToPx(13).toFloat()
    private val maxOuterSliceCorner = dpToPx(10).toFloat()
    private val minOuterSliceCorner = dpToPx(6).toFloat()
    private val maxShadowOffset = dpToPx(12).toFloat()
    private val maxShadowRadius = 12f
    private val halfGemSize = dpToPx(11)

    private var puzzleItemWidth = 0f
    /**
     * Last finger position; while touchAnimator runs, ACTION_MOVE only updates these, and the
     * animator places the slice from them.
     */
    private var touchX = -1f
    private var touchY = -1f
    private var lastSliceClick = 0L

    /**
     * All board gems share gemDrawablePlaced; animateGem swaps in gemDrawableMoving.
     */
    private val gemDrawablePlaced = ContextCompat.getDrawable(context, R.drawable.ic_puzzle_gem)
    private val gemDrawableMoving =
        ContextCompat.getDrawable(context, R.drawable.ic_puzzle_gem_color)

    private var puzzleSpecs: CrosswordDrawSpecs? = null
    private val rectF = RectF()
    private val r = Rect()

    private val path = Path()

    private val textPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.black)
            typeface = ResourcesCompat.getFont(context, R.font.rubik_medium)
            textAlign = Paint.Align.LEFT
        }
    }
    /**
     * Lazy because sliceBgColor is declared further down; an eager initializer would read it
     * before it is assigned and get 0.
     */
    private val sliceTilePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = sliceBgColor
            style = Paint.Style.FILL_AND_STROKE
        }
    }
    private val puzzleTilePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.puzzle_cell)
            style = Paint.Style.FILL_AND_STROKE
        }
    }
    /**
     * Shared by every slice and hint; drawCrossword sets its colour from each spec and clears the
     * shadow after each path, so no state carries from one shape to the next.
     */
    private val sliceBgPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL_AND_STROKE }
    }
    private val puzzleHintPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL_AND_STROKE }
    }
    /**
     * Lazy for the same reason as sliceTilePaint: sliceCorrectBgColor is declared later.
     */
    private val sliceCorrectBgPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = sliceCorrectBgColor
            style = Paint.Style.FILL_AND_STROKE
        }
    }
    private val puzzleBgPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    }
    private val testPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.red)
            style = Paint.Style.STROKE
            strokeWidth = 5f
        }
    }

    private var puzzleTopMargin = 0f
    private var slicesTopMargin = 0f
    private var sliceMinWidth = 0f

    /**
     * List order is draw order, so a slice moved to the end is painted above the others.
     */
    private var slices: MutableList<SliceDrawSpecs> = mutableListOf()
    private var hints: MutableList<SliceDrawSpecs> = mutableListOf()
    private var gems: MutableList<GemDrawSpecs> = mutableListOf()
    /**
     * Set while a slice is under the finger or still animating to or from the board;
     * getTouchedSlice returns null while it is set, so only one slice moves at a time.
     */
    private var movingSlice: SliceDrawSpecs? = null

    private var touchAnimator: ValueAnimator? = null

    private val shadowColor = ContextCompat.getColor(context, R.color.slice_shadow_color)
    private val transparent = ContextCompat.getColor(context, android.R.color.transparent)
    private val tileHintColor = ContextCompat.getColor(context, R.color.purple)
    private val hintTextColor = ContextCompat.getColor(context, R.color.puzzle_hint_text)
    private val sliceTextColor = ContextCompat.getColor(context, R.color.black)
    private val sliceCorrectTextColor = ContextCompat.getColor(context, R.color.white)
    private val sliceBgColor = ContextCompat.getColor(context, R.color.white)
    private val sliceCorrectBgColor = ContextCompat.getColor(context, R.color.green_light_dark)
    private val puzzleBgColor = ContextCompat.getColor(context, R.color.puzzle_bg)
    /**
     * Words that were complete at the previous check; checkPlacedSlices subtracts this set to find
     * words that have just become complete.
     */
    private var completedWords = emptySet<PuzzleWord>()
    private val disposables = CompositeDisposable()

    var onWordDone = {}
    var onSlicePlaced = {}
    var onPuzzleCompleted: (puzzle: Puzzle) -> Unit = {}
    var onGemCollected = {}

    /**
     * RxJava skip with a time span drops only events sent in the first 10 ms after subscribing;
     * after that, every onNext calls invalidate().
     */
    private val invalidationSubject = PublishSubject.create<Any>().apply {
        disposables.add(skip(10, TimeUnit.MILLISECONDS).subscribe { invalidate() })
    }

    var puzzle: Puzzle? = null
        set(value) {
            // A null assignment is ignored and the previous puzzle stays. requestLayout leads to
            // onMeasure, which rebuilds the board, gem and slice specs for the new puzzle.
            if (value == null) return
            field = value
            field?.letters?.forEach { row -> row.forEach { letter -> letter.isUsed = false } }
            hints = mutableListOf()
            requestLayout()
            invalidate()
        }

    fun onDestroy() {
        // Disposes the invalidation subscription, so animations still running afterwards no longer
        // redraw the view.
        disposables.clear()
    }

    /**
     * Picks a random slice that has neither had a hint nor been placed correctly, and returns
     * false when none is left. It flies off the gems on every board cell that the slice's letters
     * cover, then builds a hint shape at the slice's board position and animates it. The slice is
     * marked as hinted before the draw-spec check, so a false return at that check still uses up
     * its hint.
     */
    fun showHint(): Boolean {
        val placedSlice = slices.filter { slice -> !slice.isHintUsed && !slice.isPlacedCorrectly }
            .randomOrNull() ?: return false
        placedSlice.isHintUsed = true
        val firstLetter =
            placedSlice.sortedLetters.first().first { puzzleLetter -> puzzleLetter.letter != null }
        val firstLetterDrawSpecs =
            puzzle?.letters?.getOrNull(firstLetter.y)?.getOrNull(firstLetter.x)?.drawSpecs
        placedSlice.sortedLetters.forEach { row ->
            row.forEach { puzzleLetter ->
                if (puzzleLetter.letter != null) {
                    puzzle?.letters?.getOrNull(puzzleLetter.y)?.getOrNull(puzzleLetter.x)?.apply {
                        gemDrawSpecs?.run { animateGem(this) }
                        gemDrawSpecs = null
                    }
                }
            }
        }
        firstLetterDrawSpecs ?: return false
        // Letters are copied because convertSliceToDrawSpecs assigns drawSpecs on each letter it
        // receives; working on copies leaves the slice's own tiles where they are.
        val sortedLetters =
            placedSlice.sortedLetters.map { row -> row.map { it.copy() }.toMutableList() }
                .toMutableList()
        val letters = sortedLetters.flatten().filter { it.letter != null }
        // Shifts left by topXOffset cells so that column topXOffset lands on the first letter's
        // board cell; with x 300, topXOffset 1 and 40 px cells, sX is 260 and column 1 is drawn at
        // 300.
        val sX: Float = (firstLetterDrawSpecs.x - placedSlice.topXOffset * puzzleItemWidth)
        val sY: Float = firstLetterDrawSpecs.y
        // Hint tiles get no inner paint and transparent text and background; animateHint then
        // fades them in and out, leaving the letters in the hint colour on the board.
        convertSliceToDrawSpecs(
            letters,
            sortedLetters,
            sX,
            sY,
            placedSlice.cellsWidth,
            placedSlice.topXOffset,
            null,
            puzzleBgPadding,
            outerCornerRadius,
            puzzleInnerBgPadding,
            puzzleItemWidth,
            outerCornerRadius,
            maxTextSize,
            transparent,
            transparent
        ).also { hints.add(it) }.run { animateHint(this, placedSlice) }
        return true
    }

    /**
     * Example with measuredWidth 1080, measuredHeight 2000 and a 90 px puzzleHorizontalPadding:
     * puzzleWidth is 900, puzzleItemWidth 100, puzzleTopMargin (2000 - 900) / 5 * 1.5 = 330 and
     * slicesTopMargin 900 + 330 + 165 = 1395, so the tray starts half a margin below the board.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val puzzleWidth = measuredWidth - puzzleHorizontalPadding * 2f
        puzzleItemWidth = puzzleWidth / CROSSWORD_GRID_SIZE
        puzzleTopMargin =
            ((measuredHeight - puzzleWidth) / 5f) * 1.5f
        slicesTopMargin = puzzleWidth + puzzleTopMargin + puzzleTopMargin / 2f
        sliceMinWidth = (measuredWidth - slicesHorizontalPadding * 2f) / SLICES_GRID_SIZE
        // Both spec builders read the sizes set above, so they must run after them.
        setPuzzleDrawSpecs()
        setSlicesDrawSpecs()
    }

    /**
     * Board first, then gems over it, then hints, then slices, so a dragged slice covers
     * everything else.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        puzzleSpecs?.also { drawCrossword(canvas, it) }
        gems.forEach { drawGem(canvas, it) }
        hints.forEach { drawCrossword(canvas, it) }
        slices.forEach { drawCrossword(canvas, it) }
    }

    private fun setPuzzleDrawSpecs() {
        val puzzle = puzzle ?: return
        // Gems are rebuilt from hasGem on every layout pass.
        gems = mutableListOf()
        // The centre offsets are in cells; multiplying by puzzleItemWidth shifts the whole grid by
        // that many cells.
        val centerHorizontalOffset = puzzle.centerHorizontalOffset * puzzleItemWidth
        val centerVerticalOffset = puzzle.centerVerticalOffset * puzzleItemWidth
        puzzle.letters.forEachIndexed { gridY, row ->
            row.forEachIndexed { gridX, letter ->
                letter.letter?.toString()?.also { letterString: String ->
                    val startX = puzzleHorizontalPadding + centerHorizontalOffset
                    val startY = puzzleTopMargin + centerVerticalOffset
                    // Board tiles get transparent text, so drawText draws no letter on a bare
                    // board tile.
                    TileDrawSpecs(
                        gridX * puzzleItemWidth + startX,
                        gridY * puzzleItemWidth + startY,
                        letterString,
                        true,
                        puzzleTilePaint,
                        puzzleBgPadding,
                        outerCornerRadius,
                        puzzleInnerBgPadding,
                        puzzleItemWidth,
                        outerCornerRadius,
                        maxTextSize,
                        transparent,
                        puzzleBgColor
                    ).also {
                        letter.drawSpecs = it
                        if (letter.hasGem) {
                            // A gem is a square of side 2 * halfGemSize centred on the tile
                            // centre.
                            gemDrawablePlaced?.also { drawable: Drawable ->
                                GemDrawSpecs(
                                    drawable,
                                    it.cX.toInt() - halfGemSize,
                                    it.cY.toInt() - halfGemSize,
                                    it.cX.toInt() + halfGemSize,
                                    it.cY.toInt() + halfGemSize
                                ).also { gem: GemDrawSpecs ->
                                    letter.gemDrawSpecs = gem
                                    gems.add(gem)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only lettered cells have drawSpecs, so the board's background path covers exactly those
        // cells.
        val letters = puzzle.letters.flatten().filter { it.drawSpecs != null }
        puzzleSpecs = CrosswordDrawSpecs(letters, puzzleBgPaint, puzzleBgColor).apply {
            setCrosswordPath(puzzle.letters, bgPath)
        }
    }

    private fun setSlicesDrawSpecs() {
        slices = puzzle?.slices?.map {
            // Tray columns are sliceMinWidth wide and the slice is pulled left by topXOffset
            // columns; with xGrid 3, topXOffset 1, sliceMinWidth 70 and padding 130, x is 210 +
            // 130 - 70 = 270.
            val x =
                it.xGrid * sliceMinWidth + slicesHorizontalPadding - it.topXOffset * sliceMinWidth
            val y = slicesTopMargin + it.yGrid * sliceMinWidth
            convertSliceToDrawSpecs(
                it.letters,
                it.sortedLetters,
                x,
                y,
                it.cellsWidth,
                it.topXOffset,
                sliceTilePaint,
                sliceBgPadding,
                minOuterSliceCorner,
                sliceInnerBgPadding,
                sliceMinWidth,
                minSliceReverseCorner,
                minTextSize,
                sliceTextColor,
                sliceBgColor
            )
        }?.toMutableList() ?: mutableListOf()
    }

    /**
     * Assigns a TileDrawSpecs to every lettered cell at (sliceX + col * itemWidth, sliceY + row *
     * itemWidth) and leaves blank cells untouched. It then wraps the tiles in a SliceDrawSpecs
     * whose home position is (sliceX, sliceY) and whose path is built from those tiles. A null
     * innerPaint gives tiles with no inner square.
     */
    private fun convertSliceToDrawSpecs(
        letters: List<PuzzleLetter>,
        sortedLetters: List<List<PuzzleLetter>>,
        sliceX: Float,
        sliceY: Float,
        cellsWidth: Int,
        topXOffset: Int,
        innerPaint: Paint?,
        bgPadding: Float,
        bgCornerRadius: Float,
        innerBgPadding: Float,
        itemWidth: Float,
        reverseCornerRadius: Float,
        textSize: Float,
        textColor: Int,
        bgColor: Int,
    ): SliceDrawSpecs {
        sortedLetters.forEachIndexed { row, sliceRow ->
            sliceRow.forEachIndexed { col, sliceLetter ->
                sliceLetter.letter?.toString()?.also {
                    sliceLetter.drawSpecs = TileDrawSpecs(
                        sliceX + col * itemWidth,
                        sliceY + row * itemWidth,
                        it,
                        true,
                        innerPaint,
                        bgPadding,
                        bgCornerRadius,
                        innerBgPadding,
                        itemWidth,
                        reverseCornerRadius,
                        textSize,
                        textColor,
                        bgColor
                    )
                }
            }
        }
        return SliceDrawSpecs(
            letters,
            sliceBgPaint,
            sortedLetters,
            cellsWidth,
            topXOffset,
            sliceBgColor
        ).apply {
            startX = sliceX
            startY = sliceY
            // Always the tray size, even for hints built at board size.
            baseItemWidth = sliceMinWidth
            setCrosswordPath(sortedLetters, bgPath)
        }
    }

    /**
     * For each tile, list.getOrNull(col ± 1) gives the left and right neighbours, and getPrevRow
     * and getNextRow give the cells above and below. The neighbour pattern picks a cell shape:
     * rounded corners on free sides, edges stretched to the outer bounds toward neighbours so
     * adjacent shapes overlap, and reverse-corner fillers at inner joins. Example: in a
     * three-letter horizontal word, the left cell has only a right neighbour and gets setLeftCell,
     * the middle cell gets setCenterCell with only side extensions, and the right cell gets
     * setRightCell.
     */
    private fun setCrosswordPath(letters: List<List<PuzzleLetter>>, bgPath: Path) {
        bgPath.reset()
        path.reset()
        letters.forEachIndexed { row, list ->
            list.forEachIndexed { col, currentLetter ->
                currentLetter.drawSpecs?.also { curDrawSpecs ->
                    val nextLetterInCol = list.getOrNull(col + 1)?.letter
                    val prevLetterInCol = list.getOrNull(col - 1)?.letter
                    val nextLetterInRow = getNextRow(letters, row, col)?.letter
                    val prevLetterInRow = getPrevRow(letters, row, col)?.letter
                    if (prevLetterInRow != null) { // has prev row
                        when {
                            nextLetterInRow != null -> {
                                setCenterCell(
                                    curDrawSpecs,
                                    hasNextRow = true,
                                    hasPrevRow = true,
                                    nextLetterInRow = nextLetterInCol != null,
                                    prevLetterInRow = prevLetterInCol != null,
                                    bgPath
                                )
                            }
                            prevLetterInCol != null -> {
                                if (nextLetterInCol != null) {
                                    setCenterCell(
                                        curDrawSpecs,
                                        hasNextRow = false,
                                        hasPrevRow = true,
                                        nextLetterInRow = true,
                                        prevLetterInRow = true,
                                        bgPath
                                    )
                                } else {
                                    setBottomRightCell(curDrawSpecs, bgPath)
                                }
                            }
                            nextLetterInCol != null -> {
                                setBottomLeftCell(curDrawSpecs, bgPath)
                            }
                            else -> {
                                setBottomCell(curDrawSpecs)
                            }
                        }
                    } else if (prevLetterInCol != null) { // has prev col
                        when {
                            nextLetterInCol != null -> {
                                setCenterCell(
                                    curDrawSpecs,
                                    hasNextRow = nextLetterInRow != null,
                                    hasPrevRow = false,
                                    nextLetterInRow = true,
                                    prevLetterInRow = true,
                                    bgPath
                                )
                            }
                            nextLetterInRow != null -> {
                                setTopRightCell(curDrawSpecs, bgPath)
                            }
                            else -> {
                                setRightCell(curDrawSpecs)
                            }
                        }
                    } else { // no prev row or col
                        when {
                            nextLetterInCol != null -> {
                                if (nextLetterInRow != null) {
                                    setTopLeftCell(curDrawSpecs, bgPath)
                                } else {
                                    setLeftCell(curDrawSpecs)
                                }
                            }
                            else -> {
                                setTopCell(curDrawSpecs)
                            }
                        }
                    }
                    // The shape helpers without a bgPath parameter only fill path, so this union
                    // is what adds each cell to the background.
                    bgPath.op(path, Path.Op.UNION)
                }
            }
        }
    }

    private fun drawCrossword(canvas: Canvas, s: CrosswordDrawSpecs) {
        // The shadow is set on the shared paint and cleared right after this path, so only moving
        // slices cast one.
        if (s is SliceDrawSpecs && s.isMoving) {
            s.bgPaint.setShadowLayer(s.shadowRadius, -s.shadowOffset, s.shadowOffset, shadowColor)
        }
        s.bgPaint.color = s.bgColor
        canvas.drawPath(s.bgPath, s.bgPaint)
        s.bgPaint.clearShadowLayer()
        s.letters.forEach {
            it.drawSpecs?.also { tDs ->
                drawInnerSquare(canvas, tDs)
                if (tDs.withText) drawText(canvas, tDs)
            }
        }
    }

    /**
     * The cell in the same column one row up; null off the top edge or when that row is shorter.
     */
    private fun getPrevRow(
        letters: List<List<PuzzleLetter>>,
        row: Int,
        col: Int,
    ) = letters.getOrNull(row - 1)?.getOrNull(col)

    private fun getNextRow(
        letters: List<List<PuzzleLetter>>,
        row: Int,
        col: Int,
    ) = letters.getOrNull(row + 1)?.getOrNull(col)

    /**
     * Cell with only a right neighbour: rounded on the left, with straight edges running to
     * outerRight so it merges with that neighbour.
     */
    private fun setLeftCell(s: TileDrawSpecs) = with(s) {
        path.reset()
        path.moveTo(outerRight, bgTop)
        rectF.set(bgLeft, bgTop, bgLeft + bgCornerDiameter, bgTop + bgCornerDiameter)
        path.arcTo(rectF, -90f, -90f, false)
        rectF.set(bgLeft, bgBottom - bgCornerDiameter, bgLeft + bgCornerDiameter, bgBottom)
        path.arcTo(rectF, -180f, -90f, false)
        path.lineTo(outerRight, bgBottom)
        path.close()
    }

    /**
     * Mirror of setLeftCell, for a cell with only a left neighbour.
     */
    private fun setRightCell(s: TileDrawSpecs) = with(s) {
        path.reset()
        path.moveTo(outerLeft, bgTop)
        rectF.set(bgRight - bgCornerDiameter, bgTop, bgRight, bgTop + bgCornerDiameter)
        path.arcTo(rectF, -90f, 90f, false)
        rectF.set(bgRight - bgCornerDiameter, bgBottom - bgCornerDiameter, bgRight, bgBottom)
        path.arcTo(rectF, 0f, 90f, false)
        path.lineTo(outerLeft, bgBottom)
        path.close()
    }

    /**
     * Cell with only a neighbour above: rounded bottom corners, with sides running up to outerTop.
     */
    private fun setBottomCell(s: TileDrawSpecs) = with(s) {
        path.reset()
        path.moveTo(bgLeft, outerTop)
        rectF.set(bgLeft, bgBottom - bgCornerDiameter, bgLeft + bgCornerDiameter, bgBottom)
        path.arcTo(rectF, -180f, -90f, false)
        rectF.set(bgRight - bgCornerDiameter, bgBottom - bgCornerDiameter, bgRight, bgBottom)
        path.arcTo(rectF, 90f, -90f, false)
        path.lineTo(bgRight, outerTop)
        path.close()
    }

    /**
     * Cell with only a neighbour below: rounded top corners, with sides running down to
     * outerBottom.
     */
    private fun setTopCell(s: TileDrawSpecs) = with(s) {
        path.reset()
        path.moveTo(bgLeft, outerBottom)
        rectF.set(bgLeft, bgTop, bgLeft + bgCornerDiameter, bgTop + bgCornerDiameter)
        path.arcTo(rectF, -180f, 90f, false)
        rectF.set(bgRight - bgCornerDiameter, bgTop, bgRight, bgTop + bgCornerDiameter)
        path.arcTo(rectF, -90f, 90f, false)
        path.lineTo(bgRight, outerBottom)
        path.close()
    }

    /**
     * Adds reverse-corner fillers wherever two arms meet at a corner: with left, right and lower
     * neighbours it adds the two bottom fillers, and with upper, lower and left neighbours the two
     * left fillers, and so on. The cell path is then the bg rectangle pushed out to the outer edge
     * on every side that has a neighbour, for example a bump up to outerTop when hasPrevRow is
     * true.
     */
    private fun setCenterCell(
        s: TileDrawSpecs,
        hasNextRow: Boolean,
        hasPrevRow: Boolean,
        nextLetterInRow: Boolean,
        prevLetterInRow: Boolean,
        bgPath: Path,
    ) {
        if (nextLetterInRow && prevLetterInRow && hasNextRow) {
            setBRReverseCorner(s, bgPath)
            setBLReverseCorner(s, bgPath)
        }
        if (nextLetterInRow && prevLetterInRow && hasPrevRow) {
            setTRReverseCorner(s, bgPath)
            setTLReverseCorner(s, bgPath)
        }
        if (hasNextRow && prevLetterInRow && hasPrevRow) {
            setTLReverseCorner(s, bgPath)
            setBLReverseCorner(s, bgPath)
        }
        if (hasNextRow && nextLetterInRow && hasPrevRow) {
            setTRReverseCorner(s, bgPath)
            setBRReverseCorner(s, bgPath)
        }
        path.reset()
        s.run {
            path.moveTo(bgLeft, bgBottom)
            if (prevLetterInRow) {
                path.lineTo(outerLeft, bgBottom)
                path.lineTo(outerLeft, bgTop)
            }
            path.lineTo(bgLeft, bgTop)
            if (hasPrevRow) {
                path.lineTo(bgLeft, outerTop)
                path.lineTo(bgRight, outerTop)
            }
            path.lineTo(bgRight, bgTop)
            if (nextLetterInRow) {
                path.lineTo(outerRight, bgTop)
                path.lineTo(outerRight, bgBottom)
            }
            path.lineTo(bgRight, bgBottom)
            if (hasNextRow) {
                path.lineTo(bgRight, outerBottom)
                path.lineTo(bgLeft, outerBottom)
            }
        }
        path.close()
    }

    /**
     * Cell with neighbours only above and to the left: a TL filler joins the two arms, and the
     * free bottom-right corner is rounded.
     */
    private fun setBottomRightCell(s: TileDrawSpecs, bgPath: Path) {
        setTLReverseCorner(s, bgPath)
        path.reset()
        s.run {
            path.moveTo(bgLeft, bgTop)
            path.lineTo(bgRight, bgTop)
            rectF.set(bgRight - bgCornerDiameter, bgBottom - bgCornerDiameter, bgRight, bgBottom)
            path.arcTo(rectF, 0f, 90f, false)
            path.lineTo(bgLeft, bgBottom)
        }
        path.close()
    }

    /**
     * Cell with neighbours only above and to the right: a TR filler and a rounded bottom-left
     * corner.
     */
    private fun setBottomLeftCell(s: TileDrawSpecs, bgPath: Path) {
        setTRReverseCorner(s, bgPath)
        path.reset()
        s.run {
            path.moveTo(bgLeft, bgTop)
            path.lineTo(bgRight, bgTop)
            path.lineTo(bgRight, bgBottom)
            rectF.set(bgLeft, bgBottom - bgCornerDiameter, bgLeft + bgCornerDiameter, bgBottom)
            path.arcTo(rectF, 90f, 90f, false)
        }
    }

    /**
     * Cell with neighbours only to the left and below: a BL filler and a rounded top-right corner.
     */
    private fun setTopRightCell(s: TileDrawSpecs, bgPath: Path) {
        setBLReverseCorner(s, bgPath)
        path.reset()
        s.run {
            path.moveTo(bgLeft, bgTop)
            rectF.set(bgRight - bgCornerDiameter, bgTop, bgRight, bgTop + bgCornerDiameter)
            path.arcTo(rectF, -90f, 90f, false)
            path.lineTo(bgRight, bgBottom)
            path.lineTo(bgLeft, bgBottom)
        }
        path.close()
    }

    /**
     * Cell with neighbours only to the right and below: a BR filler and a rounded top-left corner.
     */
    private fun setTopLeftCell(s: TileDrawSpecs, bgPath: Path) {
        setBRReverseCorner(s, bgPath)
        path.reset()
        s.run {
            path.moveTo(bgRight, bgTop)
            path.lineTo(bgRight, bgBottom)
            path.lineTo(bgLeft, bgBottom)
            rectF.set(bgLeft, bgTop, bgLeft + bgCornerDiameter, bgTop + bgCornerDiameter)
            path.arcTo(rectF, -180f, 90f, false)
        }
    }

    /**
     * Fills the small region just outside the top-right corner, bounded by a quarter of the oval
     * in the reverseCornerDiameter square above and right of that corner, which gives a concave
     * curve. The filler is unioned straight into bgPath, and its start point sits
     * reverseCornerOffset inside the cell so the two overlap.
     */
    private fun setTRReverseCorner(s: TileDrawSpecs, bgPath: Path) {
        path.reset()
        s.run {
            path.moveTo(bgRight - reverseCornerOffset, bgTop + reverseCornerOffset)
            path.rLineTo(0f, -reverseCornerRadius - reverseCornerOffset)
            path.rLineTo(reverseCornerOffset, 0f)
            rectF.set(bgRight, bgTop - reverseCornerDiameter, bgRight + reverseCornerDiameter, bgTop)
            path.arcTo(rectF, -180f, -90f)
            path.rLineTo(0f, reverseCornerOffset)
            path.close()
        }
        bgPath.op(path, Path.Op.UNION)
    }

    /**
     * The same filler at the top-left corner, with the oval square above and left of it.
     */
    private fun setTLReverseCorner(s: TileDrawSpecs, bgPath: Path) {
        path.reset()
        s.run {
            path.moveTo(bgLeft + reverseCornerOffset, bgTop + reverseCornerOffset)
            path.rLineTo(-reverseCornerRadius - reverseCornerOffset, 0f)
            path.rLineTo(0f, -reverseCornerOffset)
            rectF.set(
                bgLeft - reverseCornerDiameter,
                bgTop - reverseCornerDiameter,
                bgLeft,
                bgTop
            )
            path.arcTo(rectF, 90f, -90f)
            path.rLineTo(reverseCornerOffset, 0f)
            path.close()
        }
        bgPath.op(path, Path.Op.UNION)
    }

    /**
     * The same filler at the bottom-right corner, with the oval square below and right of it.
     */
    private fun setBRReverseCorner(s: TileDrawSpecs, bgPath: Path) {
        path.reset()
        s.run {
            path.moveTo(bgRight - reverseCornerOffset, bgBottom - reverseCornerOffset)
            path.rLineTo(0f, reverseCornerRadius + reverseCornerOffset)
            path.rLineTo(reverseCornerOffset, 0f)
            rectF.set(
                bgRight,
                bgBottom,
                bgRight + reverseCornerDiameter,
                bgBottom + reverseCornerDiameter
            )
            path.arcTo(rectF, 180f, 90f)
            path.rLineTo(0f, -reverseCornerOffset)
            path.close()
        }
        bgPath.op(path, Path.Op.UNION)
    }

    /**
     * The same filler at the bottom-left corner, with the oval square below and left of it.
     */
    private fun setBLReverseCorner(s: TileDrawSpecs, bgPath: Path) {
        path.reset()
        s.run {
            path.moveTo(bgLeft + reverseCornerOffset, bgBottom - reverseCornerOffset)
            path.rLineTo(0f, reverseCornerRadius + reverseCornerOffset)
            path.rLineTo(-reverseCornerOffset, 0f)
            rectF.set(
                bgLeft - reverseCornerDiameter,
                bgBottom,
                bgLeft,
                bgBottom + reverseCornerDiameter
            )
            path.arcTo(rectF, 0f, -90f)
            path.rLineTo(0f, -reverseCornerOffset)
            path.close()
        }
        bgPath.op(path, Path.Op.UNION)
    }

    private fun drawInnerSquare(canvas: Canvas, s: TileDrawSpecs) {
        s.innerPaint?.also { innerPaint ->
            s.run {
                rectF.set(innerLeft, innerTop, innerRight, innerBottom)
                // Uses the view's innerCornerRadius for every tile; tiles with a null innerPaint,
                // such as hint tiles, get no square.
                canvas.drawRoundRect(rectF, this@Crossword.innerCornerRadius, this@Crossword.innerCornerRadius, innerPaint)
            }
        }
    }

    private fun drawGem(canvas: Canvas, gem: GemDrawSpecs) {
        gem.drawable.apply {
            // Bounds are set on every draw because one Drawable instance is shared by several
            // gems; an alpha of 0.5 becomes 127.
            setBounds(gem.left, gem.top, gem.right, gem.bottom)
            alpha = (255f * gem.alpha).toInt()
            draw(canvas)
        }
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (e == null) return false
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // Example: after an accepted down at 1000 ms, a down at 1150 ms returns false and
                // one at 1250 ms passes. lastSliceClick is updated before the hit test, so a down
                // that misses every slice also starts a new window.
                if (System.currentTimeMillis() - lastSliceClick <= SLICE_CLICK_TIMEOUT) return false
                lastSliceClick = System.currentTimeMillis()
                touchX = e.x
                touchY = e.y
                val touchedSlice = getTouchedSlice(touchX, touchY) ?: return false
                movingSlice = touchedSlice
                // Moving the slice to the end of the list draws it above the others.
                slices.remove(touchedSlice)
                slices.add(touchedSlice)
                touchedSlice.run {
                    isMoving = true
                    // Only tray slices grow to board size; a placed slice is already that size and
                    // frees its board cells instead.
                    animateSliceOnTouch(this, !isPlaced)
                    if (isPlaced) onRemovePlaced(this)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val slice = movingSlice ?: return false
                // While the pickup animation runs, it sets the slice position from touchX and
                // touchY on each frame, so only the finger position is stored here.
                if (touchAnimator?.isRunning == true) {
                    touchX = e.x
                    touchY = e.y
                } else {
                    slice.setPosition(e.x, e.y)
                    invalidationSubject.onNext(1)
                }
            }
            MotionEvent.ACTION_UP -> {
                val slice = movingSlice ?: return false
                // Cancelling leaves size, shadow and offset where they are, and the snap and
                // return animations start from there.
                touchAnimator?.cancel()
                touchAnimator = null
                checkIfPlaced(slice)
                invalidationSubject.onNext(1)
            }
            else -> return false
        }
        return true
    }

    /**
     * The slice's reference cell is the leftmost lettered tile in its first row. The board cell
     * nearest to it is where the slice was snapped, and the slice's footprint from that cell is
     * marked unused. Both filters keep only cells with drawSpecs, so getDistance never takes its
     * -1 path here.
     */
    private fun onRemovePlaced(slice: SliceDrawSpecs) {
        with(slice) {
            isPlaced = false
            isPlacedCorrectly = false
            val tReferenceCell = sortedLetters.first().filter { it.drawSpecs != null }
                .minByOrNull { it.x } ?: return
            val closestLetter = puzzle?.letters?.flatten()?.filter { it.drawSpecs != null }
                ?.minByOrNull { getDistance(it, tReferenceCell) } ?: return
            setUsedCells(this, closestLetter.x, closestLetter.y, false)
        }
    }

    private fun checkIfPlaced(slice: SliceDrawSpecs) {
        val tReferenceCell = slice.sortedLetters.first().filter { it.drawSpecs != null }
            .minByOrNull { it.x } ?: return returnSliceToBasePosition(slice)
        val closestLetter = puzzle?.letters?.flatten()?.filter { it.drawSpecs != null }
            ?.minByOrNull { getDistance(it, tReferenceCell) } ?: return returnSliceToBasePosition(
            slice
        )
        // Snaps only when the nearest board cell is closer than one board cell and every letter
        // lands on an available cell; the placement counts as correct only when that board letter
        // == the reference letter.
        if (checkClosestLetter(slice, tReferenceCell, closestLetter)) {
            onSlicePlaced(slice, closestLetter, closestLetter == tReferenceCell)
        } else {
            returnSliceToBasePosition(slice)
        }
    }

    private fun onSlicePlaced(
        slice: SliceDrawSpecs,
        closestLetter: PuzzleLetter,
        isPlacedCorrectly: Boolean,
    ) {
        // Board cells are marked used at once; the slice's flags change only when the snap
        // animation ends.
        setUsedCells(slice, closestLetter.x, closestLetter.y, true)
        removeSliceTouchOffset(slice)
        animateSliceToPosition(
            slice,
            closestLetter.drawSpecs!!.x,
            closestLetter.drawSpecs!!.y
        ) {
            slice.isPlaced = true
            slice.isMoving = false
            slice.isPlacedCorrectly = isPlacedCorrectly
            movingSlice = null
            checkPlacedSlices()
        }
    }

    /**
     * A word counts as complete when all its letters are among the letters of correctly placed
     * slices. Only words that are new since the last check vibrate, fire onWordDone and are
     * reported to AnalyticsRepo; otherwise onSlicePlaced fires. Correct slices that hold letters
     * of complete words switch those tiles to the correct colours and animate their background
     * once, guarded by isComplete, which also stops the slice from being picked up again. Gems on
     * complete-word letters fly off and are detached, so they cannot fly twice.
     */
    private fun checkPlacedSlices() {
        val allPuzzleWords = puzzle?.puzzleWords ?: mutableListOf()
        val correctPlacedSlices = slices.filter { it.isPlacedCorrectly }
        val correctPlacedLetters = correctPlacedSlices.flatMap { it.letters }
        val completedPuzzleWords = allPuzzleWords
            .filter { correctPlacedLetters.containsAll(it.letters) }.toSet()
        val completedWordLetters = completedPuzzleWords.flatMap { it.letters }
        val newDoneWords = completedPuzzleWords - completedWords
        if (newDoneWords.isEmpty()) {
            // Invokes the onSlicePlaced property; the private onSlicePlaced method takes three
            // arguments and is not what runs here.
            onSlicePlaced()
        } else {
            context?.vibrateLight()
            onWordDone()
        }
        newDoneWords.forEach {
            AnalyticsRepo.onCorrectPuzzleWord(it.idiom.targetWord?.spelling ?: "")
        }
        completedWords = completedPuzzleWords
        correctPlacedSlices.forEach { slice ->
            val filledLetters = slice.letters.filter { completedWordLetters.contains(it) }
            if (filledLetters.isNotEmpty() && !slice.isComplete) {
                animateCorrectSliceBg(slice)
                slice.isComplete = true
            }
            filledLetters.forEach {
                it.drawSpecs?.run {
                    innerPaint = sliceCorrectBgPaint
                    textColor = sliceCorrectTextColor
                }
            }
        }
        completedWordLetters.filter { it.gemDrawSpecs != null }.forEach {
            it.gemDrawSpecs?.run { animateGem(this) }
            it.gemDrawSpecs = null
        }
        // Compares the count of complete words with the count of all puzzle words.
        if (completedPuzzleWords.size == allPuzzleWords.size) {
            puzzle?.run(onPuzzleCompleted)
        }
    }

    private fun animateCorrectSliceBg(slice: SliceDrawSpecs) {
        // Fades from sliceBgColor to sliceCorrectBgColor over 150 ms, redrawing on each step.
        val animator = ValueAnimator.ofArgb(sliceBgColor, sliceCorrectBgColor)
        animator.duration = 150L
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener {
            slice.bgColor = it.animatedValue as Int
            invalidationSubject.onNext(1)
        }
        animator.start()
    }

    /**
     * The hit box is the slice's bounds grown by half a tile on every side; with x 100, itemWidth
     * 60 and cellsWidth 3, it spans x 70 to 310. Moving and complete slices are skipped, and the
     * first match in list order wins, which is the one drawn lowest.
     */
    private fun getTouchedSlice(touchStartX: Float, touchStartY: Float): SliceDrawSpecs? {
        if (movingSlice != null) return null
        slices.forEach {
            val hitMargin = it.itemWidth / 2
            if (it.isMoving || it.isComplete) return@forEach
            if (touchStartX !in it.x - hitMargin..it.x + it.cellsWidth * it.itemWidth + hitMargin) {
                return@forEach
            }
            if (touchStartY !in it.y - hitMargin..it.y + it.sortedLetters.size * it.itemWidth + hitMargin) {
                return@forEach
            }
            return it
        }
        return null
    }

    private fun checkClosestLetter(
        slice: SliceDrawSpecs,
        closestLetterToCenter: PuzzleLetter,
        letter: PuzzleLetter,
    ): Boolean {
        // The distance must be strictly less than one board cell: with 40 px cells, an offset of
        // (30, 30) gives about 42.4 and is rejected.
        return getDistance(letter, closestLetterToCenter) < puzzleItemWidth && isSliceFits(
            slice,
            letter.x,
            letter.y
        )
    }

    private fun returnSliceToBasePosition(slice: SliceDrawSpecs) {
        // The offsets are zeroed so that the return animation's positions are not shifted by where
        // the finger grabbed the slice.
        removeSliceTouchOffset(slice)
        animateSliceReturnToBase(slice) {
            slice.isMoving = false
            movingSlice = null
        }
    }

    /**
     * Euclidean distance between the two tiles' x and y; tiles 3 px and 4 px apart give 5. Returns
     * -1 when either tile has no drawSpecs.
     */
    private fun getDistance(letter: PuzzleLetter, anotherLetter: PuzzleLetter): Float {
        if (letter.drawSpecs == null || anotherLetter.drawSpecs == null) {
            return -1f
        }
        return sqrt(
            ((letter.drawSpecs?.x ?: 0f) - (anotherLetter.drawSpecs?.x ?: 0f)).pow(2) +
                    ((letter.drawSpecs?.y ?: 0f) - (anotherLetter.drawSpecs?.y ?: 0f)).pow(2)
        )
    }

    /**
     * firstRow is the index of the first row holding a letter, and firstCol is the index of the
     * first lettered cell in that row. Each lettered cell is offset from that cell onto the anchor
     * (x, y). Example: with anchor (4, 2) and the first letter at row 0, col 1, the cell at row 1,
     * col 0 maps to (3, 3).
     */
    private fun setUsedCells(slice: SliceDrawSpecs, x: Int, y: Int, isUsed: Boolean) {
        val firstRow =
            slice.sortedLetters.indexOfFirst { row -> row.any { it.letter != null } }
        val firstCol =
            slice.sortedLetters[firstRow].indexOfFirst { it.letter != null }
        slice.sortedLetters.forEachIndexed { row, rowLetters ->
            rowLetters.forEachIndexed { col, letter ->
                if (letter.letter == null) return@forEachIndexed
                setUsedCell(
                    x = col - firstCol + x,
                    y = row - firstRow + y,
                    isUsed
                )
            }
        }
    }

    private fun setUsedCell(x: Int, y: Int, isUsed: Boolean) {
        // Out-of-grid cells are skipped without error: with anchor x 8, a three-wide slice touches
        // only column 8.
        if (x >= CROSSWORD_GRID_SIZE || y >= CROSSWORD_GRID_SIZE || x < 0 || y < 0) return
        puzzle?.letters?.get(y)?.get(x)?.apply { this.isUsed = isUsed }
    }

    /**
     * Uses the same cell mapping as setUsedCells and fails as soon as one lettered cell is off the
     * grid or not isAvailable.
     */
    private fun isSliceFits(slice: SliceDrawSpecs, x: Int, y: Int): Boolean {
        val firstRow = slice.sortedLetters.indexOfFirst { row -> row.any { it.letter != null } }
        val firstCol = slice.sortedLetters[firstRow].indexOfFirst { it.letter != null }
        slice.sortedLetters.forEachIndexed { row, rowLetters ->
            rowLetters.forEachIndexed { col, letter ->
                if (letter.letter == null) return@forEachIndexed
                val isCellAvailable = checkGridItem(
                    x = col - firstCol + x,
                    y = row - firstRow + y
                )
                if (!isCellAvailable) return false
            }
        }
        return true
    }

    private fun checkGridItem(x: Int, y: Int): Boolean {
        if (x >= CROSSWORD_GRID_SIZE || y >= CROSSWORD_GRID_SIZE || x < 0 || y < 0) return false
        return puzzle?.letters?.get(y)?.get(x)?.isAvailable == true
    }

    private fun animateSliceOnTouch(slice: SliceDrawSpecs, animateSize: Boolean) = with(slice) {
        val initTouchOffsetX = touchX - x
        val initTouchOffsetY = touchY - y
        // The grab offset moves from where the finger touched toward half the slice's board width
        // across and rows + 1 cells down; with cellsWidth 3, two rows and 100 px cells, that is
        // (150, 300). On each frame the slice is placed again at touchX and touchY with the
        // current offset.
        val finalTouchOffsetX = cellsWidth / 2f * puzzleItemWidth
        val finalTouchOffsetY = (sortedLetters.size + 1f) * puzzleItemWidth
        tOffsetX = initTouchOffsetX
        tOffsetY = initTouchOffsetY
        touchAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val progress = it.animatedValue as Float
                if (animateSize) updateSliceDrawSize(slice, progress)
                updateSliceShadow(slice, progress)
                tOffsetX = initTouchOffsetX + (finalTouchOffsetX - initTouchOffsetX) * progress
                tOffsetY = initTouchOffsetY + (finalTouchOffsetY - initTouchOffsetY) * progress
                setPosition(touchX, touchY)
                invalidationSubject.onNext(1)
            }
            start()
        }
    }

    private fun animateSliceReturnToBase(slice: SliceDrawSpecs, onEnd: () -> Unit) {
        val currentX = slice.x
        val currentY = slice.y
        // Runs from the current lift fraction, shadowOffset / maxShadowOffset, down to 0, so size
        // and shadow shrink from wherever they are. For a fully lifted slice, moveProgress goes
        // from 0 to 1 and carries it from its current spot to (startX, startY).
        ValueAnimator.ofFloat(slice.shadowOffset / maxShadowOffset, 0f).apply {
            duration = ANIMATION_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val progress = it.animatedValue as Float
                updateSliceDrawSize(slice, progress)
                updateSliceShadow(slice, progress)
                val moveProgress = 1f - progress
                val dX = slice.startX - currentX
                val dY = slice.startY - currentY
                slice.setPosition(currentX + dX * moveProgress, currentY + dY * moveProgress)
                invalidationSubject.onNext(1)
            }
            doOnEnd { onEnd() }
            start()
        }
    }

    /**
     * Shadow radius and offset scale linearly; a progress of 0.5 gives half of each maximum.
     */
    private fun updateSliceShadow(slice: SliceDrawSpecs, progress: Float) {
        slice.shadowRadius = maxShadowRadius * progress
        slice.shadowOffset = maxShadowOffset * progress
    }

    private fun updateSliceDrawSize(slice: SliceDrawSpecs, progress: Float) {
        slice.updateDrawSpecs(
            itemWidth = getNewItemWidth(progress),
            cornerRadius = getNewCornerRadius(progress),
            textSize = getNewTextSize(progress),
            innerBgPadding = getNewInnerBgPadding(progress),
            reverseCornerRadius = getNewReverseCorner(progress)
        )
        // The path is rebuilt because its geometry comes from the tile specs that were just
        // resized.
        setCrosswordPath(slice.sortedLetters, slice.bgPath)
    }

    /**
     * A progress of 0 gives the tray value and 1 the board value; the helpers below use the same
     * blend, so 0.5 lands halfway.
     */
    private fun getNewItemWidth(progress: Float) =
        sliceMinWidth + (puzzleItemWidth - sliceMinWidth) * progress

    private fun getNewCornerRadius(progress: Float) =
        minOuterSliceCorner + (maxOuterSliceCorner - minOuterSliceCorner) * progress

    private fun getNewTextSize(progress: Float) =
        minTextSize + (maxTextSize - minTextSize) * progress

    private fun getNewInnerBgPadding(progress: Float) =
        sliceInnerBgPadding + (puzzleInnerBgPadding - sliceInnerBgPadding) * progress

    private fun getNewReverseCorner(progress: Float) =
        minSliceReverseCorner + (maxSliceReverseCorner - minSliceReverseCorner) * progress

    private fun animateSliceToPosition(
        slice: SliceDrawSpecs,
        newX: Float,
        newY: Float,
        onEnd: () -> Unit = {},
    ) {
        with(slice) {
            // Shifted by topXOffset cells so that the reference tile, not column 0, lands on the
            // target board cell.
            val adjustedNewX = newX - topXOffset * puzzleItemWidth
            val currentX = x
            val currentY = y
            // Starts at 1 minus the lift fraction; a fully lifted slice runs from 0 to 1, covering
            // the whole distance while its shadow fades out.
            ValueAnimator.ofFloat(1f - shadowOffset / maxShadowOffset, 1f).apply {
                duration = ANIMATION_DURATION
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    val progress = it.animatedValue as Float
                    val dX = (adjustedNewX - currentX) * progress
                    val dY = (newY - currentY) * progress
                    setPosition(currentX + dX, currentY + dY)
                    updateSliceShadow(slice, 1f - progress)
                    invalidationSubject.onNext(1)
                }
                doOnEnd { onEnd() }
                start()
            }
        }
    }

    /**
     * Keyframes 0,1,1,1,1,1,0 fade the hint in over the first sixth of the interpolated run, hold
     * it, and fade it out over the last sixth, all within 1000 ms. The background goes from
     * transparent to tileHintColor and back. While rising, the text is blended from
     * puzzleTilePaint's colour toward sliceCorrectTextColor; while falling, it is blended from
     * hintTextColor, so it ends in hintTextColor. A slice resting in the tray is lifted alongside:
     * it is marked moving so it cannot be picked up, drawn on top, and grown to board size.
     */
    private fun animateHint(
        hint: SliceDrawSpecs,
        slice: SliceDrawSpecs,
    ) {
        val argbEvaluator = ArgbEvaluatorCompat()
        val startAlpha = 0f
        val endAlpha = 1f
        var prevProgress = 0f
        val needToMove = !slice.isMoving && !slice.isPlaced
        if (needToMove) {
            slice.isMoving = true
            slices.remove(slice)
            slices.add(slice)
        }
        ValueAnimator.ofFloat(0f, endAlpha, endAlpha, endAlpha, endAlpha, endAlpha, startAlpha)
            .apply {
                duration = HINT_ANIMATION_DURATION
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { anim ->
                    val progress = anim.animatedValue as Float
                    val newBgColor = argbEvaluator.evaluate(progress, transparent, tileHintColor)
                    val newTextColor = if (progress - prevProgress >= 0) {
                        argbEvaluator.evaluate(progress, puzzleTilePaint.color, sliceCorrectTextColor)
                    } else {
                        argbEvaluator.evaluate(progress, hintTextColor, sliceCorrectTextColor)
                    }
                    hint.updateDrawSpecs(backgroundColor = newBgColor, textColor = newTextColor)
                    if (needToMove) {
                        updateSliceDrawSize(slice, progress)
                        // Negative as the slice grows: with sliceMinWidth 60 and itemWidth 100,
                        // the top-left corner moves 40 px left and up.
                        val xOffset = sliceMinWidth - slice.itemWidth
                        slice.setPosition(slice.startX + xOffset, slice.startY + xOffset)
                    }
                    invalidationSubject.onNext(1)
                    prevProgress = progress
                }
                doOnEnd {
                    if (needToMove) {
                        slice.isMoving = false
                    }
                }
                start()
            }
    }

    /**
     * Moves the gem until its right edge reaches the view's right edge and its top reaches 0,
     * while alpha fades to 0; with width 1000 and bounds 400, 500, 430, 530, it ends at 970, 0,
     * 1000, 30. When the animation ends, the gem leaves the draw list and onGemCollected fires.
     */
    private fun animateGem(gem: GemDrawSpecs) {
        val startX = gem.left
        val startY = gem.top
        val startRight = gem.right
        val startBottom = gem.bottom
        val endX = measuredWidth - startRight
        val endY = 0 - startY
        // All flying gems share gemDrawableMoving; drawGem sets the bounds and alpha of each gem
        // on every draw.
        gemDrawableMoving?.also { gem.drawable = it }
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = GEM_ANIMATION_DURATION
            interpolator = AccelerateInterpolator()
            addUpdateListener {
                val progress = it.animatedValue as Float
                gem.run {
                    left = startX + (endX * progress).toInt()
                    top = startY + (endY * progress).toInt()
                    right = startRight + (endX * progress).toInt()
                    bottom = startBottom + (endY * progress).toInt()
                    alpha = 1f - progress
                }
                invalidationSubject.onNext(1)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    gems.remove(gem)
                    onGemCollected()
                }
            })
            start()
        }
    }

    /**
     * Called before the snap and return animations, which place the slice by its own x and y.
     */
    private fun removeSliceTouchOffset(slice: SliceDrawSpecs) {
        slice.tOffsetX = 0f
        slice.tOffsetY = 0f
    }

    private fun drawText(canvas: Canvas, s: TileDrawSpecs) {
        // Board tiles carry transparent text, so they draw no letter.
        if (s.textColor == transparent) return
        textPaint.textSize = s.textSize
        textPaint.color = s.textColor
        textPaint.getTextBounds(s.letter, 0, 1, r)
        // Centres the glyph's bounds on the tile centre: with bounds left 2, width 20 and cX 100,
        // x is 88 and the glyph spans 90 to 110.
        val x = s.cX - r.width() / 2f - r.left
        val y = s.cY + r.height() / 2f - r.bottom
        canvas.drawText(s.letter, x, y, textPaint)
    }
}
