/*
 * Realm-stored pack and daily session counters tagged with a language code.
 */
package com.qualevel.wrd.model

import io.realm.RealmObject

open class SessionCount : RealmObject() {

    var packSessionCount = 0
    var dailySessionCount = 0

    var langCode = ""
}
