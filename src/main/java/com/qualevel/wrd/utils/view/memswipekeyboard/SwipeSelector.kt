/*
 * Tracks one touch gesture at a time, draws a fading trail of circles behind the finger and turns
 * the gesture into clicks or selections on other views. ACTION_DOWN resets the recorded path and
 * picks a starting target. Each move past a small dead zone adds a timestamped point, runs target
 * detection and rebuilds the trail. Release starts a short animation that shrinks the trail and
 * carries it onward. When setPairs has been called, pair mode replaces the regular mode: targets
 * come from two groups, and a selection in each group is reported through onResult.
 */
package com.qualevel.wrd.utils.view.memswipekeyboard

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.qualevel.wrd.MyApp
import com.qualevel.wrd.R
import com.qualevel.wrd.local.getSwipeClickPercent
import com.qualevel.wrd.utils.extensions.dpToPx

import org.kodein.di.instance

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class SwipeSelector : View {
    private val preferences: SharedPreferences by MyApp.kodein.instance()

    /**
     * Number of circles the trail is built from; convertPathToTrail samples this many of the
     * interpolated points.
     */
    private val trailPointsCount = 16
    /**
     * Radius in pixels of the circle nearest the finger; circles further back are scaled down from
     * it.
     */
    private val maxTrailRadius = 10.dpToPx()
    /**
     * Dead zone in pixels. It is compared with the straight-line distance from the touch-down
     * point before any path point is recorded.
     */
    private val swipeStartDistance = 20

    /**
     * Raw finger samples in insertion order. Pruned to the last 100 ms on each move, and cleared
     * only on the next ACTION_DOWN.
     */
    private val swipePath = mutableListOf<SwipePathPoint>()
    private val trailPath = Path()

    /**
     * Running release animation; a new swipe move cancels it so the old trail doesn't keep moving
     * under a fresh one.
     */
    private var trailEndAnimation: ValueAnimator? = null

    /**
     * Pivot for the release shrink, taken from the second trail circle in convertPathToTrail.
     */
    private var swipeScaleX = 0f
    private var swipeScaleY = 0f

    private var touchStartX = 0f
    private var touchStartY = 0f
    /**
     * Baseline time for the first velocity reading. It is refreshed on every dead-zone move, so
     * the first speed is measured from the last move before the threshold.
     */
    private var touchStartTime = 0L
    private var totalSwipeDistance = 0f

    /**
     * Regular-mode target under the finger at touch-down; it is clicked on the first move past the
     * dead zone and then cleared.
     */
    private var startSwipeItem: Any? = null
    /**
     * In regular mode, the target under the finger now; in pair mode, the held or currently
     * selected pair item.
     */
    private var currentSwipeItem: Any? = null
    private var swipableView: Swipable? = null

    private var startedOnButton = false

    /**
     * Speed in pixels per millisecond when the finger entered the current target; later speeds
     * over the same target are divided by it.
     */
    private var buttonEnterVelocity = 0f
    /**
     * Read once from preferences on first use, so later changes to the setting don't reach an
     * existing view.
     */
    private val clickVelocityPercent: Float by lazy { preferences.getSwipeClickPercent() }
    /**
     * Allows at most one click for each time the finger enters a target; cleared when the target
     * changes or the finger leaves all targets.
     */
    private var isSwipeClickLocked = false


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * When true, a gesture is accepted only if it starts on the view returned by swipableView.
     */
    private var scrollable = false
    fun setScrollable(scrollable: Boolean) { this.scrollable = scrollable }
    fun setSwipableView(swipableView: Swipable?) { this.swipableView = swipableView }
    private var isPairMem = false
    /**
     * Pair items that can be selected by swiping in the current gesture: the opposite group after
     * a press on an item, otherwise both groups.
     */
    private val availablePairList = mutableListOf<PairSwipeItem>()

    private val trailPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getColor(R.color.fog_500_600)
            style = Paint.Style.FILL_AND_STROKE
            alpha = 120
        }
    }
    private val testPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getColor(R.color.red)
            style = Paint.Style.FILL_AND_STROKE
            alpha = 120
            strokeWidth = 4.dpToPx().toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawTrailPath(canvas)
    }

    private val wordPairGroup = mutableListOf<PairSwipeItem>()
    private val translationPairGroup = mutableListOf<PairSwipeItem>()

    private val touchableViews = mutableListOf<View>()
    private val selectableViews = mutableListOf<View>()

    private var onPairSelected: (View) -> Unit = {}
    private var onPairDeselected: (View) -> Unit = {}
    private var onPairHold: (View) -> Unit = {}
    private var onResult: (View, View) -> Unit = { _, _ -> }

    fun setOnPairSelected(onPairSelected: (View) -> Unit) { this.onPairSelected = onPairSelected }
    fun setOnPairDeselected(onPairDeselected: (View) -> Unit) { this.onPairDeselected = onPairDeselected }
    fun setOnPairHold(onPairHold: (View) -> Unit) { this.onPairHold = onPairHold }
    fun setOnResult(onResult: (View, View) -> Unit) { this.onResult = onResult }

    fun addSelectableViews(vararg views: View) {
        selectableViews.addAll(views)
    }

    fun addTouchableViews(vararg views: View) {
        touchableViews.addAll(views)
    }

    /**
     * Appends rather than replaces, and switches every later gesture to pair mode.
     */
    fun setPairs(firstGroup: List<View>, secondGroup: List<View>) {
        isPairMem = true
        wordPairGroup.addAll(firstGroup.map { PairSwipeItem(it) })
        translationPairGroup.addAll(secondGroup.map { PairSwipeItem(it) })
    }

    private fun drawSwipePath(canvas: Canvas) {
        for (point in swipePath) {
            canvas.drawPoint(point.x, point.y, testPaint)
        }
    }

    private fun drawTrailPath(canvas: Canvas) {
        canvas.drawPath(trailPath, trailPaint)
    }


    /**
     * Returning true keeps the rest of the gesture coming to this view; returning false on
     * ACTION_DOWN gives the whole gesture up.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled) {
            return false
        }

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!shouldUseEvent(event)) {
                    return false
                }
                // Keeps a scrolling parent from taking over the gesture while the finger is down;
                // undone on release.
                parent.requestDisallowInterceptTouchEvent(true)
                swipePath.clear()
                checkSwipeStart(event)

                touchStartX = event.x
                touchStartY = event.y
                touchStartTime = System.currentTimeMillis()
                totalSwipeDistance = 0f
            }
            MotionEvent.ACTION_MOVE -> {
                // Until the dead zone is crossed, only the distance is updated, so a tap records
                // no path points and produces no trail.
                if (totalSwipeDistance < swipeStartDistance) {
                    totalSwipeDistance =
                        sqrt((event.x - touchStartX).pow(2) + (event.y - touchStartY).pow(2))
                    touchStartTime = System.currentTimeMillis()
                } else {
                    trailEndAnimation?.cancel()

                    // Newest first. It is built before the new point is added, so its first
                    // element is the previous sample, which velocity is measured from.
                    val sortedPath = swipePath.sortedByDescending { it.timestamp }.toMutableList()
                    val currentTimestamp = System.currentTimeMillis()
                    val newPoint = SwipePathPoint(event.x, event.y, currentTimestamp)

                    checkSwipeSelect(sortedPath, newPoint, currentTimestamp, event)

                    swipePath.add(newPoint)
                    // Kept newest first so the interpolated trail starts at the finger.
                    sortedPath.add(element = newPoint, index = 0)

                    checkSwipePath(sortedPath)
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // A pair item still in HOLD here was pressed without a swipe and is selected now.
                if (event.action == MotionEvent.ACTION_UP) checkPairClick()
                // A gesture that recorded points ends with the trail animation; only a gesture
                // with no recorded points counts as a tap on a touchable view.
                if (swipePath.isNotEmpty()) {
                    animateSwipePathEnd()
                } else if (event.action == MotionEvent.ACTION_UP) {
                    checkTouchableViews(event)
                }
                startSwipeItem = null
                currentSwipeItem = null
                isSwipeClickLocked = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        return true
    }

    /**
     * Always true when not scrollable. Otherwise the touch must fall on the visible swipable view,
     * and with no swipableView it is false.
     */
    private fun shouldUseEvent(event: MotionEvent?): Boolean {
        return !scrollable || (swipableView?.getView()?.let { view ->
            event == null || findViewByEvent(event, listOf(view)) != null
        } ?: false)
    }

    private fun checkPairClick() {
        (currentSwipeItem as? PairSwipeItem)?.let {
            if (it.state == PairSwipeState.HOLD) {
                setSelectedPairItem(it, if (it in wordPairGroup) wordPairGroup else translationPairGroup)
            }
            checkPairResult()
        }
    }

    /**
     * Reports a result only when both groups have a selected item. The first selected item in each
     * group is used.
     */
    private fun checkPairResult() {
        val selectedWord = wordPairGroup.firstOrNull { it.state == PairSwipeState.SELECTED }
        val selectedTranslation =
            translationPairGroup.firstOrNull { it.state == PairSwipeState.SELECTED }

        if (selectedWord != null && selectedTranslation != null) {
            onResult(selectedWord.view, selectedTranslation.view)
        }
    }

    /**
     * Selects the matching item and deselects every other item in the given list, firing a
     * callback for each one. Passing null deselects all of them.
     */
    private fun setSelectedPairItem(
        item: PairSwipeItem?,
        items: List<PairSwipeItem>
    ) {
        items.forEach {
            if (it == item) {
                it.state = PairSwipeState.SELECTED
                onPairSelected(it.view)
            } else {
                it.state = PairSwipeState.NONE
                onPairDeselected(it.view)
            }
        }
    }

    /**
     * Clicks the first visible touchable view under the finger, then passes it the same event.
     */
    private fun checkTouchableViews(event: MotionEvent) {
        findViewByEvent(event, touchableViews)?.let {
            it.performClick()
            it.onTouchEvent(event)
        }
    }

    private fun checkSwipeSelect(
        sortedPath: MutableList<SwipePathPoint>,
        newPoint: SwipePathPoint,
        time: Long,
        event: MotionEvent
    ) {
        if (isPairMem) {
            checkPairSwipe(event)
        } else {
            checkRegularSwipe(sortedPath, newPoint, time, event)
        }
    }

    private fun checkSwipeStart(event: MotionEvent) {
        if (isPairMem) {
            checkPairStart(event)
        } else {
            checkRegularSwipeStart(event)
        }
    }

    private fun checkRegularSwipeStart(event: MotionEvent) {
        //начальная цель свайпа: сначала у swipableView, затем среди selectableViews
        (swipableView?.onSwipe(event) ?: checkSelectableViews(event))?.let { view ->
            startSwipeItem = view
        }
    }

    /**
     * A press on an item puts it in HOLD and limits swiping to the opposite group. A press
     * elsewhere makes both groups available.
     */
    private fun checkPairStart(event: MotionEvent) {
        (findPairViewByEvent(event, wordPairGroup)
                ?: findPairViewByEvent(event, translationPairGroup))?.let { view ->
            startedOnButton = true
            view.state = PairSwipeState.HOLD
            currentSwipeItem = view

            availablePairList.clear()
            if (view in wordPairGroup) {
                availablePairList.addAll(translationPairGroup)
            } else {
                availablePairList.addAll(wordPairGroup)
            }

            onPairHold(view.view)

        } ?: run {
            startedOnButton = false

            availablePairList.clear()
            availablePairList.addAll(wordPairGroup + translationPairGroup)
        }
    }

    /**
     * On the first move the held item becomes SELECTED and its other selections are cleared in
     * both groups. From then on, the item under the finger is selected among the available items,
     * and leaving all of them clears the selection. The held item stays selected because it is not
     * in the available list.
     */
    private fun checkPairSwipe(event: MotionEvent) {
        val holdItem = currentSwipeItem as? PairSwipeItem
        if (holdItem?.state == PairSwipeState.HOLD) {
            setSelectedPairItem(holdItem, wordPairGroup + translationPairGroup)
        }

        val view = findPairViewByEvent(event, availablePairList)

        view?.let { item ->
            if (item != currentSwipeItem) {
                currentSwipeItem = item
                setSelectedPairItem(item, availablePairList)
            }
        } ?: run {
            if (currentSwipeItem != null) {
                currentSwipeItem = null
                setSelectedPairItem(null, availablePairList)
            }
        }
    }

    /**
     * Hit test in screen coordinates with inclusive edges. The first match in list order wins.
     */
    private fun findPairViewByEvent(event: MotionEvent, viewList: List<PairSwipeItem>): PairSwipeItem? {
        val xy = IntArray(2)
        viewList.forEach {
            val view = it.view.apply {
                getLocationOnScreen(xy)
            }

            val x = xy[0]
            val y = xy[1]
            val widthTarget = (x + view.width).toFloat()
            val heightTarget = (y + view.height).toFloat()

            if (x <= event.rawX && event.rawX <= widthTarget &&
                y <= event.rawY && event.rawY <= heightTarget
            ) {
                return it
            }
        }

        return null
    }

    /**
     * The start target is clicked as soon as the swipe begins. After that, a target is clicked
     * while the finger stays over it, either when swipableView reports it as next correct or when
     * the finger slows below clickVelocityPercent of its entry speed.
     */
    private fun checkRegularSwipe(
        sortedPath: MutableList<SwipePathPoint>,
        newPoint: SwipePathPoint,
        time: Long,
        event: MotionEvent
    ) {
        startSwipeItem?.let {
            isSwipeClickLocked = true
            swipableView?.onSwipeClick(it)
            (it as? View)?.performClick()

            currentSwipeItem = it
            startSwipeItem = null
        }

        val view = swipableView?.onSwipe(event) ?: checkSelectableViews(event)
        view?.let {
            val firstPoint = sortedPath.firstOrNull()
            val pathStartX = firstPoint?.x ?: touchStartX
            val pathStartY = firstPoint?.y ?: touchStartY
            val startTimestamp = firstPoint?.timestamp ?: touchStartTime
            // Pixels per millisecond between the previous sample and this one. For example, 30 px
            // in 15 ms gives 2.0.
            val velocity =
                sqrt((newPoint.x - pathStartX).pow(2) + (newPoint.y - pathStartY).pow(2)) /
                        (time - startTimestamp)

            // Entering a new target records its entry speed and unlocks the click without
            // clicking.
            if (view != currentSwipeItem) {
                isSwipeClickLocked = false
                currentSwipeItem = it
                buttonEnterVelocity = velocity
            } else {
                //клик, если следующая цель верна или палец заметно замедлился над ней
                val nextCorrect = swipableView?.isNextCorrect(it) ?: false
                // For example, an entry speed of 2.0 and a current speed of 0.5 give 0.25, which
                // clicks if clickVelocityPercent is 0.3. After that the lock prevents repeats.
                if (!isSwipeClickLocked && (nextCorrect || velocity / buttonEnterVelocity < clickVelocityPercent)) {
                    isSwipeClickLocked = true

                    swipableView?.onSwipeClick(it)
                    (it as? View)?.performClick()
                }
            }
        } ?: run {
            // Leaving all targets lets the same target be clicked again when the finger comes
            // back.
            isSwipeClickLocked = false
            currentSwipeItem = null
        }
    }

    private fun checkSelectableViews(event: MotionEvent): View? =
        findViewByEvent(event, selectableViews)

    /**
     * Same screen-space hit test as findPairViewByEvent, but fully transparent views are skipped.
     */
    private fun findViewByEvent(event: MotionEvent, viewList: List<View>): View? {
        val xy = IntArray(2)
        viewList.forEach {
            it.getLocationOnScreen(xy)

            val x = xy[0]
            val y = xy[1]
            val widthTarget = (x + it.width).toFloat()
            val heightTarget = (y + it.height).toFloat()

            if (x <= event.rawX && event.rawX <= widthTarget &&
                y <= event.rawY && event.rawY <= heightTarget &&
                it.alpha > 0f
            ) {
                return it
            }
        }

        return null
    }

    /**
     * Keeps only the last 100 ms of samples and rebuilds the trail from 100 interpolated points
     * once at least two samples remain.
     */
    private fun checkSwipePath(sortedSwipePath: MutableList<SwipePathPoint>) {
        val swipeLengthMs = 100

        removeOldPoints(swipeLengthMs)

        if (swipePath.size >= 2) {
            val swipeIntPointsCount = 100 //кол-во точек на Path
            val intPoints = divideSwipePath(swipeIntPointsCount, sortedSwipePath)

            convertPathToTrail(intPoints, swipeIntPointsCount)
        }
    }

    private fun removeOldPoints(swipeLength: Int) {
        val currentTimestamp = System.currentTimeMillis()
        swipePath.removeAll { currentTimestamp - it.timestamp > swipeLength }
    }

    /**
     * Splits each segment between neighbouring samples into count equal steps, starting at the
     * newer point. With 5 retained samples, count is ceil(100/4) = 25, giving 25 points per
     * segment. The list passed in was sorted before pruning, so the 100-point cap, not the list
     * length, bounds the output, and the newest segments fill it first.
     */
    private fun divideSwipePath(
        swipeIntPointsCount: Int,
        sortedSwipePath: MutableList<SwipePathPoint>
    ): List<SwipePathPoint> {
        val intPoints = mutableListOf<SwipePathPoint>()
        val count = ceil(swipeIntPointsCount / (swipePath.size - 1.0)).toInt()

        var index = 0
        for (floatPoint in sortedSwipePath) {
            val nextFloatPoint = sortedSwipePath.getOrNull(++index) ?: continue
            val xOffset = (nextFloatPoint.x - floatPoint.x) / count
            val yOffset = (nextFloatPoint.y - floatPoint.y) / count

            var currentXOffset = 0f
            var currentYOffset = 0f
            for (i in 0 until count) {
                val x = floatPoint.x + currentXOffset
                val y = floatPoint.y + currentYOffset


                // Once the cap is reached, the remaining steps add nothing.
                if (intPoints.count() < swipeIntPointsCount) {
                    intPoints.add(SwipePathPoint(x, y))

                    currentXOffset += xOffset
                    currentYOffset += yOffset
                }
            }
        }
        return intPoints
    }

    /**
     * Places trailPointsCount circles along the interpolated points, from the finger (index 0)
     * back to the oldest point. Circle size falls off with distance from the finger.
     */
    private fun convertPathToTrail(
        intPoints: List<SwipePathPoint>,
        swipeIntPointsCount: Int
    ) {
        val tailEnd = intPoints.lastOrNull()
        val tailStart = intPoints.firstOrNull()
        val first = tailStart?.x ?: 0f
        val second = tailStart?.y ?: 0f
        val distance =
            sqrt((first - (tailEnd?.x ?: 0f)).pow(2) + (second - (tailEnd?.y ?: 0f)).pow(2))
        // With 100 points and 16 circles this is 6, so the circles sample indices 0, 6, and so on
        // up to 90. Indices past the end reuse the last point.
        val mod = swipeIntPointsCount / trailPointsCount

        trailPath.reset()

        var index = 0
        for (i in 0 until trailPointsCount) {
            val point = intPoints.getOrNull(index) ?: intPoints.lastOrNull() ?: continue
            val currentDistance = sqrt(
                (first - point.x).pow(2) + (second - point.y).pow(2)
            )
            // Squared falloff clamped to the range 0.05 to 1. Halfway along the tail, d/distance
            // is 0.5, giving 0.25, which makes a 2.5 dp radius.
            point.scale = min(1f, max(0.05f, (1 - currentDistance / distance).pow(2)))

            if (i == 1) {
                swipeScaleX = point.x
                swipeScaleY = point.y
            }

            val radius = maxTrailRadius * point.scale

            trailPath.addOval(
                point.x - radius,
                point.y - radius,
                point.x + radius,
                point.y + radius,
                Path.Direction.CW
            )

            index += mod
        }
    }

    /**
     * Moves the trail 1.8 times the vector from the middle sample to the newest one, continuing
     * the swipe direction, while it shrinks to nothing and fades over 200 ms. The path is
     * transformed in place on every frame, so each frame applies only its own increment.
     */
    private fun animateSwipePathEnd() {
        val initialAlpha = trailPaint.alpha

        val sortedPath = swipePath.sortedByDescending { it.timestamp }
        val closeTo = sortedPath.firstOrNull()
        // Middle sample by time, used to get the direction of the end of the swipe.
        val further = sortedPath.getOrNull(sortedPath.size / 2)

        val xTarget = 1.8f * ((closeTo?.x ?: 0f) - (further?.x ?: 0f))
        val yTarget = 1.8f * ((closeTo?.y ?: 0f) - (further?.y ?: 0f))
        var totalX = 0f
        var totalY = 0f
        var lastValue = 1f

        trailEndAnimation = ValueAnimator.ofFloat(
            1f, 0f
        ).apply {
            duration = 200
            interpolator = DecelerateInterpolator()
            addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float

                // This frame's shrink only, about the pivot as moved so far
                val step = if (lastValue > 0f) value / lastValue else 0f
                // Frame scale factors multiply together. For example, 1 to 0.5 uses a step of 0.5,
                // then 0.5 to 0.25 uses another 0.5, for a total of 0.25, which matches value. The
                // pivot is moved by the translation already applied so that it stays on the trail.
                val matrix = Matrix().apply {
                    setScale(
                        step,
                        step,
                        swipeScaleX + totalX,
                        swipeScaleY + totalY
                    )
                }

                val newX = xTarget * (1 - value)
                val newY = yTarget * (1 - value)

                // Only the change since the last frame, because earlier translations are already
                // part of the path.
                matrix.postTranslate(
                    newX - totalX,
                    newY - totalY,
                )

                totalX = newX
                totalY = newY
                lastValue = value

                trailPath.transform(matrix)

                // Alpha follows the same 1-to-0 value, starting from the paint's alpha at release.
                trailPaint.alpha = (initialAlpha * value).toInt()
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
                // Whether the animation finishes or a new swipe cancels it, the trail is cleared
                // and the paint regains its alpha so the next trail draws at full strength.
                override fun onAnimationEnd(animator: Animator) {
                    trailPath.reset()
                    trailPaint.alpha = initialAlpha
                }

                override fun onAnimationCancel(animator: Animator) {
                    trailPath.reset()
                    trailPaint.alpha = initialAlpha
                }
            })
            start()
        }
    }
}
