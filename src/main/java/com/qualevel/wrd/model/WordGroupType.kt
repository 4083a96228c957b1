/*
 * Gives each group kind an Int code and a SourceId; CUSTOM_PACK shares WORDPACK's SourceId.
 */
package com.qualevel.wrd.model

import com.qualevel.wrd.net.responses.SourceId

enum class WordGroupType constructor(val code: Int, val sourceId: SourceId) {
    WORDPACK(0, SourceId.WORDPACK),
    TAG(1, SourceId.TAG),
    CUSTOM_PACK(2, SourceId.WORDPACK)
}
