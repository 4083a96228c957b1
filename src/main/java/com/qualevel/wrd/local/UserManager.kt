/*
 * Reads and updates the single stored user record and its per-language learning data in the
 * default Realm database, for session, paid-lesson and sign-in prompt checks. Each method opens
 * its own Realm instance and looks up the first IntUser, or the IntLearningLanguage whose
 * targetLanguage matches a code. It then either returns a value, falling back to 0, false or null
 * when nothing is found, or writes inside a transaction on that same instance. The class keeps no
 * state between calls.
 */
package com.qualevel.wrd.local

import com.qualevel.wrd.model.AccountCreationData
import com.qualevel.wrd.model.GroupIdiomCount
import com.qualevel.wrd.model.GroupMemSession
import com.qualevel.wrd.model.IntLearningLanguage
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.IntWordGroup
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LearningLanguage
import com.qualevel.wrd.model.PackPurchase
import com.qualevel.wrd.net.responses.UserMemIdiom
import com.qualevel.wrd.utils.extensions.execute
import io.realm.Realm
import io.realm.kotlin.where

class UserManager {

    fun getLastAutoSubscriptions(): Long {
        Realm.getDefaultInstance().use {
            return it.where<IntUser>().findFirst()?.lastAutoSubscriptions ?: 0
        }
    }

    fun saveLastAutoSubscriptions(time: Long) {
        Realm.getDefaultInstance().let { realm ->
            realm.execute {
                it.where<IntUser>().findFirst()?.apply {
                    lastAutoSubscriptions = time
                }
            }
        }
    }

    /**
     * Switches the base language for one target language. The block deletes that language's
     * GroupIdiomCount rows, recounts group idioms for the new base, then rewrites the stored
     * learning language's baseLanguage. onSuccess hands onResult the previous base (ENGLISH if the
     * old code maps to no base) and the updated LearningLanguage, but only if the user had that
     * learning language.
     */
    fun changeBaseLang(
        targetLanguage: Language,
        selectedBaseLang: Language,
        onResult: (baseLang: Language, learningLang: LearningLanguage) -> Unit
    ) {
        var result: LearningLanguage? = null
        var baseResult = Language.ENGLISH

        Realm.getDefaultInstance().execute(
            onSuccess = {
                result?.let {
                    onResult.invoke(baseResult, it)
                }
            },
            block = {
                it.where<GroupIdiomCount>()
                    .equalTo("targetLanguage", targetLanguage.code)
                    .findAll().deleteAllFromRealm()

                IntWordGroup.countAllGroupsIdioms(
                    it,
                    selectedBaseLang.code,
                    targetLanguage.code
                )

                it.where<IntUser>().findFirst()?.let { user ->
                    val prevLang = user.getLearningLanguage(targetLanguage.code)

                    // The old base has to be read here, before the assignment below overwrites
                    // baseLanguage.
                    prevLang?.let { lang ->

                        Language.getBaseByCode(lang.baseLanguage)?.let { base ->
                            baseResult = base
                        }
                        lang.baseLanguage = selectedBaseLang.code
                        // Converted after the assignment, so the result already carries the new
                        // base code.
                        result = lang.toLearningLanguage(it)
                    }
                }
            }
        )
    }

    /**
     * Copies account details onto the existing user; without a user nothing is written. The object
     * is found outside the transaction but on the same instance, so it can still be changed inside
     * it.
     */
    fun updateAnonUser(data: AccountCreationData) {
        Realm.getDefaultInstance().use {
            val user = it.where<IntUser>().findFirst()

            if (user != null) {
                it.executeTransaction {
                    user.apply {
                        email = data.email
                        firstName = data.firstName
                        lastName = data.lastName
                        avatar = data.avatar
                        authMethodCode = data.authMethod.code
                    }
                }
            }
        }
    }

    fun getGemCount(): Int {

        val realm = Realm.getDefaultInstance()
        val count =
            realm.where<IntUser>().findFirst()?.gems ?: 0

        realm.close()
        return count
    }

    fun getLearningLang(targetLanguage: Language): LearningLanguage? {
        var toReturn: LearningLanguage?

        val realm = Realm.getDefaultInstance()

        val obj = realm.where<IntLearningLanguage>()
            .equalTo("targetLanguage", targetLanguage.code)
            .findFirst()


        toReturn = obj?.toLearningLanguage(realm)

        realm.close()
        return toReturn
    }

