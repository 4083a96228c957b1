/*
 * Replaces the featured tags adapter's list through setNoNotify and then sends the given diff
 * result to that adapter.
 */
package com.qualevel.wrd.ui.main.fragments.learn

import androidx.recyclerview.widget.DiffUtil
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.ui.main.fragments.learn.adapter.featuredtags.FeaturedTagsAdapter

fun updateFeaturedTagsList(
    adapter: FeaturedTagsAdapter,
    list: List<GroupListItem>,
    diffResult: DiffUtil.DiffResult
) {
    adapter.setNoNotify(list)
    diffResult.dispatchUpdatesTo(adapter)
}
