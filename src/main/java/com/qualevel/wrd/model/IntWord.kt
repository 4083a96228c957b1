/*
 * Realm-stored word for one language, holding spelling, sound, article, type, proficiency and a
 * link to an idiom by idiomId. toWord copies the display fields into a plain Word, while the two
 * idiom methods query this object's realm for the IntIdiom whose id equals idiomId and let that
 * idiom build the result for this word.
 */
package com.qualevel.wrd.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where

/***
 * Word entity stored for a specific language
 */
open class IntWord : RealmObject() {
    @PrimaryKey
    var id: Int = -1
    var frequency: Int = -1
    var language: String = ""
    var idiomId: Int = -1
    var sound: String = ""
    var spelling: String = ""
    var spellingLowerCase: String = ""
    var transcription: String = ""
    var article: String = ""
    var typeCode: Int = -1
    var proficiency: Double = 0.0
    var order: Double = 0.0

    fun toWord(): Word {
        // Only frequency, sound and the spelling, transcription and article fields are carried
        // over; id, language, idiomId, typeCode, proficiency and order are not set by this method.
        return Word().apply {
            frequency = this@IntWord.frequency
            sound = this@IntWord.sound
            // Built before spelling is assigned, but it reads this IntWord's fields, so the order
            // is harmless; e.g. article "der" and spelling "Hund" give "der Hund", a blank article
            // gives "Hund".
            fullSpelling = spellingToFullSpelling()
            spelling = this@IntWord.spelling
            spellingLowerCase = this@IntWord.spellingLowerCase
            transcription = this@IntWord.transcription
            article = this@IntWord.article
        }
    }

    private fun spellingToFullSpelling(): String {
        return if (article.isBlank()) spelling else "$article $spelling"
    }

    /***
     * Return the idiom with [idiomId] as a memorizing idiom for this word
     */
    fun toIdiomFromMemIdiom(markCompleted: Boolean = false): Idiom? {
        // Returns null when no IntIdiom has id equal to idiomId, e.g. while idiomId still holds
        // its default of -1 and no such row exists; markCompleted is passed through unchanged.
        return realm.where<IntIdiom>().equalTo("id", idiomId).findFirst()?.fromMemorizingIdiom(this, markCompleted)
    }

    /***
     * Return the idiom with [idiomId] built for this word
     */
    fun toIdiom(baseWord: IntWord? = null): Idiom? {
        // baseWord is passed through to IntIdiom.toIdiom and may stay null; the result is null
        // when the idiom lookup finds nothing.
        return realm.where<IntIdiom>().equalTo("id", idiomId).findFirst()?.toIdiom(word = this, baseWord = baseWord)
    }
}
