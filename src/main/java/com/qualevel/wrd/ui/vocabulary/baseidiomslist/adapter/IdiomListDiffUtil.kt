/*
 * Compares two idiom lists for DiffUtil. Rows match by id, and a matched row counts as unchanged
 * when its progress and memory-queue flag are equal. Changes to any other field cause no rebind.
 */
package com.qualevel.wrd.ui.vocabulary.baseidiomslist.adapter

import androidx.recyclerview.widget.DiffUtil
import com.qualevel.wrd.model.Idiom

class IdiomListDiffUtil(private val oldList: List<Idiom>, private val newList: List<Idiom>) :
    DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return try {
            // Out-of-range positions give null, and two nulls compare equal, so two missing rows
            // count as the same item.
            oldList.getOrNull(oldItemPosition)?.id ==
                    newList.getOrNull(newItemPosition)?.id
        } catch (e: Exception) {
            false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList.getOrNull(oldItemPosition)?.progress ==
                newList.getOrNull(newItemPosition)?.progress
                && oldList.getOrNull(oldItemPosition)?.isInMemQueue ==
                newList.getOrNull(newItemPosition)?.isInMemQueue
    }
}
