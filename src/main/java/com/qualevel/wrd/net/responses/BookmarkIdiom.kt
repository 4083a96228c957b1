/*
 * Stores a bookmarked idiom as a Realm object that Gson can fill from JSON keys and that satisfies
 * UserIdiom. Bookmarks created on the device come from createWithRealm instead of JSON.
 */
package com.qualevel.wrd.net.responses

import com.google.gson.annotations.SerializedName

import io.realm.Realm
import io.realm.RealmObject

open class BookmarkIdiom : RealmObject(), UserIdiom {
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
    //endregion

    companion object {
        /**
         * Needs an active Realm write transaction; it sets only idiomId, dateAdded and
         * targetLanguage, so id, userId, baseLanguage and updatedAt stay null until assigned
         * elsewhere.
         */
        fun createWithRealm(realm: Realm, idiomId: Int, dateAdded: Int, targetLanguage: String): BookmarkIdiom {
            val idiom = realm.createObject(BookmarkIdiom::class.java)
            idiom.idiomId = idiomId
            idiom.dateAdded = dateAdded
            idiom.targetLanguage = targetLanguage
            return idiom
        }
    }
}
