/*
 * Models the two row kinds of the store list, each keyed by a nullable string id.
 */
package com.qualevel.wrd.ui.vocabulary.worpacks.adapter

import com.qualevel.wrd.model.GroupListItem

sealed class WordpackStoreItem(val id: String?) {
    class Header(id: String, val titleId: Int) : WordpackStoreItem(id)

    /**
     * Takes its id from the wrapped group's id.
     */
    class Pack(val pack: GroupListItem) : WordpackStoreItem(pack.group.id)
}
