package com.qualevel.wrd.ui.main.fragments.vocabulary

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * Data binding requires both attributes by default, so this adapter runs only when a view sets
 * both isMarkerVisible and markerDrawable.
 */
@BindingAdapter("isMarkerVisible", "markerDrawable")
fun setMarkerBackground(view: View, isMarkerVisible: Boolean, markerDrawable: Drawable) {
    // A null background clears any earlier marker when the view is reused.
    view.background = (if (isMarkerVisible) markerDrawable else null)
}

@BindingAdapter("isMarkerVisible", "markerTextColor", "noMarkerTextColor")
fun setMarkerTextColor(
    view: TextView,
    isMarkerVisible: Boolean,
    markerTextColor: Int,
    noMarkerTextColor: Int
) {
    view.setTextColor(if (isMarkerVisible) markerTextColor else noMarkerTextColor)
}


@BindingAdapter("android:src")
fun srcId(view: ImageView, drawableId: Int) {
    view.setImageResource(drawableId)
}
