/*
 * Realm-stored entry that pairs a language string with an integer position.
 */
package com.qualevel.wrd.model

import io.realm.RealmObject

open class LanguageSortItem : RealmObject() {
    var lang: String = ""
    var index: Int = 0
}
