/*
 * Builds the rows of the word pack list: each row inflates the small pack layout and gets a holder
 * carrying the click callback, the night-mode flag and the scope used for icon loading.
 */
package com.qualevel.wrd.ui.main.fragments.learn.adapter.wordpack

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qualevel.wrd.databinding.ItemWordpackSmallBinding
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.model.WordPack
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter
import kotlinx.coroutines.CoroutineScope

class WordpackAdapter(
    private val nightMode: Boolean,
    private val coroutineScope: CoroutineScope,
    private val onClick: (WordPack) -> Unit
) : BaseListAdapter<GroupListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordpackViewHolder {
        val binding = ItemWordpackSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WordpackViewHolder(binding, onClick, nightMode, coroutineScope)
    }

    /**
     * The row's stable id is the group id, so two items sharing a group id get the same id;
     * position must lie inside items.
     */
    override fun getItemId(position: Int): Long = items[position].group.id.toLong()
}
