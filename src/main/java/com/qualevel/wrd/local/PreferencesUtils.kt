/*
 * Names the keys of the app's private SharedPreferences file and exposes each stored value as a
 * typed extension property on SharedPreferences. Callers get the file through
 * getSharedPreferences. Reading a property returns its default while the key is absent. Assigning
 * one goes through editMe, which writes just that key with its own editor and apply. The
 * properties spell their keys as string literals rather than using the constants, so renaming a
 * constant changes no stored key. Enum values are kept by name and turned back with valueOf.
 */
package com.qualevel.wrd.local

import android.content.Context
import android.content.SharedPreferences
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.repo.LoginSource

class PreferencesUtils {

  companion object {

    /**
     * Name of the preferences file; getSharedPreferences passes the same literal rather than this
     * constant.
     */
    const val PREFERENCES = "PREFERENCES"

    // main settings
    const val ACCESS_TOKEN = "ACCESS_TOKEN"
    const val REDEEM_TOKEN = "REDEEM_TOKEN"
    const val SOUND = "SOUND"
    const val IGNORE_SILENT_MODE = "IGNORE_SILENT_MODE"
    const val USER_STATUS = "USER_STATUS"
    const val DEFAULT_LOCALE = "DEFAULT_LOCALE"
    const val BASE_LANGUAGE = "BASE_LANGUAGE"
    const val TARGET_LANGUAGE = "TARGET_LANGUAGE"
    const val APP_LANGUAGE = "APP_LANGUAGE"
    const val AUTOPLAY = "AUTOPLAY"
    const val DONT_SHOW_NO_SOUND = "DONT_SHOW_NO_SOUND"
    const val SHOW_LINK_WARNING = "SHOW_LINK_WARNING"
    const val AVATAR = "AVATAR"
    const val DB_LAST_UPDATE = "DB_LAST_UPDATE"
    const val VIBRATION = "VIBRATION"
    const val REDOWNLOAD_AUDIO = "REDOWNLOAD_AUDIO"
    const val WAS_APP_STOPPED = "WAS_APP_STOPPED"
    const val LOGIN_POPUP_COUNT = "LOGIN_POPUP_COUNT"
    const val HAS_UNFINISHED_ACCOUNT = "HAS_UNFINISHED_ACCOUNT"
    const val EMAIL = "EMAIL"
    const val SHOW_MEMORIZING_BUTTONS = "SHOW_MEMORIZING_BUTTONS"
    const val FORCE_PREMIUM = "FORCE_PREMIUM"
    const val SHOW_MEM_TEXT_PROGRESS = "SHOW_MEM_TEXT_PROGRESS"
    const val LONG_AUDIO_LOADING = "LONG_AUDIO_LOADING"

    // email
    const val EMAIL_TOKEN = "EMAIL_TOKEN"
    const val EMAIL_ID = "EMAIL_ID"
    const val EMAIL_LOGIN_SOURCE = "EMAIL_LOGIN_SOURCE"
    const val EMAIL_DATE = "EMAIL_DATE"

    // login check settings
    const val TIME_WAS_CHANGED = "TIME_WAS_CHANGED"
    const val LATEST_EXPIRATION_DATE = "LATEST_EXPIRATION_DATE"
    const val PAID_MEM_TEST = "PAID_MEM_TEST"

    const val IGNORE_TIME_WAS_CHANGED = "IGNORE_TIME_WAS_CHANGED"
    const val PAID_MEM_TEST_WAS_CHANGED = "PAID_MEM_TEST_WAS_CHANGED"

    // session params
    const val PAYWALL_COUNT = "PAYWALL_COUNT"
    const val SWIPE_CLICK_PERCENT = "SWIPE_CLICK_PERCENT"
    const val SHOWN_RATE = "SHOWN_RATE"

    const val SHOWN_LEARN_TUTORIAL = "SHOWN_LEARN_TUTORIAL"
    const val ALWAYS_SHOW_TUTORIAL = "ALWAYS_SHOW_TUTORIAL"

    const val ENABLE_ANALYTICS = "ENABLE_ANALYTICS"
    const val WAS_ENABLED_ANALYTICS = "WAS_ENABLED_ANALYTICS"

    // mem animation settings
    const val MEM_ANIM_SCALE = "MEM_ANIM_SCALE"
    const val MEM_ANIM_DUR = "MEM_ANIM_DUR"

    // card animation settings
    const val CAROUSEL_SPEED = "CAROUSEL_SPEED"
    const val CARD_BOUNCY = "CARD_BOUNCY"
    const val CARD_FLIP_DIRECTION = "CARD_FLIP_DIRECTION"
    const val CARD_CAMERA_DISTANCE = "CARD_CAMERA_DISTANCE"
    const val CARD_STIFFNESS = "CARD_STIFFNESS"
    const val CARD_FULL_FLIP = "CARD_FULL_FLIP"
    const val CARD_MAX_SHADOW_SHIFT = "CARD_MAX_SHADOW_SHIFT"
    const val CARD_BOUNCE_DURATION = "CARD_BOUNCE_DURATION"
    const val CARD_BOUNCE_MAX_ANGLE = "CARD_BOUNCE_MAX_ANGLE"
    const val CARD_FLIP_DURATION = "CARD_FLIP_DURATION"
    const val LEARN_FLIP_INTERVAL = "LEARN_FLIP_INTERVAL"
    const val MEM_CARD_DEBUG = "MEM_CARD_DEBUG"
    const val CARD_FLIP_SHADOW = "CARD_FLIP_SHADOW"

    // main learning settings
    const val MEM_SESSION_COUNT = "MEM_SESSION_COUNT"
    const val SENT_FIRST_LAUNCH = "SENT_FIRST_LAUNCH"
    const val SENT_FIRST_MAIN_SCREEN = "SENT_FIRST_MAIN_SCREEN"
    const val LISTEN_START = "LISTEN_START"
    const val SENT_AUDIO_SETTINGS = "SENT_AUDIO_SETTINGS"

    /**
     * MODE_PRIVATE limits the file to this app. The extensions below work on whatever instance
     * they are called on, so values written through any other file stay in that file.
     */
    fun getSharedPreferences(context: Context): SharedPreferences =
      context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
  }
}

