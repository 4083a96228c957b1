/*
 * Inflates one UpNextViewHolder per row, passing the shared night-mode flag and click callback to
 * every holder, and derives each row's stable id from its category.
 */
package com.qualevel.wrd.ui.main.fragments.listen.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qualevel.wrd.databinding.ItemUpNextBinding
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter

class UpNextAdapter(
    private val nightMode: Boolean,
    private val onClick: (UpNextItemType) -> Unit,
) : BaseListAdapter<UpNextItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpNextViewHolder {
        return UpNextViewHolder(
            ItemUpNextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            nightMode,
            onClick
        )
    }

    /**
     * The id is the enum's numeric id, so ids stay distinct only while each UpNextItemType appears
     * at most once in items.
     */
    override fun getItemId(position: Int): Long {
        return items[position].itemType.id.toLong()
    }
}
