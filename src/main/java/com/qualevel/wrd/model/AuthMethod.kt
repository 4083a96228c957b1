/*
 * Lists sign-in methods, each with a numeric code, display name, event name and settings icon.
 */
package com.qualevel.wrd.model

import androidx.annotation.DrawableRes
import com.qualevel.wrd.R

enum class AuthMethod(val code: Int, val displayName: String, val eventName: String, @DrawableRes
val settingsIconId: Int) {

    FACEBOOK(2, "Facebook", "facebook", R.drawable.ic_settings_facebook),
    GOOGLE(3, "Google", "google", R.drawable.ic_settings_google),
    EMAIL(4, "E-mail", "mail", R.drawable.ic_settings_mail),
    ANONYMOUS(5, "", "anonymous", R.drawable.ic_settings_anon);

    companion object {
        /**
         * Unknown codes fall back to EMAIL; for example, getByCode(1) returns EMAIL rather than
         * null.
         */
        fun getByCode(code: Int): AuthMethod = entries.find { it.code == code } ?: EMAIL
    }

}
