/*
 * Gives the exam pack adapter the new list through setNoNotify, then dispatches the diff that was
 * computed beforehand, so the diff must match that list.
 */
package com.qualevel.wrd.ui.main.fragments.learn

import androidx.recyclerview.widget.DiffUtil
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.ui.main.fragments.learn.adapter.exampack.ExamPackAdapter

fun updateExamPackList(
    adapter: ExamPackAdapter,
    list: List<GroupListItem>,
    diffResult: DiffUtil.DiffResult
) {
    adapter.setNoNotify(list)
    diffResult.dispatchUpdatesTo(adapter)
}
