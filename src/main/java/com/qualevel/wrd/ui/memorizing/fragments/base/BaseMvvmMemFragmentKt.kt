/*
 * Data-binding adapters that show an idiom's target or base word, allowing two lines when the
 * trimmed word has an inner space, e.g. "take off", and one line otherwise.
 */
@file:JvmName("BaseMvvmMemFragmentKt")

package com.qualevel.wrd.ui.memorizing.fragments.base

import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.qualevel.wrd.model.Idiom

@BindingAdapter("app:memTargetText")
fun memTargetText(view: TextView, idiom: Idiom) {
    // The line count comes from spelling, while the text shown is fullSpelling.
    val line = idiom.targetWord?.spelling ?: ""
    view.maxLines = if (line.trim().contains(" ")) 2 else 1
    view.text = idiom.targetWord?.fullSpelling ?: ""
}

@BindingAdapter("app:memBaseText")
fun memBaseText(view: TextView, idiom: Idiom) {
    val line = idiom.baseWord?.fullSpelling ?: ""
    view.maxLines = if (line.trim().contains(" ")) 2 else 1
    view.text = idiom.baseWord?.fullSpelling ?: ""
}
