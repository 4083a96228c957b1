/*
 * Adapts a list of idioms, each paired with a selection flag, for a RecyclerView. Each row's idiom
 * type code is its view type: HEADER rows get a letter-header holder, and every other row gets an
 * editable idiom holder. That holder receives the coroutine scope, the list mode and both click
 * callbacks. Item ids come from idiom ids. The section header for a position is the first letter
 * of the idiom's target word, capitalized.
 */
package com.qualevel.wrd.ui.createcustompack.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qualevel.wrd.databinding.ItemCustomPackEditIdiomBinding
import com.qualevel.wrd.databinding.ItemIdiomsHeaderBinding
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.IdiomType
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter
import com.qualevel.wrd.utils.extensions.newCapitalize
import kotlinx.coroutines.CoroutineScope

class CustomPackIdiomsAdapter(private val lifecycleScope: CoroutineScope,
                              private val isFullList: Boolean,
                              private val onClick: (Int) -> Unit,
                              private val onRemoveClicked: (Int) -> Unit) :
    BaseListAdapter<Pair<Idiom, Boolean>>() {

    override fun getItemViewType(position: Int) = items[position].first.type.code

    override fun getItemId(position: Int) = items[position].first.id.toLong()

    override fun getHeaderForCurrentPosition(position: Int): String? {
        // Returns null for a negative position, for an index past the end, and for an idiom with
        // no target word or spelling.
        return if (position >= 0) items.getOrNull(position)?.first
            ?.targetWord?.spelling?.take(1)?.newCapitalize() else null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomPackViewHolder =
        if (viewType == IdiomType.HEADER.code) {
            val binding = ItemIdiomsHeaderBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            CustomPackViewHolder.IdiomListHeaderViewHolder(binding)
        } else {
            val binding = ItemCustomPackEditIdiomBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            CustomPackViewHolder.CustomPackIdiomsViewHolder(binding, lifecycleScope,
                isFullList, onClick, onRemoveClicked)
        }
}
