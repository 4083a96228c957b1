/*
 * Wraps each incoming custom pack in a group list item with the OPEN state and passes it
 * downstream, suspending until the downstream collector takes it.
 */
package com.qualevel.wrd.ui.main.fragments.learn

import com.qualevel.wrd.model.CustomPack
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.model.GroupListItemState
import kotlinx.coroutines.flow.FlowCollector

internal class CustomPackMapCollector constructor(val downstream: FlowCollector<GroupListItem>): FlowCollector<CustomPack>
{
	override suspend fun emit (value: CustomPack)
	{
		val item= GroupListItem(value, GroupListItemState.OPEN)
		downstream.emit(item)
	}
}
