/*
 * Declares the Mailgun endpoints relative to MailgunApi's base URL: a template listing decoded
 * into MailgunTemplateList, and a form-encoded message send that returns the raw Response.
 */
package com.qualevel.wrd.net.mailgun

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface MailgunService {
    @GET("mg.mailer.example/templates")
    suspend fun getTemplates(): MailgunTemplateList

    /**
     * Template variables go as one string in the h:X-Mailgun-Variables form field.
     */
    @FormUrlEncoded
    @POST("mg.mailer.example/messages")
    suspend fun sendMessage(
        @Field("to") to: String,
        @Field("from") from: String,
        @Field("subject") subject: String,
        @Field("template") templateName: String,
        @Field("h:X-Mailgun-Variables") mailgunVariables: String
    ): Response<Any>
}
