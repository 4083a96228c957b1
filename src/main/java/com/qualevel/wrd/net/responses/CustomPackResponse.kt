/*
 * Gson fills this holder with a custom pack's JSON fields. Every property defaults to null, so a
 * missing key leaves null. idiomIds arrives as one string rather than a list.
 */
package com.qualevel.wrd.net.responses

import com.google.gson.annotations.SerializedName

class CustomPackResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("uuid")
    var uuid: String? = null,
    @SerializedName("share_code")
    var shareCode: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("base_language")
    var baseLanguage: String? = null,
    @SerializedName("target_language")
    var targetLanguage: String? = null,
    @SerializedName("idiom_ids")
    var idiomIds: String? = null,
    @SerializedName("created_at")
    var createdAt: Int? = null,
    @SerializedName("updated_at")
    var updatedAt: Int? = null
)
