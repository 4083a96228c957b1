/*
 * Orders idioms ascending by how many finished mechanics each has; equal counts compare as zero.
 */
package com.qualevel.wrd.ui.memorizing

import com.qualevel.wrd.model.Idiom

class IdiomFinishedMechanicsComparator : Comparator<Idiom> {
    override fun compare(o1: Idiom, o2: Idiom): Int = compareValues(o1.finishedMechanics.size, o2.finishedMechanics.size)
}
