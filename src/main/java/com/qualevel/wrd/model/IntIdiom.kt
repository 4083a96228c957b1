/*
 * Stores an idiom's colors and metadata in Realm and turns them into an Idiom for display. toIdiom
 * looks up the target-language and base-language IntWord rows for this id, unless they are passed
 * in. It converts both with toWord, copies the fields, resolves the type and speech codes against
 * their enums and sets the memorizing-queue flag from LearningQueueIdiom. Any missing or
 * unconvertible word yields null. fromMemorizingIdiom builds on toIdiom and overlays progress from
 * the matching UserMemIdiom row when one exists, while the companion queries fetch per-language
 * user rows by idiom id.
 */
package com.qualevel.wrd.model

import com.qualevel.wrd.local.getBaseLanguage
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.net.responses.IdiomForReview
import com.qualevel.wrd.net.responses.UserMemIdiom
import com.qualevel.wrd.net.responses.UserMistakeIdiom
import com.qualevel.wrd.utils.log.Logger

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where

open class IntIdiom(): RealmObject(), Comparable<IntIdiom> {

    /** Id */

    @PrimaryKey
    var id = -1

    /** Colors */

    var accentColorDay = 0xFFFFD389.toInt()
    /**
     * These hex literals exceed Int.MAX_VALUE, so toInt() keeps all 32 bits as a possibly negative
     * Int; the day and night values are copied to Idiom unchanged.
     */
    var bgColorDay = 0xFFFFEDCF.toInt()

    var accentColorNight = 0xFF38475F.toInt()
    var bgColorNight = 0xFF2A313B.toInt()

    /** Meta */

    var difficulty = -1
    var frequency = -1
    var icon = ""
    var name = ""
    var speechCode = -1

    var typeCode = -1

    /**
     * The private setter lets callers change the list contents but not replace the list object.
     */
    var hashtags = RealmList<String>()
        private set

    var wordPacks = RealmList<String>()
        private set

    /**
     * Runs after the property initializers and assigns the same defaults, so a fresh instance has
     * id -1 and empty lists.
     */
    init {
        id = -1

        accentColorDay = 0xFFFFD389.toInt()
        bgColorDay = 0xFFFFEDCF.toInt()

        accentColorNight = 0xFF38475F.toInt()
        bgColorNight = 0xFF2A313B.toInt()

        difficulty = -1
        frequency = -1
        icon = ""
        name = ""
        speechCode = -1
        typeCode = -1

        hashtags = RealmList()
        wordPacks = RealmList()
    }

    /**
     * Each wrapper passes this.id to the companion query of the same name.
     */
    fun getMemIdiom(realm: Realm, targetLang: String?): UserMemIdiom? =
        getMemIdiom(id, realm, targetLang)

    fun getReviewIdiom(realm: Realm, targetLang: String?): IdiomForReview? =
        getReviewIdiom(id, realm, targetLang)

    fun getLearningQueueIdiom(realm: Realm, targetLang: String?): LearningQueueIdiom? =
        getLearningQueueIdiom(id, realm, targetLang)

    fun getMistakeUserIdiom(realm: Realm, targetLang: String?): UserMistakeIdiom? =
        getMistakeUserIdiom(id, realm, targetLang)

