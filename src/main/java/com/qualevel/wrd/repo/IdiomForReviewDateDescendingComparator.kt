/*
 * Sorts IdiomForReview entries newest first, because compareValues gets idiom2's dateAdded before
 * idiom1's and so reverses ascending order.
 */
package com.qualevel.wrd.repo

import com.qualevel.wrd.net.responses.IdiomForReview
import kotlin.comparisons.compareValues

class IdiomForReviewDateDescendingComparator : Comparator<IdiomForReview> {

    override fun compare(idiom1: IdiomForReview, idiom2: IdiomForReview): Int {
        return compareValues(idiom2.dateAdded, idiom1.dateAdded)
    }
}
