/*
 * Stores a UserRequest in Realm under the primary key requestId, with its type flattened to
 * typeID. toUserRequest reverses this by copying every field back and looking up the enum by id.
 */
package com.qualevel.wrd.net.request

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class IntUserRequest : RealmObject() {
    @PrimaryKey
    var requestId: Int = 0
    var gems: Int = 0
    var signInPopUpDate: String = ""
    var baseLangCode: String = ""
    var newBaseLangCode: String = ""
    var targetLangCode: String = ""
    var langLevel: Int = 0
    var typeID: Int = 0

    /**
     * A row written from a request whose type was null holds typeID 0, so it reads back here as
     * UPDATE_GEMS_COUNT.
     */
    fun toUserRequest(): UserRequest {
        val request = UserRequest()
        request.requestId = requestId
        request.gems = gems
        request.signInPopUpDate = signInPopUpDate
        request.baseLangCode = baseLangCode
        request.targetLangCode = targetLangCode
        request.langLevel = langLevel
        request.newBaseLangCode = newBaseLangCode
        // Unknown ids map to a null type
        request.type = UserRequestType.entries.firstOrNull { it.id == typeID }
        return request
    }
}
