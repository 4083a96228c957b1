/*
 * Holds the numeric user id that Gson reads from JSON.
 */
package com.qualevel.wrd.net.responses

import com.google.gson.annotations.SerializedName

class AnotherUserResponse(
    //region Fields
    @SerializedName("id")
    var id: Int? = null
    //endregion
)
