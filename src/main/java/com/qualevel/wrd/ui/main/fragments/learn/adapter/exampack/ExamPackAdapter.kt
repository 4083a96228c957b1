/*
 * Creates one ExamPackViewHolder per inflated ItemExamPackBinding and passes every holder the same
 * click callback, night-mode flag and coroutine scope, so all rows launch their icon loads in that
 * one scope. The item list comes from BaseListAdapter, and the stable ids below are derived from
 * it.
 */
package com.qualevel.wrd.ui.main.fragments.learn.adapter.exampack

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qualevel.wrd.databinding.ItemExamPackBinding
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.model.WordPack
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter
import kotlinx.coroutines.CoroutineScope

class ExamPackAdapter(
    private val nightMode: Boolean,
    private val coroutineScope: CoroutineScope,
    private val onClick: (WordPack) -> Unit
) : BaseListAdapter<GroupListItem>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExamPackViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself; attaching it here
        // as well would make it a child twice.
        val binding = ItemExamPackBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )

        return ExamPackViewHolder(binding, onClick, nightMode, coroutineScope)
    }

    /**
     * Ids come from the group id. Ids stay stable only if group ids are unique in the list.
     */
    override fun getItemId(position: Int) = items[position].group.id.toLong()
}
