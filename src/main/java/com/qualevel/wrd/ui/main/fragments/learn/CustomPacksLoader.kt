/*
 * Collects the custom packs flow in default sort order, through the mapping flow, into a list of
 * open items, and posts that list only after the flow completes.
 */
package com.qualevel.wrd.ui.main.fragments.learn

import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder

internal class CustomPacksLoader constructor(val model: LearnViewModel)
{
	suspend fun load()
	{
		val list= mutableListOf<GroupListItem>()
		CustomPackMapFlow(model.groupRepo.getCustomPacksFlow(SortOrder.DEFAULT, 9)).collect(CustomPacksCollector(list))
		model.mutableCustomPacks.postValue(list)
	}
}
