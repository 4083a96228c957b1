/*
 * Holds the listening playback options in Realm, and toListenSettings copies them into a plain
 * ListenSettings.
 */
package com.qualevel.wrd.model

import io.realm.RealmObject

open class IntListenSettings: RealmObject() {
    var autoplay: Boolean = true
    var longPause: Boolean = false
    var shuffle: Boolean = false
    var translationCount: Int = 1
    var translationFirst: Boolean = false
    var wordCount: Int = 1

    /**
     * The arguments are passed in a different order from the field declarations, so they must
     * match the ListenSettings constructor's parameter order.
     */
    fun toListenSettings(): ListenSettings{
        return ListenSettings(autoplay, shuffle, longPause, translationFirst, wordCount, translationCount)
    }
}
