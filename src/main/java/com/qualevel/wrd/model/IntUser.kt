/*
 * Stores one user in Realm: account data, counters, queues of pending requests and one
 * IntLearningLanguage per target language. The per-language members all go through
 * getLearningLanguage. It reads the target language from preferences on every call and takes the
 * first entry in languages whose targetLanguage equals that language's code. fromUserResponse
 * turns a server UserResponse into an unmanaged instance, building its languages list from the
 * response's language pairs.
 */
package com.qualevel.wrd.model

import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.net.request.IntIdiomRequest
import com.qualevel.wrd.net.request.IntUserRequest
import com.qualevel.wrd.net.responses.UserResponse

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class IntUser : RealmObject() {
    /**
     * Realm keeps at most one stored IntUser per id.
     */
    @PrimaryKey
    var id: Int = 0
    var email: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var authMethodCode: Int = 0
    var createdAt: Int = 0
    var avatar: String? = null
    var latestLearnedUpdate: Int = 0
    var latestReviewUpdate: Int = 0
    var latestMistakesUpdate: Int = 0
    var lastLogin: Long = 0
    var lastPaidMem: Long = 0
    var todayPaidMemCount: Int = 0
    var totalPaidMemCount: Int = 0
    var totalMemorizingTime: Long = 0
    var lastAutoSubscriptions: Long = 0
    var lastSignInPoUpDate: Long = 0
    var shouldShowSignInPopUp: Boolean = false
    var loginsInARow: Int = 0
    var userRequestsQueue: RealmList<IntUserRequest> = RealmList()
    var gems: Int = 0
    var languages: RealmList<IntLearningLanguage> = RealmList()
    var awards: RealmList<IntUserAward> = RealmList()
    var analytics: RealmList<UserAnalytics> = RealmList()
    var memRequestsQueue: RealmList<IntIdiomRequest> = RealmList()
    var wasLevelUserChanged: Boolean = false

    /**
     * The properties below have no backing field: they read and write the learning language of
     * the target language in preferences. Without that language the lists read empty and the
     * sessions null.
     */
    val mistakes: RealmList<IntMistakeIdiom>
        get() = getLearningLanguage()?.mistakes ?: RealmList()

    /**
     * Without a matching language, this is a new empty list on each access, so items added to it
     * are not kept.
     */
    val statistics: RealmList<IntStatistics>
        get() = getLearningLanguage()?.statistics ?: RealmList()

    var currentMemSession: IntMemorizingSession?
        get() = getLearningLanguage()?.currentMemSession
        set(value) {
            // When no language matches, the assignment is dropped and the getter still reads null.
            getLearningLanguage()?.currentMemSession = value
        }

    var mistakesMemSession: IntMemorizingSession?
        get() = getLearningLanguage()?.mistakesMemSession
        set(value) {
            getLearningLanguage()?.mistakesMemSession = value
        }

    /**
     * Ids being learned in the current daily session.
     */
    val learningIdioms: RealmList<Int>?
        get() = currentMemSession?.learningIdioms

    fun getLearningLanguage(): IntLearningLanguage? = getLearningLanguage(getTargetLanguage(getPreferences()).code)

    /**
     * Returns null when languages holds no entry for the code. If two entries share one code, only
     * the first is ever found.
     */
    fun getLearningLanguage(code: String?): IntLearningLanguage? = languages.firstOrNull { it.targetLanguage == code }

    companion object {
        /**
         * An unmanaged user with one learning language per language pair whose target is known;
         * missing numbers become 0 and missing names "".
         */
        fun fromUserResponse(user: UserResponse, avatar: String, authMethodCode: Int): IntUser {
            val intUser = IntUser()
            intUser.id = user.id ?: 0
            intUser.email = user.email ?: ""
            intUser.firstName = user.firstName ?: ""
            intUser.lastName = user.lastName ?: ""
            intUser.gems = user.gems ?: 0
            intUser.createdAt = user.createdAt ?: 0
            // The avatar and auth method come from the caller, not from the response.
            intUser.avatar = avatar
            intUser.authMethodCode = authMethodCode
            user.languagePairs?.forEach { pair ->
                val target = Language.getTargetByNetCode(pair.targetLanguage) ?: return@forEach
                intUser.languages.add(IntLearningLanguage().apply {
                    targetLanguage = target.code
                    // The base language and level keep IntLearningLanguage's defaults when the
                    // pair omits them.
                    pair.baseLanguage?.let { baseLanguage = it }
                    pair.languageLevel?.let { languageLevel = it }
                })
            }
            return intUser
        }
    }
}
