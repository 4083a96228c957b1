package com.qualevel.wrd.net.responses

import com.google.gson.annotations.SerializedName

/**
 * The user as /user/create, /user/login, /user/view and /user/update return it. Gson leaves any
 * field missing from the JSON null; selected_pair is null when no language is selected.
 */
class UserResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("auth_provider_id")
    var authProviderId: Int? = null,
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("gems")
    var gems: Int? = null,
    @SerializedName("created_at")
    var createdAt: Int? = null,
    @SerializedName("selected_pair")
    var selectedPair: LanguagePair? = null,
    @SerializedName("language_pairs")
    var languagePairs: List<LanguagePair>? = null
)
