/*
 * Sorts MistakeResponse entries newest first, because m2's dateAdded is compared against m1's and
 * the natural order is reversed.
 */
package com.qualevel.wrd.repo

import com.qualevel.wrd.net.responses.MistakeResponse
import kotlin.comparisons.compareValues

class MistakeDateDescendingComparator : Comparator<MistakeResponse> {
    override fun compare(m1: MistakeResponse, m2: MistakeResponse): Int {
        return compareValues(m2.dateAdded, m1.dateAdded)
    }
}