/**
 * getString is declared nullable, so the Elvis turns a null back into the empty default. An absent
 * key also reads as empty, so empty and never-set look alike.
 */
var SharedPreferences.accessToken: String
    get() = getString("ACCESS_TOKEN", "") ?: ""
    set(value) = editMe { it.putString("ACCESS_TOKEN", value) }

var SharedPreferences.avatar: String
    get() = getString("AVATAR", "") ?: ""
    set(value) = editMe { it.putString("AVATAR", value) }

/**
 * valueOf throws IllegalArgumentException for a stored string that is not a Language name. The
 * ENGLISH default is used only while the key is absent.
 */
var SharedPreferences.baseLanguage: Language
    get() = Language.valueOf(getString("BASE_LANGUAGE", "ENGLISH") ?: "ENGLISH")
    set(value) = editMe { it.putString("BASE_LANGUAGE", value.name) }

/**
 * Same rules as baseLanguage. Both default to ENGLISH, so before either is set the two read as
 * equal.
 */
var SharedPreferences.targetLanguage: Language
    get() = Language.valueOf(getString("TARGET_LANGUAGE", "ENGLISH") ?: "ENGLISH")
    set(value) = editMe { it.putString("TARGET_LANGUAGE", value.name) }

// Stored either as an enum name or as a language code
var SharedPreferences.appLanguage: Language?
    get() = getString("APP_LANGUAGE", null)?.let { raw ->
        Language.entries.firstOrNull { it.name == raw } ?: Language.getByCode(raw)
    }
    set(value) {
        // A null value writes nothing, so the previous language stays and the getter keeps
        // returning it. This setter always writes the enum name, which the getter matches exactly
        // before it falls back to Language.getByCode.
        value?.name?.let { editMe { pref -> pref.putString("APP_LANGUAGE", it) } }
    }

var SharedPreferences.defaultLocale: String
    get() = getString("DEFAULT_LOCALE", "") ?: ""
    set(value) = editMe { it.putString("DEFAULT_LOCALE", value) }

var SharedPreferences.timeWasChanged: Boolean
    get() = getBoolean("TIME_WAS_CHANGED", false)
    set(value) = editMe { it.putBoolean("TIME_WAS_CHANGED", value) }

/**
 * Reads 0 when never written, which callers cannot tell apart from a stored 0.
 */
var SharedPreferences.dbLastUpdate: Long
    get() = getLong("DB_LAST_UPDATE", 0)
    set(value) = editMe { it.putLong("DB_LAST_UPDATE", value) }

/**
 * valueOf throws on a stored name missing from UserStatus. FREE is returned only while the key is
 * absent.
 */
