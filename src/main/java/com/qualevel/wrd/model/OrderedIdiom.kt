package com.qualevel.wrd.model

import io.realm.RealmObject

/**
 * An idiom id with its position in a custom pack.
 */
open class OrderedIdiom : RealmObject() {
    var id: Int = 0
    var position: Int = 0
}
