/*
 * Stores the progress of one idiom in the mistakes review as a Realm object that Gson can also
 * fill from JSON, and exposes its members through ProgressUserIdiom. The annotated fields take the
 * listed JSON keys. finishedMechanics, errorsCount and dateLearned have no annotation, so Gson
 * matches them by their own names.
 */
package com.qualevel.wrd.net.responses

import com.google.gson.annotations.SerializedName

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject

/**
 * Progress of an idiom in the mistakes review; it has the same fields as UserMemIdiom.
 */
open class UserMistakeIdiom : RealmObject(), ProgressUserIdiom {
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

    companion object {
        /**
         * Needs an open Realm write transaction. The other fields keep their defaults.
         */
        fun createWithRealm(realm: Realm, idiomId: Int, dateAdded: Int, targetLang: String): UserMistakeIdiom {
            // The class declares no primary key, so createObject takes no id, and id and userId
            // stay null until the caller sets them.
            val idiom = realm.createObject(UserMistakeIdiom::class.java)
            idiom.idiomId = idiomId
            idiom.dateAdded = dateAdded
            idiom.targetLanguage = targetLang
            return idiom
        }
    }
}
