/*
 * Compares two snapshots of idiom and selection-flag pairs for DiffUtil. Rows match when their
 * idiom ids are equal. Their contents count as unchanged when their selection flags are equal.
 */
package com.qualevel.wrd.ui.createcustompack.adapter

import androidx.recyclerview.widget.DiffUtil
import com.qualevel.wrd.model.Idiom

class CustomPackIdiomsDiffUtil(
    private val oldList: List<Pair<Idiom, Boolean>>,
    private val newList: List<Pair<Idiom, Boolean>>) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = try {
        oldList.getOrNull(oldItemPosition)?.first?.id == newList.getOrNull(newItemPosition)?.first?.id
    } catch (e: Exception) {
        false
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Only the flag is compared, so other idiom fields never affect this result.
        return oldList.getOrNull(oldItemPosition)?.second == newList.getOrNull(newItemPosition)?.second
    }
}
