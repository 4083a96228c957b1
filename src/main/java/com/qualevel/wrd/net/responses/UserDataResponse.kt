package com.qualevel.wrd.net.responses

import com.google.gson.annotations.SerializedName

/**
 * One key/value row of /user-data/index. The value is the string stored by /user-data/upsert.
 */
class UserDataResponse(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("value")
    var value: String? = null
)
