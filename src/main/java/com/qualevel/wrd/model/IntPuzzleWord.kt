/*
 * Stores a puzzle word in Realm as an idiom id, its letters and a gem flag.
 */
package com.qualevel.wrd.model

import io.realm.RealmList
import io.realm.RealmObject

open class IntPuzzleWord: RealmObject() {

    var idiom: Int? = 0

    var letters: RealmList<IntPuzzleLetter> = RealmList()

    var hasGem: Boolean = false
}
