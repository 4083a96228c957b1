/*
 * Realm-stored queue entry that refers to an idiom by id under a language code, with its position
 * and whether the user added it. The companion creates entries and toIdiom turns an entry into an
 * Idiom.
 */
package com.qualevel.wrd.model

import io.realm.Realm
import io.realm.RealmObject

open class LearningQueueIdiom : RealmObject() {
    var idiomId: Int = 0
    var languageCode: String = ""
    var index: Int = 0
    var userAdded: Boolean = false

    companion object {
        fun createWithRealm(
            realm: Realm,
            idiomId: Int,
            userAdded: Boolean,
            index: Int,
            languageCode: String
        ) : LearningQueueIdiom {
            // createObject needs an open write transaction on the given realm.
            val item = realm.createObject(LearningQueueIdiom::class.java)
            item.apply {
                this.languageCode = languageCode
                this.idiomId = idiomId
                this.userAdded = userAdded
                this.index = index
            }
            return item
        }
    }

    /**
     * Queries the entry's own realm, so the entry must be managed. The languageCode argument, not
     * the stored field, picks the word, and the result is null when no IntWord of WORD type
     * matches.
     */
    fun toIdiom(languageCode: String) : Idiom? {
        return realm
            .where(IntWord::class.java)
            .equalTo("idiomId", this.idiomId)
            .equalTo("language", languageCode)
            .equalTo("typeCode", IdiomType.WORD.code)
            .findFirst()?.toIdiom()
    }
}
