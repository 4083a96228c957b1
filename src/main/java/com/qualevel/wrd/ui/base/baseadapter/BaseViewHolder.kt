/*
 * Base view holder for BaseListAdapter. Subclasses implement bind and may override recycle to
 * release per-item state. The helpers attach click handlers to the whole item view and resolve
 * colours through its context.
 */
package com.qualevel.wrd.ui.base.baseadapter

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener

abstract class BaseViewHolder<T>(
    view: View
) : RecyclerView.ViewHolder(view) {

    val context: Context
        get() = itemView.context

    abstract fun bind(model: T)

    open fun recycle() {}

    fun setOnClickListener(block: () -> Unit) {
        itemView.setOnClickListener {
            block()
        }
    }

    fun setSafeOnClickListener(block: () -> Unit) {
        itemView.setSafeOnClickListener {
            block()
        }
    }

    fun getColor(@ColorRes color: Int): Int = ContextCompat.getColor(itemView.context, color)

}
