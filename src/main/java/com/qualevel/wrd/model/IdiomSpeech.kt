/*
 * Lists the parts of speech, each with a numeric code and a string resource for its display name.
 */
package com.qualevel.wrd.model

import com.qualevel.wrd.R
import java.io.Serializable

enum class IdiomSpeech(val code: Int, val nameId: Int): Serializable {
    NOUN(0, R.string.noun),
    VERB(1, R.string.verb),
    ADJECTIVE(2, R.string.adjective),
    ADVERB(3, R.string.adverb),
    NUMERAL(4, R.string.numeral),
    PRONOUN(5, R.string.pronoun),
    /**
     * The codes skip 6, so from here on code and ordinal differ: PREPOSITION has ordinal 6 but
     * code 7.
     */
    PREPOSITION(7, R.string.preposition),
    INTERJECTION(8, R.string.interjection),
    CONJUNCTION(9, R.string.conjunction),
    DETERMINER(10, R.string.determiner)
}
