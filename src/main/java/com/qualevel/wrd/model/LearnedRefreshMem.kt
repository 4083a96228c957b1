/*
 * Realm-stored refresh state for one target language code, implementing RefreshMem with used ids,
 * mistaken ids and an optional session; the companion looks records up and creates them.
 */
package com.qualevel.wrd.model

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject

open class LearnedRefreshMem : RealmObject(), RefreshMem {

    override var usedIds: RealmList<Int> = RealmList()
    override var mistakes: RealmList<Int> = RealmList()
    override var targetCode: String = ""
    override var session: IntMemorizingSession? = null

    companion object {
        /**
         * Returns the first record matching the code, or null if there is none; nothing here stops
         * two records sharing one code.
         */
        fun findRefresh(realm: Realm, targetCode: String) : LearnedRefreshMem? {
            return realm.where(LearnedRefreshMem::class.java)
                .equalTo("targetCode", targetCode)
                .findFirst()
        }

        /**
         * createObject needs an open write transaction on the given realm.
         */
        fun createRefresh(realm: Realm, targetCode: String) : LearnedRefreshMem {
            return realm.createObject(LearnedRefreshMem::class.java).apply {
                this.targetCode = targetCode
            }
        }
    }
}
