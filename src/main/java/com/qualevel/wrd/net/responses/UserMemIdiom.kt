package com.qualevel.wrd.net.responses

import com.google.gson.annotations.SerializedName
import com.qualevel.wrd.model.MemorizingMechanic

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject

/**
 * An idiom the user learns or has learned, with its progress. Gson fills it from the learned-idiom
 * JSON, and the same class is stored in Realm.
 */
open class UserMemIdiom : RealmObject(), ProgressUserIdiom {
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
    override var finishedMechanics: RealmList<Int?> = RealmList()
    override var errorsCount: Int = 0
    override var dateLearned: Int = 0
    //endregion

    fun toReviewIdiom(realm: Realm): IdiomForReview {
        // Only sourceId is copied after creation, as in IdiomForReview.toUserMemIdiom.
        val idiom = IdiomForReview.createWithRealm(realm, idiomId, dateAdded, null, targetLanguage ?: "")
        idiom.sourceId = sourceId
        return idiom
    }

    companion object {
        /**
         * Needs an open Realm write transaction. A given status counts as the first finished
         * mechanic; dateLearned is left for the caller to set. No field keeps secondsSpent.
         */
        fun createWithRealm(realm: Realm, idiomId: Int, dateAdded: Int, source: SourceId? = null,
                            targetLanguage: String = "", progress: Int = 0, isAlreadyLearned: Int = 0,
                            status: MemorizingMechanic? = null, secondsSpent: Int = 0): UserMemIdiom {
            val idiom = realm.createObject(UserMemIdiom::class.java)
            idiom.idiomId = idiomId
            idiom.dateAdded = dateAdded
            source?.id?.let { idiom.sourceId = it }
            idiom.targetLanguage = targetLanguage
            idiom.progress = progress
            idiom.isAlreadyLearned = isAlreadyLearned
            status?.let { idiom.finishedMechanics.add(it.id) }
            return idiom
        }
    }
}
