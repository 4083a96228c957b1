/*
 * Realm-persisted custom pack keyed by uuid, holding a name, an icon idiom id, a language pair, a
 * creation value and an ordered RealmList of OrderedIdiom entries.
 */
package com.qualevel.wrd.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class IntCustomPack(): RealmObject() {

    @PrimaryKey
    var uuid = ""
    var packId = 0

    var name = ""
    var iconIdiomId = -1

    var baseLanguage = ""
    var targetLanguage = ""

    var createdAt = 0

    var idiomsPositions: RealmList<OrderedIdiom> = RealmList()

    /**
     * Runs after the property initializers and assigns the same defaults again.
     */
    init {
        uuid = ""
        name = ""
        iconIdiomId = -1
        baseLanguage = ""
        targetLanguage = ""

        idiomsPositions = RealmList()
    }
}
