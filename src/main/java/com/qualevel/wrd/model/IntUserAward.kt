package com.qualevel.wrd.model

import io.realm.RealmObject

/**
 * The user's record for one Award, matched by awardId; multiplier is the level reached.
 */
open class IntUserAward : RealmObject() {
    var awardId: Int = -1
    var counter: Int = 0
    var multiplier: Int = 0
    var wasEarned: Boolean = false

    /**
     * Null when awardId matches no Award.
     */
    fun toUserAward(): UserAward? =
        Award.entries.firstOrNull { it.id == awardId }?.let { UserAward(it, counter, multiplier) }
}
