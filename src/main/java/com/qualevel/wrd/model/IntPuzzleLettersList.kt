/*
 * Wraps a letter list so that IntPuzzle can keep rows of letters in one Realm list.
 */
package com.qualevel.wrd.model

import io.realm.RealmList
import io.realm.RealmObject

open class IntPuzzleLettersList: RealmObject() {

    var letters: RealmList<IntPuzzleLetter> = RealmList()
}
