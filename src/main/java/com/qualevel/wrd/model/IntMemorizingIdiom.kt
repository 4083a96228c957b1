/*
 * A Realm record that ties an idiom id to an index, mechanic and type, keyed by a random UUID
 * string for each new instance.
 */
package com.qualevel.wrd.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.UUID

open class IntMemorizingIdiom: RealmObject() {
    @PrimaryKey
    var id = UUID.randomUUID().toString()
    var idiomId: Int = 0
    var index: Int = 0
    var mechanicId: Int = 0
    var typeId: Int = 0
}