var SharedPreferences.userStatus: UserStatus
    get() = UserStatus.valueOf(getString("USER_STATUS", "FREE") ?: "FREE")
    set(value) = editMe { it.putString("USER_STATUS", value.name) }

var SharedPreferences.showMemorizingButtons: Boolean
    get() = getBoolean("SHOW_MEMORIZING_BUTTONS", false)
    set(value) = editMe { it.putBoolean("SHOW_MEMORIZING_BUTTONS", value) }

var SharedPreferences.forcePremium: Boolean
    get() = getBoolean("FORCE_PREMIUM", false)
    set(value) = editMe { it.putBoolean("FORCE_PREMIUM", value) }

/**
 * Defaults to false, so nothing is marked for download again until a caller sets it.
 */
var SharedPreferences.redownloadAudio: Boolean
    get() = getBoolean("REDOWNLOAD_AUDIO", false)
    set(value) = editMe { it.putBoolean("REDOWNLOAD_AUDIO", value) }

var SharedPreferences.ignoreTimeWasChanged: Boolean
    get() = getBoolean("IGNORE_TIME_WAS_CHANGED", false)
    set(value) = editMe { it.putBoolean("IGNORE_TIME_WAS_CHANGED", value) }

/**
 * Defaults to true, unlike wasEnabledAnalytics, so analytics reads as on before any choice is
 * stored.
 */
var SharedPreferences.enableAnalytics: Boolean
    get() = getBoolean("ENABLE_ANALYTICS", true)
    set(value) = editMe { it.putBoolean("ENABLE_ANALYTICS", value) }

var SharedPreferences.wasEnabledAnalytics: Boolean
    get() = getBoolean("WAS_ENABLED_ANALYTICS", false)
    set(value) = editMe { it.putBoolean("WAS_ENABLED_ANALYTICS", value) }

/**
 * This flag is separate from the autoplay field that ListenManager keeps in Realm; nothing here
 * copies one to the other.
 */
var SharedPreferences.autoplay: Boolean
    get() = getBoolean("AUTOPLAY", true)
    set(value) = editMe { it.putBoolean("AUTOPLAY", value) }

var SharedPreferences.vibration: Boolean
    get() = getBoolean("VIBRATION", true)
    set(value) = editMe { it.putBoolean("VIBRATION", value) }

var SharedPreferences.sound: Boolean
    get() = getBoolean("SOUND", true)
    set(value) = editMe { it.putBoolean("SOUND", value) }

var SharedPreferences.ignoreSilentMode: Boolean
    get() = getBoolean("IGNORE_SILENT_MODE", false)
    set(value) = editMe { it.putBoolean("IGNORE_SILENT_MODE", value) }

var SharedPreferences.latestExpirationDate: Long
    get() = getLong("LATEST_EXPIRATION_DATE", 0)
    set(value) = editMe { it.putLong("LATEST_EXPIRATION_DATE", value) }

var SharedPreferences.sentFirstLaunch: Boolean
    get() = getBoolean("SENT_FIRST_LAUNCH", false)
    set(value) = editMe { it.putBoolean("SENT_FIRST_LAUNCH", value) }

/**
 * Defaults to true while sentFirstLaunch defaults to false, so an unset install reads this one as
 * already sent.
 */
var SharedPreferences.sentFirstMainScreen: Boolean
    get() = getBoolean("SENT_FIRST_MAIN_SCREEN", true)
    set(value) = editMe { it.putBoolean("SENT_FIRST_MAIN_SCREEN", value) }

/**
 * The property name differs from its key PAYWALL_COUNT. Renaming the key would make existing
 * counts read as 0.
 */
var SharedPreferences.paywallShownCount: Int
    get() = getInt("PAYWALL_COUNT", 0)
    set(value) = editMe { it.putInt("PAYWALL_COUNT", value) }

var SharedPreferences.wasAppStopped: Boolean
    get() = getBoolean("WAS_APP_STOPPED", false)
    set(value) = editMe { it.putBoolean("WAS_APP_STOPPED", value) }

var SharedPreferences.memSessionCount: Int
    get() = getInt("MEM_SESSION_COUNT", 0)
    set(value) = editMe { it.putInt("MEM_SESSION_COUNT", value) }

/**
 * Backed by SHOWN_RATE, whose name differs from the property's.
 */
var SharedPreferences.showRate: Boolean
    get() = getBoolean("SHOWN_RATE", false)
    set(value) = editMe { it.putBoolean("SHOWN_RATE", value) }

