/*
 * Pairs a WordGroup with its GroupListItemState for one list entry.
 */
package com.qualevel.wrd.model

class GroupListItem(val group: WordGroup, val state: GroupListItemState)
