/*
 * Sorts words alphabetically by lowercase spelling, with null words or spellings placed first.
 */
package com.qualevel.wrd.local

import com.qualevel.wrd.model.IntWord

internal class ReviewIdiomsAscComparator : Comparator<IntWord?> {
    override fun compare(o1: IntWord?, o2: IntWord?): Int {
        return compareValues(o1?.spellingLowerCase, o2?.spellingLowerCase)
    }
}
