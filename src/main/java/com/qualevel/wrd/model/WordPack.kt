/*
 * WordGroup subclass adding purchase state, price, accent colours, frequency and difficulty, each
 * with a default value.
 */
package com.qualevel.wrd.model

class WordPack constructor() : WordGroup() {
    var isPurchased: Boolean = false
    var purchaseDate: Int = -1
    var price: Int = 0
    var accentColorDay: Int = -1
    var accentColorNight: Int = -1
    var frequency: Int = 1
    var difficulty: Int = 1
}
