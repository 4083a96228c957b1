/*
 * A Realm-persisted record of a pack purchase keyed by id, built through a companion helper that
 * runs inside an open Realm write transaction.
 */
package com.qualevel.wrd.model

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PackPurchase : RealmObject() {

    @PrimaryKey
    var id = ""

    var purchaseDate = -1

    companion object {

        fun createWithRealm(realm: Realm, id: String, purchaseDate: Int): PackPurchase {

            // The id goes into createObject because a Realm primary key cannot be set after the
            // object exists.
            val model = realm.createObject(PackPurchase::class.java, id)
            model.purchaseDate = purchaseDate
            return model
        }
    }
}
