/*
 * Sealed start event holding word ids, a list name and a target, with a mutable isConsumed flag
 * that starts false; subclasses distinguish incomplete download from player start.
 */
package com.qualevel.wrd.ui.main.fragments.listen

sealed class PlayerStartEvent(val idList: List<Int>, val listName: String, val target: String, var isConsumed: Boolean = false) {
    class DownloadNotComplete(idList: List<Int>, listName: String, target: String) : PlayerStartEvent(idList, listName, target)

    class StartPlayer(idList: List<Int>, listName: String, target: String) : PlayerStartEvent(idList, listName, target)
}
