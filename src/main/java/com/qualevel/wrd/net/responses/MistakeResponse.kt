/*
 * Receives a Gson-parsed mistake record and turns it into the local IntMistakeIdiom model through
 * toIntMistakeIdiom, which carries over only the idiom id and the update time.
 */
package com.qualevel.wrd.net.responses

import com.google.gson.annotations.SerializedName
import com.qualevel.wrd.model.IntMistakeIdiom

class MistakeResponse {
    @SerializedName("id") var id: Int? = null
    @SerializedName("user_id") var userId: Int? = null
    @SerializedName("idiom_id") var idiomId: Int? = null
    @SerializedName("base_language") var baseLanguage: String? = null
    @SerializedName("target_language") var targetLanguage: String? = null
    @SerializedName("memorizing_type_id") var memorizingTypeId: Int? = null
    @SerializedName("source_id") var sourceId: String? = null
    @SerializedName("date_added") var dateAdded: Int? = null
    @SerializedName("review_date") var reviewDate: Int? = null
    @SerializedName("updated_at") var updatedAt: Int? = null
    @SerializedName("is_reviewed") var isReviewed: Int? = null

    /**
     * Null fields are skipped, so the IntMistakeIdiom defaults stay in place; no other response
     * fields are copied.
     */
    fun toIntMistakeIdiom(): IntMistakeIdiom {
        val mistakeIdiom = IntMistakeIdiom()
        idiomId?.apply {
            mistakeIdiom.idiomId = this
        }

        updatedAt?.apply {
            // Converts seconds to milliseconds, e.g. 1700 becomes 1700000; multiplying by a Long
            // keeps large timestamps from overflowing Int.
            mistakeIdiom.updatedAt = this * 1000L
        }

        return mistakeIdiom
    }
}
