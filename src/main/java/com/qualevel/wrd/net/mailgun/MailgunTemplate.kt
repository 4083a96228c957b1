/*
 * Gson model for one template entry; name stays null if the JSON lacks it.
 */
package com.qualevel.wrd.net.mailgun

import com.google.gson.annotations.SerializedName

class MailgunTemplate(
    @SerializedName("name")
    var name: String? = null
)
