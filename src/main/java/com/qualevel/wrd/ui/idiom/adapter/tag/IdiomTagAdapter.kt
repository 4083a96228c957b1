/*
 * Inflates one item_idiom_tag row per view holder. It hands every holder the same callback, so a
 * tap on any row reports that row's tag id.
 */
package com.qualevel.wrd.ui.idiom.adapter.tag

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qualevel.wrd.R
import com.qualevel.wrd.model.Hashtag
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter

class IdiomTagAdapter(tags: List<Hashtag>, private val onClick: (tagId: String) -> Unit) :
    BaseListAdapter<Hashtag>(tags) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IdiomTagsViewHolder {

        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_idiom_tag, parent, false)

        return IdiomTagsViewHolder(view, onClick)
    }

}
