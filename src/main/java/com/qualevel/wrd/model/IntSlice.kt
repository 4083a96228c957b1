/*
 * Stores a slice's grid placement and letters as a Realm object and turns it into a SPARE-typed
 * Slice by copying the grid values, converting each stored letter and grouping the converted
 * letters into rows.
 */
package com.qualevel.wrd.model

import io.realm.RealmList
import io.realm.RealmObject

open class IntSlice : RealmObject() {
    var letters: RealmList<IntPuzzleLetter> = RealmList()
    var xGrid: Int = 0
    var yGrid: Int = 0
    var cellsWidth: Int = 0
    var topXOffset: Int = 0

    fun toSlice(): Slice {
        val slice = Slice(SliceType.SPARE)
        slice.apply {
            this.xGrid = this@IntSlice.xGrid
            this.yGrid = this@IntSlice.yGrid
            this.cellsWidth = this@IntSlice.cellsWidth
            this.topXOffset = this@IntSlice.topXOffset
            // Letters must be added before sortedLetters is built below, because that grouping
            // reads this list.
            this.letters.addAll(this@IntSlice.letters.map { it.toPuzzleLetter() })

            // Rows ordered by y, each row's letters ordered by x
            this.sortedLetters = this.letters.groupBy { it.y }
                    .toSortedMap()
                    .values
                    .map { it.sortedBy { it.x }.toMutableList() }
        }

        return slice

    }
}
