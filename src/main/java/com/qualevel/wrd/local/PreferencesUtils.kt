package com.qualevel.wrd.local

import android.content.Context
import android.content.SharedPreferences

/**
 * These are SharedPreferences key names. The string values are what is stored on disk, so changing
 * one leaves previously saved data unreachable under the new key.
 */
class PreferencesUtils {

  companion object {

    /**
     * This is the preferences file name. getSharedPreferences below repeats the same literal, so
     * both must change together.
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

    /**
     * ENABLE_ANALYTICS and WAS_ENABLED_ANALYTICS are separate keys, and writing one never updates
     * the other.
     */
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
     * MODE_PRIVATE limits the file to this app. Every caller gets the same file, so key strings
     * must stay unique across all groups above. A duplicated string would make two settings share
     * one stored value.
     */
    fun getSharedPreferences(context: Context): SharedPreferences =
      context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
  }
}
