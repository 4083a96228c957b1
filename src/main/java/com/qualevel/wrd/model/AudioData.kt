/*
 * Realm record of one language's audio archive, tracking its size, modification time, unzip and
 * error state.
 */
package com.qualevel.wrd.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AudioData: RealmObject() {

    @PrimaryKey
    var langCode: String = ""
    var archiveSize: Long = 0
    var lastModified: Long = 0
    var isUnzipped = false
    var downloadError = false
    var isIncluded: Boolean? = null

}
