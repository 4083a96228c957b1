/*
 * Row model pairing a category with its word ids and the autoplay flag that picks its play icon.
 */
package com.qualevel.wrd.ui.main.fragments.listen.adapter

class UpNextItem(
    val itemType: UpNextItemType,
    val items: List<Int>,
    val isAutoplay: Boolean,
)
