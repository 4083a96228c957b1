/*
 * Tells DiffUtil how two UpNextItem lists relate: rows are the same entry when their itemType
 * matches, and unchanged when autoplay and id count both agree.
 */
package com.qualevel.wrd.ui.main.fragments.listen.adapter

import androidx.recyclerview.widget.DiffUtil

class UpNextDiffUtil(
    private val oldList: List<UpNextItem>, private val newList: List<UpNextItem>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // getOrNull turns an out-of-range index into null, and two nulls compare equal here.
        return oldList.getOrNull(oldItemPosition)?.itemType == newList.getOrNull(newItemPosition)?.itemType
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList.getOrNull(oldItemPosition)
        val new = newList.getOrNull(newItemPosition)
        // Only sizes are compared, so a change from ids [1,2,3] to [4,5,6] counts as unchanged and
        // the row is not rebound.
        return old?.isAutoplay == new?.isAutoplay && old?.items?.size == new?.items?.size
    }
}
