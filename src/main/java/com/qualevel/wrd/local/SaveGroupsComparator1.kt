/*
 * Orders word groups by how many idiom ids they hold, smallest first; equal sizes tie.
 */
package com.qualevel.wrd.local

import com.qualevel.wrd.model.IntWordGroup

import kotlin.comparisons.compareValues

class SaveGroupsComparator1 : Comparator<IntWordGroup> {
    override fun compare(o1: IntWordGroup, o2: IntWordGroup) =
        compareValues(o1.idiomsIds.size, o2.idiomsIds.size)
}