var SharedPreferences.showMemProgressText: Boolean
    get() = getBoolean("SHOW_MEM_TEXT_PROGRESS", false)
    set(value) = editMe { it.putBoolean("SHOW_MEM_TEXT_PROGRESS", value) }

/**
 * Stored as a Long with 0L when never set; the unit is whatever the caller writes.
 */
var SharedPreferences.emailDate: Long
    get() = getLong("EMAIL_DATE", 0L)
    set(value) = editMe { it.putLong("EMAIL_DATE", value) }

var SharedPreferences.emailId: String
    get() = getString("EMAIL_ID", "") ?: ""
    set(value) = editMe { it.putString("EMAIL_ID", value) }

var SharedPreferences.emailToken: String
    get() = getString("EMAIL_TOKEN", "") ?: ""
    set(value) = editMe { it.putString("EMAIL_TOKEN", value) }

var SharedPreferences.email: String
    get() = getString("EMAIL", "") ?: ""
    set(value) = editMe { it.putString("EMAIL", value) }

var SharedPreferences.redeemToken: String
    get() = getString("REDEEM_TOKEN", "") ?: ""
    set(value) = editMe { it.putString("REDEEM_TOKEN", value) }

var SharedPreferences.showLinkWarning: Boolean
    get() = getBoolean("SHOW_LINK_WARNING", false)
    set(value) = editMe { it.putBoolean("SHOW_LINK_WARNING", value) }

var SharedPreferences.hasUnfinishedAccount: Boolean
    get() = getBoolean("HAS_UNFINISHED_ACCOUNT", false)
    set(value) = editMe { it.putBoolean("HAS_UNFINISHED_ACCOUNT", value) }

/**
 * Int counter that reads 0 until first written; increments are a separate read and assign by the
 * caller.
 */
var SharedPreferences.loginPopupCount: Int
    get() = getInt("LOGIN_POPUP_COUNT", 0)
    set(value) = editMe { it.putInt("LOGIN_POPUP_COUNT", value) }

/**
 * valueOf throws if the stored name is not a LoginSource entry. ONBOARDING is returned while the
 * key is absent.
 */
var SharedPreferences.emailLoginSource: LoginSource
    get() = LoginSource.valueOf(getString("EMAIL_LOGIN_SOURCE", "ONBOARDING") ?: "ONBOARDING")
    set(value) = editMe { it.putString("EMAIL_LOGIN_SOURCE", value.name) }

var SharedPreferences.shownLearnTutorial: Boolean
    get() = getBoolean("SHOWN_LEARN_TUTORIAL", false)
    set(value) = editMe { it.putBoolean("SHOWN_LEARN_TUTORIAL", value) }

/**
 * Stored independently of shownLearnTutorial; setting one never changes the other.
 */
var SharedPreferences.alwaysShowTutorial: Boolean
    get() = getBoolean("ALWAYS_SHOW_TUTORIAL", false)
    set(value) = editMe { it.putBoolean("ALWAYS_SHOW_TUTORIAL", value) }

/**
 * Stored under CARD_FLIP_DIRECTION; reads true while nothing is stored.
 */
var SharedPreferences.cardDirRight: Boolean
    get() = getBoolean("CARD_FLIP_DIRECTION", true)
    set(value) = editMe { it.putBoolean("CARD_FLIP_DIRECTION", value) }

var SharedPreferences.cardFullFlip: Boolean
    get() = getBoolean("CARD_FULL_FLIP", false)
    set(value) = editMe { it.putBoolean("CARD_FULL_FLIP", value) }

var SharedPreferences.cardFlipAddShadow: Boolean
    get() = getBoolean("CARD_FLIP_SHADOW", true)
    set(value) = editMe { it.putBoolean("CARD_FLIP_SHADOW", value) }

/**
 * Each card animation value below returns a fixed default until written, for example 2300 here. A
 * key stored with a different type makes getInt or getFloat throw ClassCastException.
 */
var SharedPreferences.learnFlipInterval: Int
    get() = getInt("LEARN_FLIP_INTERVAL", 2300)
    set(value) = editMe { it.putInt("LEARN_FLIP_INTERVAL", value) }

var SharedPreferences.cardFlipDuration: Int
    get() = getInt("CARD_FLIP_DURATION", 500)
    set(value) = editMe { it.putInt("CARD_FLIP_DURATION", value) }

var SharedPreferences.cardBounceDuration: Int
    get() = getInt("CARD_BOUNCE_DURATION", 600)
    set(value) = editMe { it.putInt("CARD_BOUNCE_DURATION", value) }

