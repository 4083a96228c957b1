/*
 * Builds the rows of the word pack store list, turning each WordpackStoreItem into either a header
 * row or a pack row. The row kind comes from the item's id: getItemViewType parses it as an Int,
 * and onCreateViewHolder treats any negative value as a header.
 */
package com.qualevel.wrd.ui.vocabulary.worpacks.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ItemStorePackBinding
import com.qualevel.wrd.model.WordPack
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder
import kotlinx.coroutines.CoroutineScope

class WordpackStoreAdapter(
    private val nightMode: Boolean,
    private val coroutineScope: CoroutineScope,
    private val onClick: (WordPack) -> Unit,
) : BaseListAdapter<WordpackStoreItem>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<WordpackStoreItem> {
        // For example, id "-1" gives view type -1 and the header layout, while id "42" or a
        // non-numeric id (type 0) gives a pack row.
        return if (viewType < 0) {
            val itemView =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_pack_store_header,
                    parent,
                    false,
                )
            WordpackStoreHeaderViewHolder(itemView)
        } else {
            val binding =
                ItemStorePackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            WordpackStoreViewHolder(
                binding,
                onClick,
                nightMode,
                coroutineScope,
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A Header needs a negative numeric id to show as a header. Positions out of range and
        // null or non-numeric ids give 0, and each distinct id becomes its own view type.
        return items.getOrNull(position)?.id?.toIntOrNull() ?: 0
    }

    override fun getItemId(position: Int): Long {
        // Uses the same parsing, so all non-numeric ids share the stable id 0L.
        return items.getOrNull(position)?.id?.toIntOrNull()?.toLong() ?: 0L
    }
}
