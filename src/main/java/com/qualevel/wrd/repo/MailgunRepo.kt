/*
 * Builds signed, JWT-shaped tokens from an email address and sends a login-link email through the
 * Mailgun service. The three public token builders all delegate to createJwt, which encodes a
 * header and a payload, signs them with HMAC-SHA256 and joins the three parts with dots. sendEmail
 * fetches the templates and picks one by the device language. It then creates a token and a random
 * code, stores both in preferences with the email and the current time, sends the message, and
 * reports whether the HTTP status was 2xx.
 */
package com.qualevel.wrd.repo

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.qualevel.wrd.R
import com.qualevel.wrd.local.setEmail
import com.qualevel.wrd.local.setEmailDate
import com.qualevel.wrd.local.setEmailId
import com.qualevel.wrd.local.setEmailToken
import com.qualevel.wrd.net.mailgun.MailgunApi
import com.qualevel.wrd.net.mailgun.MailgunService
import org.json.JSONObject
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.collections.random
import kotlin.random.asKotlinRandom

internal const val HEADER_OLD = "{\"alg\":\"HS256\"}"
internal const val HEADER_IOS_WRONG = "{\"algorithm\":\"SHA256\",\"type\":\"JWT\"}"
internal const val HEADER = "{\"type\":\"JWT\",\"algorithm\":\"SHA256\"}"
internal const val JWT_SECRET = "JWT_SECRET_PLACEHOLDER"
internal const val JWT_SECRET_OLD = "JWT_SECRET_OLD_PLACEHOLDER"

class MailgunRepo(private val preferences: SharedPreferences) {

    /**
     * Created once per repository instance; both network calls in sendEmail go through it.
     */
    private val mailgunApi: MailgunService = MailgunApi.getApi().create(MailgunService::class.java)

    fun createOldToken(email: String) = createJwt(email, JWT_SECRET_OLD, HEADER_OLD, true)
    fun createIosWrongToken(email: String) = createJwt(email, JWT_SECRET, HEADER_IOS_WRONG)
    fun createToken(email: String) = createJwt(email, JWT_SECRET, HEADER)

    private fun createJwt(
        email: String,
        secret: String,
        header: String,
        isOld: Boolean = false
    ): String {
        // Only the old variant puts the email under "sub"; the others use "mail".
        val prefix = if (isOld) "sub" else "mail"
        // The email is encoded before it is embedded, so its result holds only URL-safe Base64
        // characters and the JSON needs no escaping.
        val payload = "{\"$prefix\":\"${email.toBase64()}\"}"

        val headerB64 = header.toBase64()
        val payloadB64 = payload.toBase64()

        // The MAC covers the already encoded header and payload joined by a dot, not the raw JSON,
        // and its bytes get the same encoding as the other two parts.
        val signature = "$headerB64.$payloadB64".hmacSha256(secret).toBase64()

        return "$headerB64.$payloadB64.$signature"
    }

    private fun String.toBase64(): String =
        this.toByteArray().toBase64()

    /**
     * The flags drop "=" padding and line breaks and use "-" and "_", so the token can sit in a
     * URL query; 5 bytes give 7 characters instead of 8.
     */
    private fun ByteArray.toBase64(): String =
        Base64.encodeToString(this, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)

    private fun String.hmacSha256(secret: String): ByteArray {
        // The secret's bytes serve directly as the key; Kotlin's toByteArray encodes as UTF-8.
        val key = SecretKeySpec(secret.toByteArray(), "HmacSHA256")
        val mac = Mac.getInstance("HmacSHA256").apply { init(key) }
        return mac.doFinal(this.toByteArray())
    }

    suspend fun sendEmail(context: Context, email: String): Boolean {
        val locale = context.resources.configuration.locales
        // Only the first configured locale counts; an empty list falls back to "en".
        val language = if (!locale.isEmpty) locale[0].language else "en"

        val templates = mailgunApi.getTemplates()

        val emailId = createToken(email)
        val template =
            templates.items?.firstOrNull { it.name?.contains(language) == true } ?: templates.items?.firstOrNull()
        val templateName = template?.name ?: ""
        val token = generateRandomString(22)

        // These are written before sending, so they hold the new id and token even if the send
        // fails or throws.
        preferences.setEmailDate(System.currentTimeMillis())
        preferences.setEmailId(emailId)
        preferences.setEmailToken(token)
        preferences.setEmail(email)

        // Neither value needs URL escaping: the id has only URL-safe Base64 characters and dots,
        // and the token only lowercase letters and digits.
        val message = "https://app.example/login/dbf4c0d2?id=$emailId&token=$token"
        val jsonMessage = JSONObject(mapOf("link" to message))
        val from = context.getString(R.string.login_link_email_from) + " <register@mail.example>"
        val subject = context.getString(R.string.login_link_email_subject)

        return mailgunApi.sendMessage(
            to = email,
            from = from,
            subject = subject,
            templateName = templateName,
            mailgunVariables = jsonMessage.toString()
        ).code() in 200..299
    }

    private fun generateRandomString(n: Int): String {
        val allChars = ('a'..'z') + ('0'..'9')
        // The string is used as a login token, so it needs a secure source
        val random = SecureRandom().asKotlinRandom()
        // Each of the n characters is drawn independently from 36 symbols, so 22 characters give
        // 36^22 possibilities; n = 0 yields an empty string.
        return (1..n).map { allChars.random(random) }.joinToString("")
    }
}
