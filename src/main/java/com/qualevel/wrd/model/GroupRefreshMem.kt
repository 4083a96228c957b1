/*
 * Stores refresh state per group in Realm: used ids, mistake ids, the target language code and an
 * optional session. findRefresh reads a record by the pair of target code and group id.
 * createRefresh adds a new record in the caller's write transaction, with empty lists and no
 * session.
 */
package com.qualevel.wrd.model

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.kotlin.createObject

open class GroupRefreshMem : RealmObject(), RefreshMem {
    var groupId: String = ""
    override var usedIds: RealmList<Int> = RealmList()
    override var mistakes: RealmList<Int> = RealmList()
    override var targetCode: String = ""
    override var session: IntMemorizingSession? = null

    companion object {

        /**
         * Both values must match exactly; if several records share the pair, only the first one
         * found is returned, and null if none match.
         */
        fun findRefresh(realm: Realm, targetCode: String, groupId: String, ): GroupRefreshMem? {
            return realm.where(GroupRefreshMem::class.java)
                    .equalTo("targetCode", targetCode)
                    .equalTo("groupId", groupId)
                    .findFirst()
        }

        fun createRefresh(realm: Realm, targetCode: String, groupId: String): GroupRefreshMem {
            return realm.createObject<GroupRefreshMem>().apply {
                this.targetCode = targetCode
                this.groupId = groupId
            }
        }
    }
}
