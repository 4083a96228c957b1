/*
 * Sorts UserMemIdiom entries newest first, because swapping idiom2 and idiom1 in compareValues
 * turns ascending dateAdded order into descending.
 */
package com.qualevel.wrd.repo

import com.qualevel.wrd.net.responses.UserMemIdiom
import kotlin.comparisons.compareValues

class LearnedIdiomDateDescendingComparator : Comparator<UserMemIdiom> {
    override fun compare(idiom1: UserMemIdiom, idiom2: UserMemIdiom): Int {
        return compareValues(idiom2.dateAdded, idiom1.dateAdded)
    }
}
