/*
 * Adapts a list of GroupListItem rows by inflating one ItemHashtagBinding per row and handing it
 * to a HashtagsViewHolder with the shared coroutine scope, night-mode flag and click callback.
 */
package com.qualevel.wrd.ui.vocabulary.hashtags.tags.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qualevel.wrd.databinding.ItemHashtagBinding
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter
import kotlinx.coroutines.CoroutineScope

class HashtagAdapter(
    private val coroutineScope: CoroutineScope,
    private val nightMode: Boolean,
    private val onClick: (id: String, tagName: String, size: Int, isFinished: Boolean) -> Unit
) : BaseListAdapter<GroupListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HashtagsViewHolder {
        // attachToRoot is false, so inflation returns the row without adding it to parent.
        val binding = ItemHashtagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HashtagsViewHolder(binding, coroutineScope, nightMode, onClick)
    }
}
