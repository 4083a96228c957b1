/*
 * Describes refresh state: an optional session, mistake and used id lists, and a target code.
 */
package com.qualevel.wrd.model

import io.realm.RealmList

interface RefreshMem {

    var session: IntMemorizingSession?
    var mistakes: RealmList<Int>
    var targetCode: String
    var usedIds: RealmList<Int>
}
