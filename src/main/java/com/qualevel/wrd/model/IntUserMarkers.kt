package com.qualevel.wrd.model

import io.realm.RealmObject

/**
 * "New" markers of one learning language; each reads false until set.
 */
open class IntUserMarkers : RealmObject() {
    var learningMarker: Boolean = false
    var puzzlesMarker: Boolean = false
    var mistakesMarker: Boolean = false
    var reviewMarker: Boolean = false
    var vocabularyMarker: Boolean = false
}
