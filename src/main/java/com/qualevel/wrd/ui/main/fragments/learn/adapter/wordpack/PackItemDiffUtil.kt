/*
 * Compares two snapshots of pack list items for DiffUtil: rows are matched by group id and treated
 * as unchanged when both state and group name agree.
 */
package com.qualevel.wrd.ui.main.fragments.learn.adapter.wordpack

import androidx.recyclerview.widget.DiffUtil
import com.qualevel.wrd.model.GroupListItem

class PackItemDiffUtil(
    private val oldList: List<GroupListItem>,
    private val newList: List<GroupListItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = this.oldList.size

    override fun getNewListSize(): Int = this.newList.size

    /**
     * getOrNull keeps a position outside either list from throwing; two missing items compare as
     * the same.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = (
            this.oldList.getOrNull(oldItemPosition)?.group?.id == this.newList.getOrNull(newItemPosition)?.group?.id
            )

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = this.oldList.getOrNull(oldItemPosition)
        val newItem = this.newList.getOrNull(newItemPosition)
        // Only state and name are compared, so a change to any other group field does not by
        // itself mark the row as changed.
        return oldItem?.state == newItem?.state && oldItem?.group?.name == newItem?.group?.name
    }
}
