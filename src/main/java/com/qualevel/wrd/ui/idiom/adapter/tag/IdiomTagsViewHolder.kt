/*
 * Binds one hashtag. The root view must be a TextView, or the cast throws, and a tap passes the
 * tag id to the callback.
 */
package com.qualevel.wrd.ui.idiom.adapter.tag

import android.view.View
import android.widget.TextView
import com.qualevel.wrd.model.Hashtag
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder

class IdiomTagsViewHolder(
    view: View,
    private val onClick: (tagId: String) -> Unit
) : BaseViewHolder<Hashtag>(view) {

    override fun bind(model: Hashtag) {
        (itemView as TextView).text = model.name
        setOnClickListener {  onClick.invoke(model.id) }
    }

}
