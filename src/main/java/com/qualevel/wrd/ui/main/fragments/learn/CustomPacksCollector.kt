/*
 * Appends each emitted list item to the given mutable list in arrival order, with no deduplication
 * or filtering.
 */
package com.qualevel.wrd.ui.main.fragments.learn

import com.qualevel.wrd.model.GroupListItem
import kotlinx.coroutines.flow.FlowCollector

internal class CustomPacksCollector constructor(val list: MutableList<GroupListItem>) : FlowCollector<GroupListItem>
{
	override suspend fun emit (value: GroupListItem) {list.add(value)}
}
