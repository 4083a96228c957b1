package com.qualevel.wrd.ui.vocabulary.hashtags.tags

import com.qualevel.wrd.model.GroupListItem

/**
 * Holds a full list of tags for the fragment to diff in and whether to scroll to the top
 * afterwards.
 */
data class ListUpdate(val tags : List<GroupListItem>, val scrollToTop : Boolean)
