/*
 * Draws a keyboard of text buttons plus one delete button and turns taps and swipe clicks into a
 * word, reporting each press, each delete and the finish through callbacks. setGroups stores the
 * groups and requests layout. onMeasure then rebuilds the buttons list, either as centered rows
 * sized to each group's text or as an even grid of distinct letters with use counts, and sizes the
 * view to requiredHeight. Presses from onTouchEvent or onSwipeClick go through checkClick, which
 * spends a use and pushes the button on keysPressed, and onDelete pops and restores it. Once
 * presses reach the group count, onTouchEvent stops consuming events and onDelete does nothing.
 */
package com.qualevel.wrd.utils.view.memswipekeyboard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.qualevel.wrd.R
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.log.Logger
import java.util.Stack

@SuppressLint("ClickableViewAccessibility")
class MemKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Swipable {

    private val buttonHeight = dpToPx(56)
    private val letterButtonWidth = dpToPx(48)
    private val horizontalTextMargin = dpToPx(16)
    private val horizontalMargin: Float = dpToPx(16).toFloat()
    private val doubleHorizontalMargin: Float = dpToPx(16) * 2f
    private val horizontalButtonMargin = dpToPx(6)
    private val bgCornerRadius = dpToPx(16).toFloat()
    private val bgCounterRadius = dpToPx(7).toFloat()
    private val rowMargin: Float = dpToPx(24).toFloat()
    private val pressedRadius: Float = dpToPx(6).toFloat()
    private val counterSize = dpToPx(20)
    /**
     * Height one centered row takes: a button plus the gap below it.
     */
    private val centerRowHeight: Float = buttonHeight + rowMargin
    private val halfCounterSize = counterSize / 2
    /**
     * Delete slot in centered mode: a square buttonHeight button plus button margins on both
     * sides.
     */
    private val centerDeleteButtonWidth: Float = buttonHeight + horizontalButtonMargin * 2f
    /**
     * Spaced rows also reserve half a counter badge, since badges stick up half their size above
     * each letter background.
     */
    private val spacedRowHeight: Float = buttonHeight + rowMargin + halfCounterSize
    /**
     * Extra width added to each group's measured text in centered mode: text margins and button
     * margins on both sides.
     */
    private val centerButtonAdditionalSpace = horizontalTextMargin * 2 + horizontalButtonMargin * 2

    /**
     * Number of groups given to setGroups; the word counts as finished when this many presses are
     * on keysPressed.
     */
    private var wordLength: Int = 0
    private var isWordFinished = false

    /**
     * Width and height at the last rebuild, so onMeasure recreates buttons only when either
     * changes.
     */
    private var oldWidth = 0
    private var oldHeight = 0f

    private val buttons: MutableList<MemButton> = mutableListOf()
    /**
     * Every accepted press in order, one entry per press even when a button is pressed several
     * times, so deletes undo in reverse order.
     */
    private val keysPressed = Stack<MemButton>()
    private var onLettersPressed: (String) -> Unit = {}
    private var onDeletePressed: (Int) -> Unit = {}
    private var onWordFinished: () -> Unit = {}

    /**
     * Decides whether a button's text is the expected next input for isNextCorrect; false until
     * set.
     */
    private var checkIsNext: (String) -> Boolean = { false }

    fun setOnLettersPressed(onLettersPressed: (String) -> Unit) { this.onLettersPressed = onLettersPressed }
    fun setOnDeletePressed(onDeletePressed: (Int) -> Unit) { this.onDeletePressed = onDeletePressed }
    fun setOnWordFinished(onWordFinished: () -> Unit) { this.onWordFinished = onWordFinished }
    fun setCheckIsNext(checkIsNext: (String) -> Boolean) { this.checkIsNext = checkIsNext }

    private var groups = listOf<String>()
    private var centerButtons = false

    /**
     * Height computed by the last layout pass and reported from onMeasure; stays 0 until buttons
     * have been built.
     */
    private var requiredHeight = 0f

