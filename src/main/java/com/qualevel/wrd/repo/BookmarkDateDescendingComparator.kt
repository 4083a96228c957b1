/*
 * Sorts BookmarkIdiom entries newest first by passing the two dateAdded values to compareValues in
 * swapped order.
 */
package com.qualevel.wrd.repo

import com.qualevel.wrd.net.responses.BookmarkIdiom
import kotlin.comparisons.compareValues

class BookmarkDateDescendingComparator : Comparator<BookmarkIdiom> {
    override fun compare(idiom1: BookmarkIdiom, idiom2: BookmarkIdiom): Int {
        return compareValues(idiom2.dateAdded, idiom1.dateAdded)
    }
}
