/*
 * Orders memorizing queue items by ascending stored index, the same order moveErrorMemsToQueue
 * sorts by.
 */
package com.qualevel.wrd.local

import com.qualevel.wrd.model.IntMemorizingIdiom

import kotlin.comparisons.compareValues

class MoveErrorMemsComparator : Comparator<IntMemorizingIdiom> {
    override fun compare(o1: IntMemorizingIdiom, o2: IntMemorizingIdiom) =
        compareValues(o1.index, o2.index)

}
