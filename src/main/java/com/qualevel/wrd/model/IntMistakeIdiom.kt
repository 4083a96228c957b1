/*
 * Stores in Realm an idiom id together with an updatedAt timestamp.
 */
package com.qualevel.wrd.model

import io.realm.RealmObject

open class IntMistakeIdiom: RealmObject() {

    var idiomId: Int = 0

    var updatedAt: Long = 0L
}
