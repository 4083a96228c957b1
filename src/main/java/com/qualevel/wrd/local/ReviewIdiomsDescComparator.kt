/*
 * Swaps the arguments to reverse the ascending order, so null words or spellings come last.
 */
package com.qualevel.wrd.local

import com.qualevel.wrd.model.IntWord

internal class ReviewIdiomsDescComparator : Comparator<IntWord?> {
    override fun compare(o1: IntWord?, o2: IntWord?): Int {
        return compareValues(o2?.spellingLowerCase, o1?.spellingLowerCase)
    }
}