/**
 * Default 15, the same number as cardBounceMaxAngle, but the two live under separate keys.
 */
var SharedPreferences.cardMaxShadowShift: Int
    get() = getInt("CARD_MAX_SHADOW_SHIFT", 15)
    set(value) = editMe { it.putInt("CARD_MAX_SHADOW_SHIFT", value) }
var SharedPreferences.cardCameraDistance: Int
    get() = getInt("CARD_CAMERA_DISTANCE", 8000)
    set(value) = editMe { it.putInt("CARD_CAMERA_DISTANCE", value) }

/**
 * Float tunable: it must be read and written as a Float, like swipeClickPercent, memAnimScale and
 * carouselSpeed.
 */
var SharedPreferences.cardStiffness: Float
    get() = getFloat("CARD_STIFFNESS", 1.5f)
    set(value) = editMe { it.putFloat("CARD_STIFFNESS", value) }

var SharedPreferences.cardBouncy: Int
    get() = getInt("CARD_BOUNCY", 4)
    set(value) = editMe { it.putInt("CARD_BOUNCY", value) }

var SharedPreferences.cardBounceMaxAngle: Int
    get() = getInt("CARD_BOUNCE_MAX_ANGLE", 15)
    set(value) = editMe { it.putInt("CARD_BOUNCE_MAX_ANGLE", value) }

var SharedPreferences.swipeClickPercent: Float
    get() = getFloat("SWIPE_CLICK_PERCENT", 0.6f)
    set(value) = editMe { it.putFloat("SWIPE_CLICK_PERCENT", value) }

var SharedPreferences.memAnimScale: Float
    get() = getFloat("MEM_ANIM_SCALE", 0.97f)
    set(value) = editMe { it.putFloat("MEM_ANIM_SCALE", value) }

/**
 * Backed by MEM_ANIM_DUR, whose name differs from the property's; defaults to 170 while unset.
 */
var SharedPreferences.memAnimDuration: Int
    get() = getInt("MEM_ANIM_DUR", 170)
    set(value) = editMe { it.putInt("MEM_ANIM_DUR", value) }

var SharedPreferences.longAudioLoading: Boolean
    get() = getBoolean("LONG_AUDIO_LOADING", false)
    set(value) = editMe { it.putBoolean("LONG_AUDIO_LOADING", value) }

var SharedPreferences.carouselSpeed: Float
    get() = getFloat("CAROUSEL_SPEED", 60f)
    set(value) = editMe { it.putFloat("CAROUSEL_SPEED", value) }

/**
 * Int under LISTEN_START, reading 0 until first written.
 */
var SharedPreferences.listenStart: Int
    get() = getInt("LISTEN_START", 0)
    set(value) = editMe { it.putInt("LISTEN_START", value) }

var SharedPreferences.sentAudioSettings: Boolean
    get() = getBoolean("SENT_AUDIO_SETTINGS", false)
    set(value) = editMe { it.putBoolean("SENT_AUDIO_SETTINGS", value) }

var SharedPreferences.dontShowNoSound: Boolean
    get() = getBoolean("DONT_SHOW_NO_SOUND", false)
    set(value) = editMe { it.putBoolean("DONT_SHOW_NO_SOUND", value) }

var SharedPreferences.paidMemTest: Boolean
    get() = getBoolean("PAID_MEM_TEST", false)
    set(value) = editMe { it.putBoolean("PAID_MEM_TEST", value) }

/**
 * This key is separate from paidMemTest; assigning either one leaves the other as stored.
 */
var SharedPreferences.paidMemTestWasChanged: Boolean
    get() = getBoolean("PAID_MEM_TEST_WAS_CHANGED", false)
    set(value) = editMe { it.putBoolean("PAID_MEM_TEST_WAS_CHANGED", value) }

var SharedPreferences.memCardDebug: Boolean
    get() = getBoolean("MEM_CARD_DEBUG", false)
    set(value) = editMe { it.putBoolean("MEM_CARD_DEBUG", value) }

/**
 * Each call makes a fresh Editor, runs operation on it and calls apply, so every property
 * assignment is its own write. apply updates the in-memory values at once and writes to disk in
 * the background without reporting failure.
 */
inline fun SharedPreferences.editMe(operation: (SharedPreferences.Editor) -> Unit) {
    val editor = edit()
    // Changes made by operation stay pending until apply below. An exception thrown here skips
    // apply and drops them.
    operation(editor)
    editor.apply()
}
