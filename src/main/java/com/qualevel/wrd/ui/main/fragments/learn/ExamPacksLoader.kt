/*
 * Fetches the exam packs for the stored base and target language codes, wraps each one as an open
 * list item and posts the list to the exam packs LiveData.
 */
package com.qualevel.wrd.ui.main.fragments.learn

import com.qualevel.wrd.local.getBaseLanguage
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.model.GroupListItemState

internal class ExamPacksLoader constructor(val model: LearnViewModel)
{
	fun load()
	{
		model.mutableExamPacks.postValue(model.wordsManager.getExamPacks(getBaseLanguage(model.preferences).code, getTargetLanguage(model.preferences).code).map {GroupListItem(it, GroupListItemState.OPEN)})
	}
}
