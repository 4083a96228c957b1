/*
 * Gson fills these nullable award fields from JSON keys, and toIntAward copies part of them into a
 * new Realm-managed IntUserAward.
 */
package com.qualevel.wrd.net.responses

import com.google.gson.annotations.SerializedName
import com.qualevel.wrd.model.IntUserAward

import io.realm.Realm

class AwardResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("award_id")
    var awardId: Int? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("counter")
    var counter: Int? = null,
    @SerializedName("goal")
    var goal: Int? = null,
    @SerializedName("multiplier")
    var multiplier: Int? = null,
    @SerializedName("date_opened")
    var dateOpened: Int? = null,
    @SerializedName("updated_at")
    var updatedAt: Int? = null
) {

    /**
     * Must run inside an open Realm write transaction because createObject adds the award to the
     * realm; only three fields are copied and the rest are dropped.
     */
    fun toIntAward(realm: Realm): IntUserAward {
        val award = realm.createObject(IntUserAward::class.java)
        // A null awardId becomes -1, while a null counter or multiplier becomes 0.
        award.awardId = awardId ?: -1
        award.counter = counter ?: 0
        award.multiplier = multiplier ?: 0
        return award
    }
}
