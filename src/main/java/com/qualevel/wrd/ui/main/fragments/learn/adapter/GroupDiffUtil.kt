/*
 * Compares two snapshots of GroupListItem lists for DiffUtil, reading both only by index. Two rows
 * count as the same item when their group ids match. Their contents count as equal when state,
 * name, idiomCount and progress all match. A change to any other group field alone does not make
 * DiffUtil report the row as changed.
 */
package com.qualevel.wrd.ui.main.fragments.learn.adapter

import androidx.recyclerview.widget.DiffUtil
import com.qualevel.wrd.model.GroupListItem

class GroupDiffUtil(
    private val oldList: List<GroupListItem>,
    private val newList: List<GroupListItem>,
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size

    /**
     * A position past the end of a list yields null on that side, so two out-of-range positions
     * compare as the same item.
     */
    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) =
        oldList.getOrNull(oldItemPosition)?.group?.id == newList.getOrNull(newItemPosition)?.group?.id

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = oldList.getOrNull(oldItemPosition)?.state == newList.getOrNull(newItemPosition)?.state &&
            oldList.getOrNull(oldItemPosition)?.group?.name == newList.getOrNull(newItemPosition)?.group?.name &&
            oldList.getOrNull(oldItemPosition)?.group?.idiomCount == newList.getOrNull(newItemPosition)?.group?.idiomCount &&
            oldList.getOrNull(oldItemPosition)?.group?.progress == newList.getOrNull(newItemPosition)?.group?.progress
}
