/*
 * Compares two snapshots of store items so that DiffUtil can work out which rows were added,
 * removed, moved or changed. Identity comes from the item id, and content is compared only for
 * pack fields.
 */
package com.qualevel.wrd.ui.vocabulary.worpacks.adapter

import androidx.recyclerview.widget.DiffUtil
import com.qualevel.wrd.model.WordPack

class WordpackStoreDiffUtil(
    private val oldList: List<WordpackStoreItem>,
    private val newList: List<WordpackStoreItem>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean {
        val oldId = oldList.getOrNull(oldItemPosition)?.id
        val newId = newList.getOrNull(newItemPosition)?.id
        // Two null ids count as the same item, and so do positions out of range.
        return oldId == newId
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean {
        val oldItem = oldList.getOrNull(oldItemPosition) as? WordpackStoreItem.Pack
        val newItem = newList.getOrNull(newItemPosition) as? WordpackStoreItem.Pack

        val oldPack = oldItem?.pack
        val newPack = newItem?.pack
        // Items are equal when state, learned count and name all match. Two headers both cast to
        // null, so their contents always compare equal.
        return oldPack?.state == newPack?.state &&
            (oldPack?.group as? WordPack)?.learnedCount == (newPack?.group as? WordPack)?.learnedCount &&
            oldPack?.group?.name == newPack?.group?.name
    }
}
