/*
 * Realm record of the idioms learned in a group for a target language, with learnedCount kept
 * beside the list.
 */
package com.qualevel.wrd.model

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject

open class GroupLearned : RealmObject() {

    var groupId: String = ""
    var targetLanguage: String = ""
    var learnedCount: Int = 0
    var learnedIdioms: RealmList<Int> = RealmList()

    companion object {
        // Must run inside a Realm write transaction, because createObject requires one.
        // learnedCount is set from idiomIds.size, so duplicate ids are counted: [4, 4, 7] gives a
        // count of 3.
        fun createWithRealm(realm: Realm, groupId: String, langCode: String, idiomIds: List<Int>): GroupLearned {
            val groupLearned = realm.createObject(GroupLearned::class.java)
            groupLearned.groupId = groupId
            groupLearned.targetLanguage = langCode
            groupLearned.learnedIdioms.addAll(idiomIds)
            groupLearned.learnedCount = idiomIds.size
            return groupLearned
        }
    }
}
