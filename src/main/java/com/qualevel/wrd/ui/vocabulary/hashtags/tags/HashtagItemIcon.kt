/*
 * Draws a rounded tile with a left-to-right progress fill, a border and a bitmap icon. setData
 * stores the progress fraction, colour and icon, and onMeasure rebuilds the two shared paths from
 * the measured size. onDraw paints the border, then the progress rectangle, then an overlay
 * covering everything outside the rounded bounds, then the icon. Because the overlay is drawn
 * after the fill, the square progress rectangle looks rounded at the corners. Both paths depend on
 * measuredWidth and measuredHeight, so they are only correct after a measure pass.
 */
package com.qualevel.wrd.ui.vocabulary.hashtags.tags

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.qualevel.wrd.R
import com.qualevel.wrd.utils.extensions.dpToPx

class HashtagItemIcon @JvmOverloads constructor(
  context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0,
) : View(context, attrs, defStyleAttr) {

  private val cornerRadius = 10.dpToPx()
  private val borderWidth = 1.dpToPx()
  /**
   * The stroke is centred on its outline, so insetting the border rect by half the stroke keeps
   * the whole line inside the view.
   */
  private val halfWidth = borderWidth / 2
  /**
   * This is the pixel width of the fill, measuredWidth times progress. For example, a width of 200
   * and a progress of 0.25 give 50.
   */
  private var progressWidth = 0f
  private var progress = 0f
  private var icon : Bitmap? = null

  private val overlayPaint : Paint by lazy {
    Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.FILL
      color = context.getColor(R.color.white_black)
    }
  }
  private val bgPaint : Paint by lazy {
    Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.STROKE
      strokeWidth = borderWidth.toFloat()
      // The border starts transparent and is invisible until setData gives it a colour.
      color = context.getColor(android.R.color.transparent)
    }
  }
  private val progressPaint by lazy {
    Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.FILL
      color = context.getColor(android.R.color.transparent)
    }
  }
  private val testPaint by lazy {
    Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.FILL
      strokeWidth = borderWidth.toFloat()
      color = context.getColor(R.color.red)
    }
  }
  private val overlayPath = Path()
  private val progressPath = Path()

  /**
   * The border and the fill share the same colour.
   */
  fun setData(progress : Float, color : Int, icon : Bitmap?) {
    this.icon = icon
    bgPaint.color = color
    progressPaint.color = color

    this.progress = progress
    // A measuredWidth of 0 means the view has not been measured yet, and a path built now would
    // have zero width. requestLayout leads to onMeasure, which rebuilds the path from the stored
    // progress.
    if (measuredWidth > 0) {
      initProgressPath(progress)
      invalidate()
    }
    else {
      requestLayout()
    }
  }

  /**
   * Both paths are rebuilt after super.onMeasure, because they read the measured size that it
   * sets.
   */
  override fun onMeasure(widthMeasureSpec : Int, heightMeasureSpec : Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    initProgressPath(progress)
    initOverlayPath()
  }

  // Fills everything outside the rounded bounds, masking the square corners of the progress
  private fun initOverlayPath() {
    overlayPath.reset()
    overlayPath.addRoundRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
    overlayPath.fillType = Path.FillType.INVERSE_EVEN_ODD
  }

  private fun initProgressPath(progress : Float) {
    progressPath.reset()
    progressWidth = measuredWidth * progress
    progressPath.addRect(0f, 0f, progressWidth, measuredHeight.toFloat(), Path.Direction.CW)
  }

  /**
   * The order matters: the overlay must follow the fill to mask its corners, and the icon comes
   * last so nothing covers it.
   */
  override fun onDraw(canvas : Canvas) {
    super.onDraw(canvas)
    drawBorder(canvas)
    canvas.drawPath(progressPath, progressPaint)
    canvas.drawPath(overlayPath, overlayPaint)
    drawIcon(canvas)
  }

  private fun drawBorder(canvas : Canvas) {
    canvas.drawRoundRect(halfWidth.toFloat(), halfWidth.toFloat(), measuredWidth.toFloat() - halfWidth, measuredHeight.toFloat() - halfWidth, cornerRadius.toFloat(), cornerRadius.toFloat(), bgPaint)
  }

  private fun drawIcon(canvas : Canvas) {
    // The icon is scaled to fill the padded content area. Passing a null source rect draws the
    // whole bitmap.
    val bounds = Rect(paddingStart, paddingTop, measuredWidth - paddingEnd, measuredHeight - paddingBottom)
    val dstRect = RectF(bounds)
    icon?.let { canvas.drawBitmap(it, null, dstRect, null) }
  }
}
