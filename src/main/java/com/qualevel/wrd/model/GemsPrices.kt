/*
 * Realm-stored gem pack prices keyed by id, converted to display form by toExtGemsPrices.
 */
package com.qualevel.wrd.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class GemsPrices : RealmObject() {
    /**
     * Defaults to -100, so any objects that keep the default share that primary key.
     */
    @PrimaryKey
    var id: Int = -100
    var smallPackPrice: String = ""
    var bigPackPrice: String = ""

    /**
     * Replaces an empty price with "-" and keeps any other price as it is. For example, small ""
     * and big "4.99" give ("-", "4.99").
     */
    fun toExtGemsPrices(): ExtGemsPrices {
        val smallPackPrice =
            if (this.smallPackPrice.isEmpty()) {
                "-"
            } else {
                this.smallPackPrice
            }
        val bigPackPrice =
            if (this.bigPackPrice.isNotEmpty()) {
                this.bigPackPrice
            } else {
                "-"
            }
        return ExtGemsPrices(smallPackPrice, bigPackPrice)
    }
}
