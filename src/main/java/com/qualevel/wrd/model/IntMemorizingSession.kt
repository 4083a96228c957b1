/*
 * Stores one memorizing session in Realm: lists of idiom ids, queues of IntMemorizingIdiom
 * objects, progress counters and the target language. A session is created through
 * createWithRealm, which calls realm.createObject and so must run inside a Realm write
 * transaction. It is removed through delete, which removes the queued idiom objects before the
 * session itself.
 */
package com.qualevel.wrd.model

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject

open class IntMemorizingSession() : RealmObject() {

    var learningIdioms: RealmList<Int> = RealmList()

    var reviewIdiomsIds: RealmList<Int> = RealmList()

    var memorizingQueue: RealmList<IntMemorizingIdiom> = RealmList()

    var memsForReview: RealmList<IntMemorizingIdiom> = RealmList()

    var memsNotForReview: RealmList<Int> = RealmList()

    var errorsQueue: RealmList<IntMemorizingIdiom> = RealmList()

    var targetLanguageCode: String = ""

    var skippedCount: Int = 0

    var totalMechanicsCount: Int = 0

    var finishedMechanics: Int = 0

    var startDate: Long = 0L

    // Keeps the earliest positive start date seen so far.
    fun addStartDate(date: Long) {
        // With startDate 500, a date of 300 replaces it, while 0, 500 or 700 leave it unchanged; a
        // startDate of 0 takes any date.
        if (startDate == 0L || date in 1..<startDate) {
            startDate = date
        }
    }

    fun delete() {
        // Only the three lists of IntMemorizingIdiom are deleted as objects; the Int lists hold
        // plain values and go with the session.
        memorizingQueue.deleteAllFromRealm()
        memsForReview.deleteAllFromRealm()
        errorsQueue.deleteAllFromRealm()

        // The session is deleted last because its lists can no longer be read once it is deleted.
        deleteFromRealm()
    }

    companion object {
        fun createWithRealm(
                realm: Realm,
                targetLanguageCode: String,
                startDate: Long = 0L
        ): IntMemorizingSession {
            val session = realm.createObject(IntMemorizingSession::class.java)
            session.startDate = startDate
            session.targetLanguageCode = targetLanguageCode

            return session
        }
    }
}
