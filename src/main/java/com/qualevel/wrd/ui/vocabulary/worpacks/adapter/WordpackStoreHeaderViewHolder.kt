/*
 * Shows a header row's title by setting a string resource on a TextView root.
 */
package com.qualevel.wrd.ui.vocabulary.worpacks.adapter

import android.view.View
import android.widget.TextView
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder

class WordpackStoreHeaderViewHolder(
    view: View
) : BaseViewHolder<WordpackStoreItem>(view) {

    /**
     * A model that is not a Header falls back to resource id 0.
     */
    override fun bind(model: WordpackStoreItem) {
        (itemView as? TextView)?.setText((model as? WordpackStoreItem.Header)?.titleId ?: 0)
    }
}
