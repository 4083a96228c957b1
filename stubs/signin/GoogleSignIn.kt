// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin, play-services-auth): no
// Google account or Play services exist here. getSignInIntent() gives an intent that nothing
// answers; whoever drives the app (a test or the host) returns a result for it to the activity's
// onActivityResult: any result intent signs in with the account from the settings below, a null
// one (cancelled) fails with SIGN_IN_CANCELLED.
// Settings (Java system properties, read at each sign-in): wrd.google.id, wrd.google.email,
// wrd.google.name ("Given Family"), wrd.google.photo (a URI, optional).
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    /** The action of the intent getSignInIntent() returns. */
    const val SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN"

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient()

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        if (data == null) {
            return Tasks.forException(ApiException(Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED, "Sign in cancelled")))
        }
        val name = System.getProperty("wrd.google.name", "Test User")!!.trim()
        val account = GoogleSignInAccount(
            id = System.getProperty("wrd.google.id", "100000000000000000001"),
            email = System.getProperty("wrd.google.email", "test.user@example.com"),
            givenName = name.substringBefore(' '),
            familyName = name.substringAfter(' ', ""),
            photoUrl = System.getProperty("wrd.google.photo")?.let { Uri.parse(it) }
        )
        return Tasks.forResult(account)
    }
}

class GoogleSignInOptions private constructor() {

    class Builder(options: GoogleSignInOptions) {
        fun requestEmail(): Builder = this

        fun build() = GoogleSignInOptions()
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}

class GoogleSignInClient internal constructor() {

    val signInIntent: Intent
        get() = Intent(GoogleSignIn.SIGN_IN_ACTION)

    /** Nothing is kept between sign-ins, so signing out always succeeds. */
    fun signOut(): Task<Void> = Tasks.forResult(null)
}

class GoogleSignInAccount(
    val id: String?,
    val email: String?,
    val givenName: String?,
    val familyName: String?,
    val photoUrl: Uri?
)

object GoogleSignInStatusCodes {
    const val NETWORK_ERROR = 7
    const val SIGN_IN_CANCELLED = 12501
}
