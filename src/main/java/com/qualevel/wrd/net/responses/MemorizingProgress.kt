/*
 * Carries one Gson-deserialized memorizing-progress record that ties a user and an idiom to a
 * language pair, a memorizing type and a source; every field is nullable, so keys missing from the
 * JSON leave it null.
 */
package com.qualevel.wrd.net.responses

import com.google.gson.annotations.SerializedName

class MemorizingProgress (
        @SerializedName("id") var id: Int? = null,
        @SerializedName("user_id") var userId: Int? = null,
        @SerializedName("idiom_id") var idiomId: Int? = null,
        @SerializedName("base_language") var baseLanguage: String? = null,
        @SerializedName("target_language") var targetLanguage: String? = null,
        @SerializedName("memorizing_type_id") var memorizingTypeId: Int? = null,
        @SerializedName("source_id") var sourceId: String? = null,
        @SerializedName("updated_at") var updatedAt: Int? = null)
