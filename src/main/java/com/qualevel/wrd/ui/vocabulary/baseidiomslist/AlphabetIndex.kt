/*
 * Shows a vertical strip of letters and turns a finger sliding over it into selected Idiom values.
 * setLetters rebuilds one TextView per Idiom and records which view stands for which Idiom.
 * onTouchEvent hit-tests the touch height against the children and posts the matching Idiom to
 * letterLiveData, with a vibration, once each time a new letter is entered.
 */
package com.qualevel.wrd.ui.vocabulary.baseidiomslist

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import com.qualevel.wrd.R
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.newCapitalize
import com.qualevel.wrd.utils.extensions.vibrateAlphabetIndex

class AlphabetIndex @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The letter last reported; it is reset on every ACTION_DOWN, so touching the same letter in a
     * new gesture reports it again.
     */
    private var previousView: View? = null
    /**
     * Maps each letter view back to its Idiom; setLetters clears it together with the views so no
     * removed view keeps an entry.
     */
    private val pairs = HashMap<View, Idiom>()
    val letterLiveData = MutableLiveData<Idiom>()

    fun setLetters(list: List<Idiom>) {
        removeAllViews()
        pairs.clear()
        list.forEach { idiom ->
            val textView = getTextView(idiom.name)
            pairs[textView] = idiom
            addView(textView)
        }
    }

    private fun getTextView(letter: String): TextView {
        return TextView(context).apply {
            text = letter.newCapitalize()
            setTextAppearance(R.style.AlphabetIndex)
            dpToPx(1.5f).let { setPadding(it, it, it, it) }
        }
    }

    override fun onTouchEvent(te: MotionEvent?): Boolean {
        te ?: return false
        if (te.actionMasked == MotionEvent.ACTION_DOWN) previousView = null
        // Bounds are strict: with one child at y 0 and height 40 and the next at y 40, a touch at
        // y 40 matches neither. With no match, pairs[null] gives null and false is returned.
        children.firstOrNull { it.y < te.y && it.y + it.height > te.y }.let { view ->
            if (view != previousView) {
                pairs[view]?.let { idiom ->
                    previousView = view
                    letterLiveData.value = idiom
                    vibrateAlphabetIndex()
                    return true
                }
            }
        }
        return false
    }
}
