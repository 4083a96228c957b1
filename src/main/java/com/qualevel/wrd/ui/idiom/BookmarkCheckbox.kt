/*
 * Shows a bookmark toggle as an image that swaps between a deselected and a selected drawable. The
 * isBookmarked setter picks the drawable. The accentColor setter tints only the selected drawable
 * and refreshes it if it is showing. Both drawables load lazily on first use.
 */
package com.qualevel.wrd.ui.idiom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat
import com.qualevel.wrd.R

class BookmarkCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val deselectedDrawable: Drawable? by lazy {
        AppCompatResources.getDrawable(context, R.drawable.ic_like_deselected)
    }

    private val selectedDrawable: Drawable? by lazy {
        // mutate() gives this drawable its own state, so the tint applied in accentColor does not
        // reach other users of the same resource.
        AppCompatResources.getDrawable(context, R.drawable.ic_like_selected)?.mutate()
    }

    var accentColor = 0
        set(value) {
            selectedDrawable?.let {
                DrawableCompat.setTint(it, value)
                // The image is reset only while bookmarked, so a colour change never replaces the
                // deselected icon.
                if (isBookmarked) {
                    setImageDrawable(it)
                }
            }
            field = value
        }

    var isBookmarked = false
        set(value) {
            setImageDrawable(
                when (value) {
                    true -> selectedDrawable
                    else -> deselectedDrawable
                }
            )
            field = value
        }

    /**
     * Without this the view starts empty until isBookmarked is first assigned, because the
     * property initializer does not run its setter.
     */
    init {
        setImageDrawable(deselectedDrawable)
    }
}
