package com.qualevel.wrd.ui.main.fragments.learn

import com.qualevel.wrd.local.getBaseLanguage
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.model.GroupListItemState

internal class FeaturedPacksLoader constructor(val model: LearnViewModel, val isPro: Boolean, val gemCount: Int)
{
	fun load()
	{
		//	Packs not yet owned are marked by whether the user has enough gems to buy them
		model.mutablePacks.postValue(model.wordsManager.getFeaturedPacks(getBaseLanguage(model.preferences).code, getTargetLanguage(model.preferences).code, true).map {
			// Pro or an owned pack wins over price; a price equal to the gem count is enough, e.g.
			// price 5 with 5 gems.
			GroupListItem(it, if(it.isPurchased || isPro) {GroupListItemState.OPEN} else if(it.price <= gemCount) {GroupListItemState.PURCHASABLE_ENOUGH_GEMS} else {GroupListItemState.PURCHASABLE_NOT_ENOUGH_GEMS})
		})
	}
}
