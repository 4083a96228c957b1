/*
 * Represents an idiom due for review as a Realm object that Gson fills and that is exposed through
 * ProgressUserIdiom. createWithRealm builds one inside a write transaction and sets its next
 * review date from the review count. toUserMemIdiom turns it into a new UserMemIdiom in the same
 * realm.
 */
package com.qualevel.wrd.net.responses

import com.google.gson.annotations.SerializedName
import com.qualevel.wrd.utils.LocalDataUtils

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject

open class IdiomForReview : RealmObject(), ProgressUserIdiom {
    //region Fields
    @SerializedName("id")
    override var id: Int? = null
    @SerializedName("user_id")
    override var userId: Int? = null
    @SerializedName("idiom_id")
    override var idiomId: Int? = null
    @SerializedName("base_language")
    override var baseLanguage: String? = null
    @SerializedName("target_language")
    override var targetLanguage: String? = null
    @SerializedName("date_added")
    override var dateAdded: Int? = null
    @SerializedName("updated_at")
    override var updatedAt: Int? = null
    @SerializedName("progress")
    override var progress: Int? = null
    @SerializedName("source_id")
    override var sourceId: String? = null
    @SerializedName("is_already_learned")
    override var isAlreadyLearned: Int? = null
    /**
     * reviewCount and nextDate are not interface overrides and default to 0.
     */
    @SerializedName("reviews_count")
    var reviewCount: Int? = 0
    @SerializedName("next_date")
    var nextDate: Int? = 0
    /**
     * These three fields have no SerializedName, so Gson matches them by field name.
     */
    override var finishedMechanics: RealmList<Int?> = RealmList()
    override var errorsCount: Int = 0
    override var dateLearned: Int = 0
    //endregion

    fun toUserMemIdiom(realm: Realm): UserMemIdiom {
        // A null idiomId or dateAdded becomes 0 and a null targetLanguage becomes empty; sourceId
        // is copied after creation.
        val idiom = UserMemIdiom.createWithRealm(realm, idiomId ?: 0, dateAdded ?: 0, null,
                targetLanguage ?: "")
        idiom.sourceId = sourceId
        return idiom
    }

    companion object {
        fun createWithRealm(realm: Realm, idiomId: Int?, dateAdded: Int?, sourceId: SourceId? = null,
                            targetLanguage: String = "", reviewCount: Int = 0): IdiomForReview {
            val idiom = realm.createObject(IdiomForReview::class.java)
            idiom.idiomId = idiomId
            idiom.dateAdded = dateAdded
            idiom.reviewCount = reviewCount
            // nextDate is computed from the same reviewCount passed in, so the stored date matches
            // the stored count.
            idiom.nextDate = LocalDataUtils.getNextReviewDate(reviewCount)
            // A null sourceId, or a null id inside it, leaves the field null.
            sourceId?.id?.let { idiom.sourceId = it }
            idiom.targetLanguage = targetLanguage
            return idiom
        }
    }
}
