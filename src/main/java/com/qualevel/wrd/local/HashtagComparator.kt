/*
 * Orders pairs by their first idiom's name; a null idiom or name sorts first.
 */
package com.qualevel.wrd.local

import com.qualevel.wrd.model.IntIdiom

internal class HashtagComparator : Comparator<Pair<IntIdiom?, *>> {
    override fun compare(o1: Pair<IntIdiom?, *>, o2: Pair<IntIdiom?, *>): Int {
        return compareValues(o1.first?.name, o2.first?.name)
    }
}
