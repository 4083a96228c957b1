/*
 * Holds a Gson-deserialized puzzle idiom record for a user and language pair, with progress and
 * integer flags for the completed and presented states; all fields are nullable.
 */
package com.qualevel.wrd.net.responses

import com.google.gson.annotations.SerializedName

class PuzzleIdiomResponse {
    @SerializedName("id") var id: Int? = null
    @SerializedName("user_id") var userId: Int? = null
    @SerializedName("base_language") var baseLanguage: String? = null
    @SerializedName("target_language") var targetLanguage: String? = null
    @SerializedName("idiom_id") var idiomId: Int? = null
    @SerializedName("progress") var progress: Int? = null
    @SerializedName("is_completed") var isCompleted: Int? = null
    @SerializedName("is_presented") var isPresented: Int? = null
    @SerializedName("date_added") var dateAdded: Int? = null
    @SerializedName("updated_at") var updatedAt: Int? = null
}
