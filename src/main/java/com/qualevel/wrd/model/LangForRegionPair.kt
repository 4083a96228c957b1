/*
 * Realm-stored pairing of a region string with a language string.
 */
package com.qualevel.wrd.model

import io.realm.RealmObject

open class LangForRegionPair : RealmObject() {
    var region: String = ""
    var lang: String = ""
}
