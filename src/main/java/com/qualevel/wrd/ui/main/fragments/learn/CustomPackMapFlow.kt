package com.qualevel.wrd.ui.main.fragments.learn

import com.qualevel.wrd.model.CustomPack
import com.qualevel.wrd.model.GroupListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/* Turns each custom pack of the upstream flow into an open list item */
internal class CustomPackMapFlow constructor(val upstream: Flow<CustomPack>): Flow<GroupListItem>
{
	override suspend fun collect (collector: FlowCollector<GroupListItem>)
	{
		// Mapping happens only while collecting: each collect wraps the given collector afresh.
		upstream.collect(CustomPackMapCollector(collector))
	}
}
