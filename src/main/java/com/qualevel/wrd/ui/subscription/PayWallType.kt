/*
 * Lists the places a paywall can be opened from, each carrying the string value stored in
 * eventParamValue.
 */
package com.qualevel.wrd.ui.subscription

import java.io.Serializable

enum class PayWallType(val eventParamValue:String) : Serializable {
    LEARN("learn_more"),
    LISTEN("listen"),
    ALL_WORDS("all_words"),
    LANGUAGES("add_lang"),
    MISTAKES("mistakes"),
    AUTO("auto"),
    FLAG_ICON("flag_icon"),
    WORDPACKS("wordpacks"),
    HASHTAGS("hashtags"),
    CHANGE_LANG_LVL("change_lang_lvl"),
    ONBOARDING("onboardning"),
    TICKET("ticket")
}
