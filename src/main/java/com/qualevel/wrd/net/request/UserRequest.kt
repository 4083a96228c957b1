/*
 * Describes one pending user-level change: a gem count, a sign-in pop-up date, a base language
 * switch, or a language pair's new level or base. Each companion factory starts from defaults and
 * fills only the fields its type needs, so the other fields stay empty or 0. toIntUserRequest
 * flattens the request into its Realm form for storage, and IntUserRequest.toUserRequest turns it
 * back.
 */
package com.qualevel.wrd.net.request

class UserRequest {
    var requestId = 0
    var gems = 0
    var signInPopUpDate = ""
    var baseLangCode = ""
    var newBaseLangCode = ""
    var targetLangCode = ""
    var langLevel = 0
    /**
     * A request built with the bare constructor counts as a gem update unless type is reassigned.
     */
    var type: UserRequestType? = UserRequestType.UPDATE_GEMS_COUNT

    companion object {
        fun createUpdateGemsCountRequest(gems: Int): UserRequest {
            val request = UserRequest()
            request.gems = gems
            request.type = UserRequestType.UPDATE_GEMS_COUNT
            return request
        }

        fun saveSignInPopUpDate(signInPopUpDate: String): UserRequest {
            val request = UserRequest()
            request.signInPopUpDate = signInPopUpDate
            request.type = UserRequestType.SIGN_IN_POP_UP
            return request
        }

        fun changeBaseLang(baseLangCode: String): UserRequest {
            val request = UserRequest()
            request.baseLangCode = baseLangCode
            request.type = UserRequestType.CHANGE_BASE_LANG
            return request
        }

        fun updateLangPairLevel(targetLangCode: String, baseLangCode: String, langLevel: Int): UserRequest {
            val request = UserRequest()
            request.baseLangCode = baseLangCode
            request.targetLangCode = targetLangCode
            request.langLevel = langLevel
            request.type = UserRequestType.UPDATE_LANG_PAIR_LEVEL
            return request
        }

        /**
         * The pair's current base goes in baseLangCode and the replacement goes in
         * newBaseLangCode, whereas changeBaseLang sets only baseLangCode.
         */
        fun updateLangPairBase(targetLangCode: String, baseLangCode: String, newBaseLangCode: String): UserRequest {
            val request = UserRequest()
            request.baseLangCode = baseLangCode
            request.targetLangCode = targetLangCode
            request.newBaseLangCode = newBaseLangCode
            request.type = UserRequestType.UPDATE_LANG_PAIR_BASE
            return request
        }
    }

    fun toIntUserRequest(): IntUserRequest { // For Realm: the type is stored as its int id
        val request = IntUserRequest()
        request.gems = gems
        request.signInPopUpDate = signInPopUpDate
        request.baseLangCode = baseLangCode
        request.targetLangCode = targetLangCode
        request.newBaseLangCode = newBaseLangCode
        request.langLevel = langLevel
        // requestId is not copied, so the returned row has key 0 until one is assigned. A null
        // type is written as 0.
        request.typeID = type?.id ?: 0
        return request
    }
}
