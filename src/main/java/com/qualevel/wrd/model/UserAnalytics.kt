/*
 * Realm-stored pair of Long values, open and defaulted as Realm requires.
 */
package com.qualevel.wrd.model

import io.realm.RealmObject

open class UserAnalytics : RealmObject() {
    var dayMills: Long = 0
    var timeSpentMills: Long = 0
}