    /**
     * The default target language is read through getPreferences on each call; passing word or
     * baseWord skips the matching query against this.realm, the Realm this object belongs to.
     */
    fun toIdiom(
            targetLanguageCode: String =
                    getTargetLanguage(getPreferences()).code,
            word: IntWord? = null,
            baseWord: IntWord? = null
    ): Idiom? {

        // Takes the first IntWord whose idiomId equals this id and whose language equals
        // targetLanguageCode; findFirst gives null when there is none.
        val targetWord = word
            ?: this
                .realm
                .where<IntWord>()
                .equalTo("idiomId", id)
                .equalTo("language", targetLanguageCode)
                .findFirst()

        if(targetWord != null) {

            // Shadows the IntWord with its converted Word; a null conversion also ends with null.
            val targetWord = targetWord.toWord()

            if(targetWord != null) {

                val idiom = Idiom()

                idiom.name = this.name

                idiom.id = this.id

                /** Colors */

                idiom.accentColorDay = this.accentColorDay
                idiom.bgColorDay = this.bgColorDay

                idiom.accentColorNight = this.accentColorNight
                idiom.bgColorNight = this.bgColorNight

                /** Type */

                val iType = IdiomType.values().firstOrNull { it.code == this.typeCode }

                // An unmatched code, for example -1 when no IdiomType uses it, leaves idiom.type
                // at Idiom's own default and only logs.
                if(iType != null) {
                    idiom.type = iType
                }
                else {
                    Logger.e("IdiomType Error: code: ${this.typeCode}")
                }

                /** Speech */

                val iSpeech = IdiomSpeech.values().firstOrNull { it.code == this.speechCode }

                if(iSpeech != null) {
                    idiom.speech = iSpeech
                }
                else {
                    Logger.e("IdiomSpeech Error: code: ${this.speechCode}")
                }

                /** Words */

                val baseWord = baseWord
                    ?: this
                        .realm
                        .where<IntWord>()
                        .equalTo("idiomId", this.id)
                        .equalTo("language", getBaseLanguage(getPreferences()).code)
                        .findFirst()

                // Same lookup as the target word but with the base language code, so a missing
                // base translation also makes the whole result null.
                if(baseWord != null) {

                    val baseWord = baseWord.toWord()

                    if(baseWord != null) {

                        idiom.baseWord = baseWord
                        idiom.targetWord = targetWord

                        idiom.icon = this.icon

                        // The queue row is matched on languageCode, the name LearningQueueIdiom
                        // uses in place of targetLanguage.
                        val learningQueueIdiom =
                            this
                                .realm
                                .where<LearningQueueIdiom>()
                                .equalTo("idiomId", this.id)
                                .equalTo("languageCode", targetLanguageCode)
                                .findFirst()

                        // With no queue row, or with userAdded false, isInMemQueue is false.
                        idiom.isInMemQueue = learningQueueIdiom?.userAdded ?: false

                        return idiom
                    }
                    else {
                        return null
                    }
                }
                else {
                    return null
                }
            }
            else {
                return null
            }
        }
        else {
            return null
        }
    }

    /**
     * Both the toIdiom call and the UserMemIdiom lookup use the default target language from
     * getTargetLanguage.
     */
    fun fromMemorizingIdiom(
        word: IntWord? = null,
        markCompleted: Boolean = false
    ): Idiom? {

        val nIdiom = this.toIdiom(word = word)

        if(nIdiom != null) {

            // UserMemIdiom.toIdiom receives the plain Idiom and markCompleted; with no progress
            // row the chain yields null and the plain Idiom is returned instead.
            val idiomWithProgress =
                this
                    .getMemIdiom(this.realm, getTargetLanguage(getPreferences()).code)
                    ?.toIdiom(nIdiom, markCompleted)

            if(idiomWithProgress != null) {
                return idiomWithProgress
            }
            else {
                return nIdiom
            }
        }
        else {
            return null
        }
    }

    /**
     * Orders by ascending id: ids 3 and 7 give -4, so 3 sorts first.
     */
    override fun compareTo(other: IntIdiom) =
        this.id - other.id

    companion object {

        /**
         * All four queries filter by idiom id and language and return the first match or null;
         * only the learning-queue query names its language field languageCode.
         */
        fun getMemIdiom(idiomId: Int?, realm: Realm, targetLang: String?) =
            realm
                .where<UserMemIdiom>()
                .equalTo("idiomId", idiomId)
                .equalTo("targetLanguage", targetLang)
                .findFirst()

        fun getReviewIdiom(idiomId: Int?, realm: Realm, targetLang: String?) =
            realm
                .where<IdiomForReview>()
                .equalTo("idiomId", idiomId)
                .equalTo("targetLanguage", targetLang)
                .findFirst()

        fun getLearningQueueIdiom(idiomId: Int?, realm: Realm, targetLang: String?) =
            realm
                .where<LearningQueueIdiom>()
                .equalTo("idiomId", idiomId)
                .equalTo("languageCode", targetLang)
                .findFirst()

        fun getMistakeUserIdiom(idiomId: Int?, realm: Realm, targetLang: String?) =
            realm
                .where<UserMistakeIdiom>()
                .equalTo("idiomId", idiomId)
                .equalTo("targetLanguage", targetLang)
                .findFirst()
    }
}
