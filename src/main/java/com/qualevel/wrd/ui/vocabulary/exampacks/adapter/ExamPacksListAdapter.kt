/*
 * Builds one view holder per exam pack row. Every holder gets the same click callback, coroutine
 * scope and night-mode flag that the adapter was built with.
 */
package com.qualevel.wrd.ui.vocabulary.exampacks.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qualevel.wrd.databinding.ItemExamPackListBinding
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.model.WordPack
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter
import kotlinx.coroutines.CoroutineScope

class ExamPacksListAdapter(
    private val nightMode: Boolean,
    private val coroutineScope: CoroutineScope,
    private val onClick: (WordPack) -> Unit,
) : BaseListAdapter<GroupListItem>() {

    /**
     * The parent is passed only for layout parameters; RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamPacksListViewHolder =
        ExamPacksListViewHolder(
            binding = ItemExamPackListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            onClick = onClick,
            coroutineScope = coroutineScope,
            nightMode = nightMode
        )

    /**
     * The row id is the group id, the same key ExamPackDiffUtil uses to match items.
     */
    override fun getItemId(position: Int): Long = items[position].group.id.toLong()
}
