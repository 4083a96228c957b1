/*
 * Holds idioms grouped under Int keys, with a count defaulting to zero.
 */
package com.qualevel.wrd.model

import kotlin.Pair

class IdiomList(
        val idioms: List<Pair<Int, List<Idiom>>>,
        val count: Int = 0
    )
