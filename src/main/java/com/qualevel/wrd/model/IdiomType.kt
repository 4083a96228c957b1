/*
 * Lists the idiom kinds; the codes skip 3, 6 and 7, so code differs from ordinal.
 */
package com.qualevel.wrd.model

import java.io.Serializable

enum class IdiomType(val code: Int): Serializable {
    WORD(0),
    HASH_TAG(1),
    WORD_PACK(2),
    LANGUAGE(4),
    HEADER(5),
    HIDDEN(8),
    HIDDEN_PACK(9),
    HIDDEN_TAG(10)
}
