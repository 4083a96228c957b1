/*
 * Callback for a list item click, passing the item and its view.
 */
package com.qualevel.wrd.ui.base.baseadapter

import android.view.View

interface OnListItemClickListener<T> {
    fun onItemClick(item: T, view: View)
}
