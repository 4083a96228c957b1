package com.qualevel.wrd.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.qualevel.wrd.R

/**
 * An icon button whose icon is a plain placeholder: it writes its content description over the
 * image, upright and shrunk to its width, so a user can tell what the button does. The word is
 * shown and hidden with the button.
 */
class WordImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
        strokeWidth = sp(3f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val word = contentDescription?.toString() ?: return
        paint.textSize = sp(11f)
        paint.textSize = minOf(paint.textSize, paint.textSize * width * 0.85f / paint.measureText(word))
        val y = (height - paint.ascent() - paint.descent()) / 2f
        canvas.save()
        canvas.rotate(-rotation, width / 2f, height / 2f)
        // An outline in the screen's colour keeps the word readable on any placeholder colour.
        paint.style = Paint.Style.STROKE
        paint.color = ContextCompat.getColor(context, R.color.white_black)
        canvas.drawText(word, width / 2f, y, paint)
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.fog_900_white)
        canvas.drawText(word, width / 2f, y, paint)
        canvas.restore()
    }

    private fun sp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
}
