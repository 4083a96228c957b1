/*
 * Holds a Gson-mapped pairing of base and target language with a numeric level; every field may be
 * null.
 */
package com.qualevel.wrd.net.responses

import com.google.gson.annotations.SerializedName

class LanguagePair (
        @SerializedName("base_language") var baseLanguage: String? = null,
        @SerializedName("target_language") var targetLanguage: String? = null,
        @SerializedName("language_level") var languageLevel: Int? = null)
