/*
 * RecyclerView adapter that keeps its own mutable copy of the items. Each mutation is paired with
 * the matching fine-grained notify call, so subclasses only need to supply view holders. Binding
 * skips positions that have no item, and a recycled holder gets its recycle callback before the
 * base handling runs.
 */
package com.qualevel.wrd.ui.base.baseadapter

import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T>(proposedItems: List<T> = ArrayList()) :
    RecyclerView.Adapter<BaseViewHolder<in T>>() {

    val items: ArrayList<T> = ArrayList()

    init {
        items.addAll(proposedItems)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<in T>, position: Int) {
        getItemOrNull(position)?.let {
            holder.bind(it)
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder<in T>) {
        holder.recycle()
        super.onViewRecycled(holder)
    }

    override fun getItemCount() = items.size

    /**
     * Notifies with the index of the first equal element, looked up before that element is
     * removed.
     */
    fun removeItem(item: T) {
        notifyItemRemoved(items.indexOf(item))
        items.remove(item)
    }

    fun removeItem(position: Int): T {
        val removedItem = items.removeAt(position)
        notifyItemRemoved(position)
        return removedItem
    }

    open fun addItem(position: Int, item: T) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    fun addItem(item: T) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun addItems(newItems: List<T>) {
        items.addAll(newItems)
        // The range starts at the old size. For example, 3 existing items plus 2 new ones give a
        // start of 5 - 2 = 3 and a count of 2.
        notifyItemRangeInserted(items.size - newItems.size, newItems.size)
    }

    fun replaceItem(position: Int, item: T) {
        items.removeAt(position)
        items.add(position, item)
        notifyItemChanged(position)
    }

    fun moveItem(fromPosition: Int, toPosition: Int) {
        val item = items.removeAt(fromPosition)
        // Any target at or past the end of the shortened list appends the item.
        if (toPosition >= items.size) items.add(item) else items.add(toPosition, item)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * No view is notified, so the caller must trigger a refresh itself.
     */
    fun setNoNotify(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
    }

    open fun setItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    open fun getHeaderForCurrentPosition(position: Int): String? = null

    open fun getItemOrNull(position: Int): T? = items.getOrNull(position)
}
