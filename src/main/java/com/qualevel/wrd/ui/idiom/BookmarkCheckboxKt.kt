/*
 * Lets data binding layouts set app:isBookmarked, which it forwards to the isBookmarked property.
 */
@file:JvmName("BookmarkCheckboxKt")

package com.qualevel.wrd.ui.idiom

import androidx.databinding.BindingAdapter

@BindingAdapter("app:isBookmarked")
fun BookmarkCheckbox.isBookmarked(isBookmarked: Boolean) {
    this.isBookmarked = isBookmarked
}
