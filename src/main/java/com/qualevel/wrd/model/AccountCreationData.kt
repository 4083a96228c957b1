/*
 * Holds sign-up data: auth details fixed at construction, plus a mutable token and language
 * choices that start empty or null.
 */
package com.qualevel.wrd.model

import java.io.Serializable

class AccountCreationData(val authMethod: AuthMethod, var token: String = "",
                          val avatar: String = "", val email: String = "", val firstName: String = "",
                          val lastName: String = ""): Serializable {

    var baseLanguage: Language? = null
    var targetLanguage: Language? = null

    var languageLevel: LanguageLevel? = null

}
