/*
 * A Realm-stored price and trial flag for one subscription, keyed by id.
 */
package com.qualevel.wrd.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SubscriptionPrice : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var price: String = ""
    var hasTrial: Boolean = false
}
