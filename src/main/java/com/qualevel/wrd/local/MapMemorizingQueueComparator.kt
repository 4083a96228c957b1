/*
 * Orders Int pairs by first value only; equal firsts compare equal whatever the second.
 */
package com.qualevel.wrd.local

import kotlin.comparisons.compareValues

class MapMemorizingQueueComparator : Comparator<Pair<Int, Int>> {
    override fun compare(o1: Pair<Int, Int>, o2: Pair<Int, Int>) =
        compareValues(o1.first, o2.first)

}
