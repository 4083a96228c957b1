/*
 * Supplies carousel cards for a list of Idiom items. Each view holder gets an inflated item
 * layout, the fixed card and icon sizes, and the click callback, and single items can be swapped
 * in place.
 */
package com.qualevel.wrd.ui.newword.adapter.wordpack

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualevel.wrd.databinding.ItemWordCarouselBinding
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter

class WordPackCarouselAdapter(
    private val cardSize: Int,
    private val iconSize: Int,
    private val onItemClick: (position: Int, view: View) -> Unit
) : BaseListAdapter<Idiom>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WordPackCarouselViewHolder {
        val binding =
            ItemWordCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WordPackCarouselViewHolder(binding, cardSize, iconSize, onItemClick)
    }

    // Swaps the item in the backing list without notifying the adapter of the change.
    fun replaceItemNoNotify(position: Int, item: Idiom) {
        // Removing and then inserting at the same index keeps the list size and every other item's
        // position unchanged, so only the entry at this index differs afterwards.
        items.removeAt(position)
        items.add(position, item)
    }

}
