// Stand-in for the Facebook SDK core (com.facebook: CallbackManager, FacebookCallback,
// FacebookException, AccessToken, Profile, GraphRequest): no Facebook app or server exists here.
// The login result comes back through the activity's onActivityResult into the CallbackManager, as
// with the real SDK (see LoginManager in FacebookLogin.kt); the /me request answers from the
// settings wrd.facebook.id, wrd.facebook.email and wrd.facebook.name (Java system properties).
package com.facebook

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = CallbackManagerImpl()
    }
}

/** Keeps the callback registered for each request code and hands it the matching result. */
internal class CallbackManagerImpl : CallbackManager {
    val callbacks = mutableMapOf<Int, (resultCode: Int, data: Intent?) -> Unit>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val callback = callbacks[requestCode] ?: return false
        callback(resultCode, data)
        return true
    }
}

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

open class FacebookException(message: String? = null) : RuntimeException(message)

class AccessToken {
    companion object {
        private var current: AccessToken? = null

        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? = current

        @JvmStatic
        fun setCurrentAccessToken(accessToken: AccessToken?) {
            current = accessToken
        }
    }
}

class Profile(val id: String?, val firstName: String?, val lastName: String?) {

    fun getProfilePictureUri(width: Int, height: Int): Uri =
        Uri.parse("https://graph.facebook.com/$id/picture?width=$width&height=$height")

    companion object {
        private var current: Profile? = null

        @JvmStatic
        fun getCurrentProfile(): Profile? = current

        @JvmStatic
        fun setCurrentProfile(profile: Profile?) {
            current = profile
        }
    }
}

internal object FacebookSettings {
    val id: String get() = System.getProperty("wrd.facebook.id", "200000000000001")!!
    val email: String get() = System.getProperty("wrd.facebook.email", "test.user@example.com")!!
    val name: String get() = System.getProperty("wrd.facebook.name", "Test User")!!.trim()
}

class GraphResponse

class GraphRequest private constructor(private val callback: GraphJSONObjectCallback) {

    var parameters: Bundle = Bundle()

    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    /** Answers /me with the fields asked for (id, name, email), on the main thread as the SDK does. */
    fun executeAsync() {
        val fields = parameters.getString("fields", "id,name").split(',').map { it.trim() }
        val me = JSONObject()
        if ("id" in fields) me.put("id", FacebookSettings.id)
        if ("name" in fields) me.put("name", FacebookSettings.name)
        if ("email" in fields) me.put("email", FacebookSettings.email)
        Handler(Looper.getMainLooper()).post { callback.onCompleted(me, GraphResponse()) }
    }

    companion object {
        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback): GraphRequest =
            GraphRequest(callback)
    }
}
