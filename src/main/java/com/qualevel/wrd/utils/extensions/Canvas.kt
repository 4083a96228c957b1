/*
 * Draws a progress ring clockwise from twelve o'clock: a short leading segment in one paint, the
 * rest in another, plus a fading shadow at the end angle. Canvas rotation lines up the segments,
 * and save/restore keeps it from leaking into later drawing.
 */
package com.qualevel.wrd.utils.extensions

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import kotlin.math.cos
import kotlin.math.sin

private const val SHADOW_FRACTION = 0.2f
private const val SHADOW_SWEEP_ANGLE = 3f

fun Canvas.drawGradientArc(
    rectF: RectF,
    stopAngle: Float,
    paintStart: Paint,
    paintLine: Paint,
    paintShadow: Paint
) {
    save()
    // Below a full turn, the start segment covers at most 40 degrees; rotating by -70 puts the
    // line's start angle 20 at -50, where that segment ends.
    if (stopAngle < 360) {
        drawShadow(stopAngle, rectF, paintLine.strokeWidth, paintShadow, this)
        drawArc(
            rectF,
            -90f, Math.min(stopAngle, 40f),
            false,
            paintStart
        )
        rotate(-70f, rectF.centerX(), rectF.centerY())
        drawArc(
            rectF,
            20f, Math.max(stopAngle - 40f, 0f),
            false,
            paintLine
        )
    } else {
        // For stopAngle 360, the start segment spans 270 to 310 and the line spans 310 to 630,
        // closing the ring.
        drawArc(
            rectF,
            stopAngle - 90, 40f,
            false,
            paintStart
        )
        drawShadow(stopAngle, rectF, paintLine.strokeWidth, paintShadow, this)
        rotate(stopAngle - 70f, rectF.centerX(), rectF.centerY())
        drawArc(
            rectF, 20f, 320f,
            false, paintLine
        )
    }
    restore()
}

/**
 * Draws a shadow at the arc end that fades out over [SHADOW_SWEEP_ANGLE] degrees.
 */
private fun drawShadow(
    stopAngle: Float,
    rectF: RectF,
    lineWidth: Float,
    paintShadow: Paint, canvas: Canvas
) {
    val r2 = RectF()
    val r = rectF.height() / 2
    val lineWidthHalf = lineWidth / 2 - 2
    // The caller's shadow paint keeps this width after the call returns.
    paintShadow.strokeWidth = 1f

    var a = stopAngle + SHADOW_SWEEP_ANGLE
    // Steps back 0.2 degrees at a time; alpha rises from 0 at stopAngle+3 toward 80, so a =
    // stopAngle+0.2 gives 74.
    while (a > stopAngle) {
        val xp = getCircleX(
            rectF.centerX(), r,
            a
        )
        val yp = getCircleY(
            rectF.centerY(), r,
            a
        )
        if (stopAngle > 0) {
            r2[xp - lineWidthHalf, yp - lineWidthHalf, xp + lineWidthHalf] = yp + lineWidthHalf
            paintShadow.alpha = ((1 - (a - stopAngle) / SHADOW_SWEEP_ANGLE) * 80).toInt()
            canvas.drawArc(
                r2, a - 90, 180f,
                false, paintShadow
            )
        }
        a -= 0.2f
    }
}

/**
 * Angles run clockwise from twelve o'clock, hence sin for x and minus cos for y.
 */
private fun getCircleX(
    cx: Float,
    radius: Float,
    angle: Float
) = cx + radius * sin(Math.toRadians(angle.toDouble())).toFloat()

private fun getCircleY(
    cy: Float,
    radius: Float,
    angle: Float
) = cy - radius * cos(Math.toRadians(angle.toDouble())).toFloat()
