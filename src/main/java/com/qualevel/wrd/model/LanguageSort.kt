/*
 * Realm-stored language ordering for one language code, kept as indexed items.
 */
package com.qualevel.wrd.model

import io.realm.RealmList
import io.realm.RealmObject

open class LanguageSort: RealmObject() {
    var langCode = ""
    var list: RealmList<LanguageSortItem> = RealmList()
}
