/*
 * Realm record of an idiom count for one group id and base/target language pair.
 */
package com.qualevel.wrd.model

import io.realm.RealmObject

open class GroupIdiomCount : RealmObject() {
    var id: String = ""
    var baseLanguage: String = ""
    var targetLanguage: String = ""
    var count: Int = 0
}
