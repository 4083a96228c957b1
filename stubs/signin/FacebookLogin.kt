// Stand-in for Facebook Login (com.facebook.login: LoginManager, LoginResult). logInWithReadPermissions
// starts an activity for result with an intent that nothing answers (action LoginManager.LOGIN_ACTION,
// request code LoginManager.LOGIN_REQUEST_CODE); whoever drives the app (a test or the host) returns
// a result for it. The activity passes it to its CallbackManager: RESULT_OK signs in with the
// account from the settings (wrd.facebook.id, wrd.facebook.email, wrd.facebook.name), any other
// result cancels. logOut forgets the token and the profile.
package com.facebook.login

import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.CallbackManagerImpl
import com.facebook.FacebookCallback
import com.facebook.FacebookSettings
import com.facebook.Profile

class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        val manager = callbackManager as? CallbackManagerImpl ?: return
        manager.callbacks[LOGIN_REQUEST_CODE] = { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                val name = FacebookSettings.name
                val token = AccessToken()
                AccessToken.setCurrentAccessToken(token)
                Profile.setCurrentProfile(Profile(FacebookSettings.id, name.substringBefore(' '), name.substringAfter(' ', "")))
                callback?.onSuccess(LoginResult(token))
            } else {
                callback?.onCancel()
            }
        }
    }

    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>?) {
        activity.startActivityForResult(Intent(LOGIN_ACTION), LOGIN_REQUEST_CODE)
    }

    fun logOut() {
        AccessToken.setCurrentAccessToken(null)
        Profile.setCurrentProfile(null)
    }

    companion object {
        const val LOGIN_ACTION = "com.facebook.FacebookActivity"
        /** The SDK's own login request code (0xface). */
        const val LOGIN_REQUEST_CODE = 0xface

        private val manager by lazy { LoginManager() }

        @JvmStatic
        fun getInstance(): LoginManager = manager
    }
}
