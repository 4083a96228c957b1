/*
 * Builds the rows of the idiom list, choosing a header or item view holder from each idiom's type
 * code. It also gives the first-letter header that the alphabet decorator reads. Item holders
 * receive the coroutine scope, the arrow flag and the three callbacks.
 */
package com.qualevel.wrd.ui.vocabulary.baseidiomslist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qualevel.wrd.databinding.ItemIdiomsHeaderBinding
import com.qualevel.wrd.databinding.ItemIdiomsListBinding
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.IdiomType
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter
import com.qualevel.wrd.utils.extensions.newCapitalize
import kotlinx.coroutines.CoroutineScope

class IdiomListAdapter(
    private val lifecycleScope: CoroutineScope,
    private val showArrow: Boolean,
    private val onClick: (Int, Int) -> Unit,
    private val onAddToQueue: (Int) -> Unit,
    private val onLongClick: (Int, Idiom) -> Unit
) : BaseListAdapter<Idiom>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IdiomListViewHolder =
        if (viewType == IdiomType.HEADER.code) {
            val binding =
                ItemIdiomsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            IdiomListViewHolder.IdiomListHeaderViewHolder(binding)
        } else {
            // Any view type other than the header code inflates a regular item row.
            val binding =
                ItemIdiomsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            IdiomListViewHolder.IdiomListItemViewHolder(
                binding,
                lifecycleScope,
                showArrow,
                onClick,
                onAddToQueue,
                onLongClick
            )
        }

    /**
     * Negative or out-of-range positions return null, as does a null targetWord or spelling.
     * Otherwise the first character is passed to newCapitalize, so "apple" becomes "a" before that
     * call.
     */
    override fun getHeaderForCurrentPosition(position: Int): String? =
        position.takeIf { it >= 0 }
            ?.let { items.getOrNull(it) }
            ?.targetWord?.spelling?.take(1)?.newCapitalize()

    /**
     * Matches the header check in onCreateViewHolder; an out-of-range position throws.
     */
    override fun getItemViewType(position: Int): Int =
        items[position].type.code

    /**
     * The Int id is widened to Long, so the row id equals the idiom id.
     */
    override fun getItemId(position: Int): Long =
        items[position].id.toLong()
}
