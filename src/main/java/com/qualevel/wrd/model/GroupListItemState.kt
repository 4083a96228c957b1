/*
 * The six states of a group list item; the purchasable state splits on whether enough gems are
 * available.
 */
package com.qualevel.wrd.model

enum class GroupListItemState {
    PLAY,
    AUTOPLAY,
    OPEN,
    PURCHASABLE_ENOUGH_GEMS,
    PURCHASABLE_NOT_ENOUGH_GEMS,
    LEARNED
}
