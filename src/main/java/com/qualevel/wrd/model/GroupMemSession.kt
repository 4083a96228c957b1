/*
 * Links a memorizing session to a group id as a stored Realm record; the factory creates both
 * objects in the given realm and returns the session rather than the link record.
 */
package com.qualevel.wrd.model

import io.realm.Realm
import io.realm.RealmObject

open class GroupMemSession : RealmObject() {
    var groupId: String = ""
    var session: IntMemorizingSession? = null

    companion object {

        /**
         * realm.createObject works only inside an open write transaction on realm; startDate
         * defaults to 0.
         */
        fun createWithRealm(realm: Realm, groupId: String, targetLanguageCode: String, startDate: Long = 0): IntMemorizingSession {
            val session = IntMemorizingSession.createWithRealm(realm, targetLanguageCode, startDate)
            val groupSession = realm.createObject(GroupMemSession::class.java)
            groupSession.groupId = groupId
            groupSession.session = session
            return session
        }
    }
}
