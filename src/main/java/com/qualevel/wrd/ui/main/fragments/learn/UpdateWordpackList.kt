/*
 * Stores the new list in the wordpack adapter with setNoNotify, then applies the already computed
 * diff to the adapter.
 */
package com.qualevel.wrd.ui.main.fragments.learn

import androidx.recyclerview.widget.DiffUtil
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.ui.main.fragments.learn.adapter.wordpack.WordpackAdapter

fun updateWordpackList(
    adapter: WordpackAdapter,
    list: List<GroupListItem>,
    diffResult: DiffUtil.DiffResult
) {
    adapter.setNoNotify(list)
    diffResult.dispatchUpdatesTo(adapter)
}
