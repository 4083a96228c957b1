/*
 * Tells DiffUtil how old and new group lists differ. Rows match by group id, and their content
 * matches by learned count, name and state.
 */
package com.qualevel.wrd.ui.vocabulary.exampacks.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.model.WordPack

class ExamPackDiffUtil(
    private val oldList: List<GroupListItem>,
    private val newList: List<GroupListItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // An out-of-range position yields null, and two nulls compare equal here.
        return oldList.getOrNull(oldItemPosition)?.group?.id == newList.getOrNull(newItemPosition)?.group?.id
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList.getOrNull(oldItemPosition)
        val newItem = newList.getOrNull(newItemPosition)
        // A group that is not a WordPack counts as learnedCount 0. For example, a pack with 0
        // learned and a non-pack group tie on this term, so name and state must also be equal.
        return ((oldItem?.group as? WordPack)?.learnedCount ?: 0) ==
                ((newItem?.group as? WordPack)?.learnedCount ?: 0) &&
                oldItem?.group?.name == newItem?.group?.name &&
                oldItem?.state == newItem?.state
    }
}