    /**
     * Counts this language's idioms with progress at least 100 and compares the count with
     * totalIdioms. For example, 120 of 120 gives true and 119 gives false. A language with no
     * stored IntLearningLanguage counts as finished.
     */
    fun isLangFinished(langCode: String): Boolean {
        val realm = Realm.getDefaultInstance()

        val completedCount =
            realm.where<UserMemIdiom>()
                .equalTo("targetLanguage", langCode)
                .greaterThanOrEqualTo("progress", 100)
                .count()


        val learningLang = realm.where<IntLearningLanguage>()
            .equalTo("targetLanguage", langCode)
            .findFirst()


        val finished = learningLang == null || completedCount >= learningLang.totalIdioms

        realm.close()
        return finished
    }


    /**
     * True only when the language's current session started at or after today; a missing language
     * or session gives false.
     */
    fun canStartPurchasedMemMem(langCode: String, today: Long): Boolean {
        var result = false
        val realm = Realm.getDefaultInstance()


        realm.where<IntLearningLanguage>()
            .equalTo("targetLanguage", langCode)
            .findFirst()?.let { langObj ->

                result = langObj.currentMemSession?.let { session ->
                    session.startDate >= today
                } ?: false
            }

        realm.close()
        return result
    }

    /**
     * A session can be resumed while it still holds learning idioms; with no language or session
     * this returns false.
     */
    fun canResumeDailyMem(langCode: String): Boolean {
        var result = false
        val realm = Realm.getDefaultInstance()


        realm.where<IntLearningLanguage>()
            .equalTo("targetLanguage", langCode)
            .findFirst()?.let { langObj ->

                result = langObj.currentMemSession?.let { session ->
                    session.learningIdioms.size > 0
                } ?: false
            }

        realm.close()
        return result
    }

    /**
     * For each purchase, looks for a group session with the purchase id as groupId, started today
     * or later, for this language. The loop stops at the first match; with no purchases the result
     * stays false.
     */
    fun hasStartedPurchasedPackMemToday(langCode: String, today: Long): Boolean {
        var result = false
        val realm = Realm.getDefaultInstance()

        val purchases = realm.where<PackPurchase>().findAll()
        if (!purchases.isEmpty()) {
            for (purchase in purchases) {
                val session = realm.where<GroupMemSession>()
                    .greaterThanOrEqualTo("session.startDate", today)
                    .equalTo("groupId", purchase.id)
                    .equalTo("session.targetLanguageCode", langCode)
                    .findFirst()
                if (session != null) {
                    result = true
                    break
                }
            }
        }

        realm.close()
        return result
    }

    /**
     * Rolls the daily counter over. If lastPaidMem is 5 and today is 6, lastPaidMem becomes 6,
     * todayPaidMemCount becomes 0, and 0 is returned. On the same day the stored count is returned
     * unchanged. With no user, 0 is returned.
     */
    fun getTodayLessonCount(today: Long): Int {
        val realm = Realm.getDefaultInstance()

        val user = realm.where<IntUser>().findFirst()
        val lastDate = user?.lastPaidMem ?: 0
        if (lastDate < today) {
            realm.executeTransaction {
                user?.lastPaidMem = today
                user?.todayPaidMemCount = 0
            }
        }

        val count =
            user?.todayPaidMemCount ?: 0


        realm.close()
        return count
    }

    fun getTotalLessonCount(): Int {
        Realm.getDefaultInstance().use {
            return it.where<IntUser>().findFirst()?.totalPaidMemCount ?: 0
        }
    }

    /**
     * Raises the daily and total counters together in one transaction, so getTodayLessonCount and
     * getTotalLessonCount each see one more lesson. Without a user nothing changes.
     */
    fun purchaseMem() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {

                val user = realm.where<IntUser>().findFirst()
                user?.apply {
                    todayPaidMemCount += 1
                    totalPaidMemCount += 1
                }
            }
        }
    }

    /**
     * With no stored user the popup is not shown, because null never equals true.
     */
    fun shouldShowSignInPopUp(): Boolean {
        Realm.getDefaultInstance().use { realm ->
            return realm.where<IntUser>().findFirst()?.shouldShowSignInPopUp == true
        }
    }

    fun saveSignInPopUpDate(date: Long) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {

                val user = realm.where<IntUser>().findFirst()
                user?.lastSignInPoUpDate = date
            }
        }
    }

    fun saveShouldShowSignInPopUp(shouldShow: Boolean) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {

                val user = realm.where<IntUser>().findFirst()
                user?.shouldShowSignInPopUp = shouldShow
            }
        }
    }
}
