/*
 * Gson model for the template list; items stays null if absent.
 */
package com.qualevel.wrd.net.mailgun

import com.google.gson.annotations.SerializedName

class MailgunTemplateList(
    @SerializedName("items")
    var items: List<MailgunTemplate>? = null
)