    private val textPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = dpToPx(28).toFloat()
            textAlign = Paint.Align.CENTER
            color = context.getColor(R.color.fog_900_100)
            typeface = ResourcesCompat.getFont(context, R.font.rubik_medium)
        }
    }

    private val counterTextPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = dpToPx(11).toFloat()
            textAlign = Paint.Align.CENTER
            color = context.getColor(R.color.fog_900)
            typeface = ResourcesCompat.getFont(context, R.font.rubik_medium)
        }
    }

    private val bgPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getColor(R.color.fog_100_800)
            style = Paint.Style.FILL
        }
    }

    private val deleteBgPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getColor(R.color.fog_400_600)
            style = Paint.Style.FILL
        }
    }

    private val counterBgPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getColor(R.color.combine_letter_counter_bg)
            style = Paint.Style.FILL
        }
    }

    @Suppress("unused")
    private val testPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getColor(R.color.red)
            style = Paint.Style.FILL_AND_STROKE
            alpha = 120
            strokeWidth = dpToPx(2).toFloat()
        }
    }

    private val bitmapPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    /**
     * Null when the drawable cannot be loaded or converted, in which case delete buttons get only
     * their background.
     */
    private val deleteIcon: Bitmap? by lazy {
        ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.ic_button_delete,
            context.theme
        )?.toBitmap()
    }

    /**
     * Baseline that vertically centers text in a button; ascent is negative, so for ascent -30 and
     * descent 8 px on a 56 px button this gives 28 - (-22)/2 = 39.
     */
    private val textOffset: Float by lazy {
        buttonHeight / 2 - (textPaint.descent() + textPaint.ascent()) / 2
    }
    /**
     * Same centering, within the counter badge.
     */
    private val counterTextOffset: Float by lazy {
        counterSize / 2 - (counterTextPaint.descent() + counterTextPaint.ascent()) / 2
    }

    override fun getView(): View = this

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val currentWidth = MeasureSpec.getSize(widthMeasureSpec)

        // Buttons are only rebuilt once groups exist and a width is known; otherwise the view
        // keeps its previous height.
        if (groups.isNotEmpty() && currentWidth > 0) {
            // requiredHeight is recomputed by the rebuild itself, so after one pass both values
            // match and later measures at the same width skip rebuilding.
            if (oldWidth != currentWidth || oldHeight != requiredHeight) {
                setGroups(currentWidth)
                oldWidth = currentWidth
                oldHeight = requiredHeight
            }
        }

        setMeasuredDimension(currentWidth, requiredHeight.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawing errors are logged instead of propagated out of onDraw.
        try {
            drawButtons(canvas)
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    private fun drawButtons(canvas: Canvas) {
        buttons.forEach { button ->
            when {
                button.isPressed -> drawPressedButton(canvas, button)

                button.isDelete -> drawDeleteButton(canvas, button, button.isLetter)

                button.isLetter -> drawLetterButton(canvas, button)

                else -> drawNotPressedButton(canvas, button)
            }
        }
    }

    /**
     * Full-width rounded background inset by the button margins, with text at the button's own
     * textX and textY.
     */
    private fun drawNotPressedButton(
        canvas: Canvas,
        button: MemButton,
    ) {
        canvas.drawRoundRect(
            button.xOffset + horizontalButtonMargin,
            button.yOffset,
            button.xOffset + button.width - horizontalButtonMargin,
            button.yOffset + buttonHeight,
            bgCornerRadius, bgCornerRadius, bgPaint
        )

        canvas.drawText(
            button.text, button.textX, button.textY, textPaint
        )
    }

    /**
     * The letter background is a fixed letterButtonWidth wide, centered in its grid cell; a 92 px
     * cell with a 48 px background spans xOffset+22 to xOffset+70.
     */
    private fun drawLetterButton(canvas: Canvas, button: MemButton) {
        val halfWordButtonWidth = letterButtonWidth / 2
        val offsetFromCenter = (button.width / 2).toFloat()
        canvas.drawRoundRect(
            button.xOffset + offsetFromCenter - halfWordButtonWidth,
            button.yOffset,
            button.xOffset + offsetFromCenter + halfWordButtonWidth,
            button.yOffset + buttonHeight,
            bgCornerRadius, bgCornerRadius, bgPaint
        )

        canvas.drawText(
            button.text, button.textX, button.textY, textPaint
        )

        // The badge shows only while more than one use remains, so a letter's last use shows no
        // number.
        if (button.count > 1) {
            canvas.drawRoundRect(
                button.counterX,
                button.counterY,
                button.counterX + counterSize,
                button.counterY + counterSize,
                bgCounterRadius, bgCounterRadius, counterBgPaint
            )

            canvas.drawText(
                button.count.toString(), button.counterTextX, button.counterTextY, counterTextPaint
            )
        }
    }

    private fun drawDeleteButton(
        canvas: Canvas,
        button: MemButton,
        isLetter: Boolean,
    ) {
        // The background is letter width in the grid and a buttonHeight square otherwise, centered
        // in the slot, with the icon centered inside it.
        val halfWordButtonWidth = (if (isLetter) letterButtonWidth else buttonHeight) / 2
        val offsetFromCenter = (button.width / 2).toFloat()
        canvas.drawRoundRect(
            button.xOffset + offsetFromCenter - halfWordButtonWidth,
            button.yOffset,
            button.xOffset + offsetFromCenter + halfWordButtonWidth,
            button.yOffset + buttonHeight,
            bgCornerRadius, bgCornerRadius, deleteBgPaint
        )
        deleteIcon?.let {
            canvas.drawBitmap(
                it,
                button.xOffset + offsetFromCenter - it.width / 2,
                button.yOffset + buttonHeight / 2 - it.height / 2,
                bitmapPaint
            )
        }
    }

    /**
     * A used-up button is drawn only as a small circle at its center, without text.
     */
    private fun drawPressedButton(canvas: Canvas, memSwipeButton: MemButton) {
        canvas.drawCircle(
            memSwipeButton.xOffset + memSwipeButton.width / 2f,
            memSwipeButton.yOffset + buttonHeight / 2f,
            pressedRadius, bgPaint
        )
    }

    /**
     * Only stores the input; the buttons themselves are built on the next measure pass.
     */
    fun setGroups(textGroups: List<String>, centerButtons: Boolean) {
        groups = textGroups
        wordLength = textGroups.size
        this.centerButtons = centerButtons
        requestLayout()
    }

    /**
     * Discards all existing buttons and lays them out again for the given width.
     */
    private fun setGroups(currentWidth: Int) {
        buttons.clear()

        if (centerButtons) {
            setCenterButtons(currentWidth)
        } else {
            setSpacedEvenlyButtons(currentWidth)
        }
    }

    /**
     * Flow layout: groups go left to right and wrap when the next one would overflow the width;
     * each full row is centered, and the next row starts centerRowHeight lower.
     */
    private fun setCenterButtons(currentWidth: Int) {
        // Row width starts with both side margins so the overflow test accounts for them.
        var currentRowWidth = doubleHorizontalMargin
        var currentOffsetFromTop = 0f
        val currentRow = mutableListOf<MemButton>()

        groups.forEach { text ->
            val width = textPaint.measureText(text) + centerButtonAdditionalSpace

            if (currentRowWidth + width > currentWidth) {
                adjustCenterButtons(currentRowWidth, currentRow, currentWidth)
                currentRowWidth = doubleHorizontalMargin
                currentOffsetFromTop += centerRowHeight
                currentRow.clear()
            }

            currentRowWidth += width

            // xOffset is left for adjustCenterButtons to fill in once the row is complete.
            currentRow.add(MemButton.asGroup(text, currentOffsetFromTop, width, textOffset + currentOffsetFromTop))
        }

        // Delete goes at the end of the last row, or onto a row of its own when it would not fit.
        if (currentRowWidth + centerDeleteButtonWidth > currentWidth) {
            adjustCenterButtons(currentRowWidth, currentRow, currentWidth)
            currentRowWidth = doubleHorizontalMargin
            currentOffsetFromTop += centerRowHeight
            currentRow.clear()
        }

        // Height covers every row down to the one holding delete.
        requiredHeight = currentOffsetFromTop + centerRowHeight
        currentRowWidth += centerDeleteButtonWidth
        currentRow.add(
            MemButton.asDeleteButton(
                currentOffsetFromTop, centerDeleteButtonWidth, 0f, false
            )
        )

        if (currentRow.isNotEmpty()) {
            adjustCenterButtons(currentRowWidth, currentRow, currentWidth)
        }
    }

    /**
     * Centers a row by splitting the free space evenly: for width 400, margins 32 and buttons 300
     * wide, rowWidth 332 gives a start of (400 - 332)/2 + 16 = 50, so the buttons span 50..350
     * with 50 free on each side.
     */
    private fun adjustCenterButtons(rowWidth: Float, row: MutableList<MemButton>, currentWidth: Int) {
        var currentOffset = (currentWidth - rowWidth) / 2 + horizontalMargin

        row.forEach {
            it.xOffset = currentOffset
            currentOffset += it.width
        }

        buttons.addAll(row)
    }

    private fun setSpacedEvenlyButtons(currentWidth: Int) {
        // Distinct letters with their counts, in first-seen order.
        val groupedLetters = groupLetters(groups)
        // Number of columns per row, picked by the count of distinct letters
        val linesSplit = when (groupedLetters.size) {
            2 -> 3
            3 -> 4
            5, 6, 7, 10, 11 -> 4
            else -> 5
        }

        addSpacedRows(linesSplit, groupedLetters, currentWidth)
    }

    /**
     * Grid layout: equal columns across the width minus both margins, filled left to right and
     * wrapping after lineSpaces letters. Rows start halfCounterSize down so the first row's badges
     * stay inside the view.
     */
    private fun addSpacedRows(lineSpaces: Int, letters: Map<String, Int>, currentWidth: Int) {
        if (lineSpaces > 0) {
            var currentOffsetFromTop = halfCounterSize.toFloat()
            // For a 400 px width, 32 px of margins and 4 columns, each cell is 92 px.
            val buttonWidth = (currentWidth - doubleHorizontalMargin) / lineSpaces
            val currentRow = mutableListOf<MemButton>()

            letters.forEach { (text, count) ->
                val currentOffsetFromLeft = horizontalMargin + buttonWidth * currentRow.size

                // The text baseline is raised 2dp, and the badge sits at the top-right corner of
                // the centered letter background, half outside it.
                currentRow.add(
                    MemButton.asLetter(
                        text = text,
                        count = count,
                        yOffset = currentOffsetFromTop,
                        width = buttonWidth,
                        xOffset = currentOffsetFromLeft,
                        textY = currentOffsetFromTop + textOffset - dpToPx(2),
                        counterX = currentOffsetFromLeft + buttonWidth / 2 + letterButtonWidth / 2 - halfCounterSize,
                        counterY = currentOffsetFromTop - halfCounterSize,
                        counterSize = counterSize,
                        counterTextOffsetY = counterTextOffset
                    )
                )

                // A full row is flushed immediately, so the leftover row always has fewer than
                // lineSpaces letters.
                if (currentRow.size == lineSpaces) {
                    addSpacedRow(currentRow)
                    currentOffsetFromTop += spacedRowHeight
                }
            }

            // Delete takes the last column of the leftover row, which that row never fills; with 5
            // distinct letters and 4 columns, row one holds four letters and row two holds one
            // letter plus delete.
            buttons.add(
                MemButton.asDeleteButton(
                    currentOffsetFromTop, buttonWidth, horizontalMargin + buttonWidth * (lineSpaces - 1), true
                )
            )

            requiredHeight = currentOffsetFromTop + spacedRowHeight

            addSpacedRow(currentRow)
        }
    }

    private fun addSpacedRow(rowButtons: MutableList<MemButton>) {
        buttons.addAll(rowButtons)
        rowButtons.clear()
    }

    /**
     * Counts each letter; for example, A, B, A becomes A=2, B=1.
     */
    private fun groupLetters(letters: List<String>) = buildMap<String, Int> {
        letters.forEach {
            put(it, (get(it) ?: 0).inc())
        }
    }

    /**
     * While the word is open, every event is consumed so the gesture keeps arriving here, but only
     * ACTION_UP triggers a press; once the word is finished, events are passed on.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isWordFinished) {
            event?.let {
                if (it.action == MotionEvent.ACTION_UP) {
                    checkClick(it)
                }
            }

            return true
        } else {
            return false
        }
    }

    override fun onSwipe(event: MotionEvent): MemButton? {
        return findNotClickedButton(event)
    }

    /**
     * Non-button items are ignored.
     */
    override fun onSwipeClick(clicked: Any) {
        if (clicked is MemButton) {
            checkClick(null, clicked)
        }
    }

    /**
     * Delete never counts as the correct next input.
     */
    override fun isNextCorrect(item: Any): Boolean {
        return if (item is MemButton) !item.isDelete && checkIsNext(item.text) else false
    }

    /**
     * Returns the first button in list order whose rectangle, inclusive at both edges, contains
     * the event point after subtracting this view's x and y. Used-up buttons are skipped, and null
     * comes back for a null event, no hit or any exception.
     */
    private fun findNotClickedButton(event: MotionEvent?): MemButton? {
        try {
            if (event != null) {
                buttons.forEach {
                    val xLRange = it.xOffset..(it.xOffset + it.width)
                    val yLRange = it.yOffset..(it.yOffset + buttonHeight)
                    val x = event.x - this.x
                    val y = event.y - this.y
                    if (x in xLRange && y in yLRange && !it.isPressed) {
                        return it
                    }
                }

                return null
            } else {
                return null
            }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * A button passed in wins over the event lookup.
     */
    private fun checkClick(event: MotionEvent?, button: MemButton? = null) {
        val pressed = button ?: findNotClickedButton(event)

        pressed?.let {
            if (it.isDelete) {
                onDelete()
            } else {
                // Each press spends one use; at zero the button turns into a dot and hit tests no
                // longer find it. A letter counted 2 shows no badge after one press and is used up
                // after two.
                it.count--

                if (it.count <= 0) {
                    it.isPressed = true
                }

                invalidate()

                // Pushed on every press, even if uses remain.
                keysPressed.add(it)
                onLettersPressed(it.text)

                // Fires onWordFinished once; afterwards onTouchEvent passes events on and onDelete
                // does nothing.
                if (wordLength == keysPressed.size) {
                    isWordFinished = true
                    onWordFinished()
                }
            }
        }
    }

    /**
     * Undoes the latest press: restores one use, clears the pressed state and reports the removed
     * text's length, for example 2 for "TH". Does nothing when there are no presses or after the
     * word is finished.
     */
    fun onDelete() {
        if (keysPressed.isNotEmpty() && !isWordFinished) {
            val memSwipeButton = keysPressed.pop()
            memSwipeButton.count++
            memSwipeButton.isPressed = false
            invalidate()
            onDeletePressed(memSwipeButton.text.length)
        }
    }
}
