/*
 * Keeps per-day learning statistics in Realm: each day is an IntStatistics entry in the user's
 * statistics list, matched by dayMills, holding per-language session counts and idiom ids from
 * memorizing. The write paths first create the day's entry if it is missing, then update it. The
 * two delete paths then run checkDailyChallenge on that day. Reads turn managed objects into
 * Statistics before the Realm instance is closed. getBigRewardStats finds the latest run of up to
 * five consecutive completed days, marks its newest day as rewarded when the run reaches five, and
 * signals this through bigRewardObservable.
 */
package com.qualevel.wrd.local

import com.qualevel.wrd.model.IntLearningLanguage
import com.qualevel.wrd.model.IntStatistics
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.SessionCount
import com.qualevel.wrd.model.Statistics
import com.qualevel.wrd.utils.LocalDataUtils
import com.qualevel.wrd.utils.extensions.execute
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm
import io.realm.RealmList

/**
 * One day in milliseconds, 86,400,000, which still fits in an Int; it is compared against the Long
 * gap between two dayMills values.
 */
private const val DAY_MILLS = 24 * 60 * 60 * 1000

class StatisticsManager {
    /**
     * Emits 1 each time a big reward is granted; as a BehaviorSubject it also replays the latest
     * emission to new subscribers.
     */
    private val bigRewardSubject = BehaviorSubject.create<Any>()
    /**
     * Exposed as a plain Observable so callers can subscribe but cannot emit.
     */
    val bigRewardObservable: Observable<Any> = bigRewardSubject

    fun getStatistics(langCode: String, onResult: (List<Statistics>) -> Unit) {
        var result: List<Statistics>? = null
        // The query lambda stores the mapped list, and the other lambda hands it to onResult only
        // if it is non-null, so with no IntUser the callback gets nothing.
        Realm.getDefaultInstance()
            .execute(
                { result?.let { onResult(it) } },
                { realm -> result = realm.where(IntUser::class.java).findFirst()?.statistics?.map { it.toStatistics(realm, langCode) } }
            )
    }

    fun getTodayStats(today: Long, langCode: String): Statistics? {
        val realm = Realm.getDefaultInstance()
        val user = realm.where(IntUser::class.java).findFirst()
        // With no IntUser nothing is created and the method returns null.
        val result = user?.let {
            // 1. Add if there is no today stat
            realm.executeTransaction { checkIsTodayStatExists(user, today) }
            // 2. Get stat for today
            user.statistics.firstOrNull { it.dayMills == today }?.toStatistics(realm, langCode)
        }
        // The stat has already been mapped to Statistics above, because managed objects can't be
        // read after close.
        realm.close()
        return result
    }

    /**
     * Calls realm.createObject, so callers must already be inside a write transaction; calling it
     * twice for one day adds only one entry.
     */
    private fun checkIsTodayStatExists(user: IntUser, today: Long) {
        with(user.statistics) {
            if (none { it.dayMills == today }) {
                val stat = user.realm.createObject(IntStatistics::class.java)
                stat.dayMills = today
                add(stat)
            }
        }
    }

    fun addFinishedMemorizingSession(langCode: String, isDaily: Boolean) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            val todayMills = LocalDataUtils.getToday().millis
            it.where(IntUser::class.java).findFirst()?.let { user ->
                // 1. If there is no today stat create it
                checkIsTodayStatExists(user, todayMills)
                // 2. Get stat for today
                val stats = user.statistics.firstOrNull { it.dayMills == todayMills } ?: return@let
                // 3. Add new sessionCount if needed
                if (stats.sessionCount.none { it.langCode == langCode }) {
                    // Built unmanaged and then added to the managed list, so it is looked up again
                    // below to change the stored copy rather than this instance.
                    val sessionCount = SessionCount()
                    sessionCount.langCode = langCode
                    stats.sessionCount.add(sessionCount)
                }

                val session = stats.sessionCount.find { it.langCode == langCode } ?: return@let
                // Each call increments exactly one counter: the daily one when isDaily is true,
                // otherwise the pack one.
                if (isDaily) {
                    session.dailySessionCount++
                    return@let
                }
                session.packSessionCount++
            }
        }
        realm.close()
    }

    fun deleteIdiomsFromStats(ids: List<Int>, today: Long) {
        Realm.getDefaultInstance()
            .execute {
                val user = it.where(IntUser::class.java).findFirst() ?: return@execute
                // 1. Add if there is no today stat
                checkIsTodayStatExists(user, today)
                // 2. Remove ids from Stat for today
                user.statistics.firstOrNull { it.dayMills == today }?.idiomsFromMemorizing?.removeAll { ids.contains(it) }
                // 3. Check Daily Challenge for today
                val language = user.getLearningLanguage() ?: return@execute
                val stats = user.statistics.firstOrNull { it.dayMills == today } ?: return@execute
                // The check uses the target language of the current learning language and falls
                // back to ENGLISH for an unknown code.
                stats.checkDailyChallenge(it, user.statistics, Language.getTargetByCode(language.targetLanguage) ?: Language.ENGLISH)
            }
    }

    fun deleteLearningFromStats(today: Long) {
        Realm.getDefaultInstance()
            .execute {
                val user = it.where(IntUser::class.java).findFirst() ?: return@execute
                // 1. Add if there is no today stat
                checkIsTodayStatExists(user, today)
                // 2. Clear ids from Stat for today
                user.statistics.firstOrNull { it.dayMills == today }?.idiomsFromMemorizing?.clear()
                // 3. Check Daily Challenge for today
                val language = user.getLearningLanguage() ?: return@execute
                val stats = user.statistics.firstOrNull { it.dayMills == today } ?: return@execute
                stats.checkDailyChallenge(it, user.statistics, Language.getTargetByCode(language.targetLanguage) ?: Language.ENGLISH)
            }
    }

    /**
     * Does not open its own transaction; the caller's realm must already be in one, since missing
     * days are created here.
     */
    fun checkStatsForDailyChallenges(days: List<Long>, realm: Realm, statistics: RealmList<IntStatistics>, langCode: String) {
        days.forEach {
            var stats = statistics.firstOrNull { stat -> stat.dayMills == it }
            if (stats == null) {
                stats = realm.createObject(IntStatistics::class.java)
                stats.dayMills = it
                statistics.add(stats)
            }
            stats?.checkDailyChallenge(realm, statistics, Language.getTargetByCode(langCode) ?: Language.ENGLISH, true)
        }
    }

    fun checkDayForDailyChallenge(day: Long, targetLanguage: Language) {
        Realm.getDefaultInstance()
            .use {
                it.executeTransaction {
                    // Unlike the other paths, this one never creates a missing day entry; it does
                    // nothing if there is no entry for that language or day.
                    val statistics = it.where(IntLearningLanguage::class.java).equalTo("targetLanguage", targetLanguage.code).findFirst()?.statistics ?: return@executeTransaction
                    val stats = statistics.firstOrNull { it.dayMills == day } ?: return@executeTransaction
                    stats.checkDailyChallenge(it, statistics, targetLanguage)
                }
            }
    }

    fun getBigRewardStats(langCode: String, today: Long): List<Statistics> {
        val realm = Realm.getDefaultInstance()
        val user = realm
            .where(IntUser::class.java).findFirst()
        var rawStats = user
            ?.statistics
            ?.sortedBy { it.dayMills }
            ?.let {
                if (it.isNotEmpty()) {
                    // Entries dated after today are dropped, and then at most the last five are
                    // kept.
                    val index = it.indexOfLast { it.dayMills <= today }
                    if (index >= 0) it.take(index + 1) else emptyList()
                } else emptyList()
            }?.takeLast(5)

        var lastIndex = if (rawStats != null) rawStats.size else 1

        // Keep the trailing run of days that are today or completed, unrewarded and consecutive
        rawStats =
            rawStats?.let {
                if (it.isNotEmpty()) {
                    val listIterator = it.listIterator(it.size)

                    while (listIterator.hasPrevious()) {
                        val item = listIterator.previous()
                        val index = lastIndex - 1
                        // Walking backwards, index is the item's own position and it[lastIndex] is
                        // the next later kept item. Today's entry is always accepted. Any other
                        // entry must be completed, not yet rewarded, and either the last one or at
                        // most one day before its successor.
                        val isCompleted = item.dayMills == today || (!item.gotBigReward && (index >= it.size - 1 || it[lastIndex].dayMills - item.dayMills <= DAY_MILLS) && item.completedDailyChallenge)
                        if (!isCompleted) {
                            // Moving the cursor back over the rejected item makes nextIndex its
                            // position plus one. For example, with five items where positions 4
                            // and 3 pass and 2 fails, nextIndex is 3, so keptCount is 5 − 3 = 2.
                            listIterator.next()
                            break
                        }
                        lastIndex = index
                    }
                    val keptCount = it.size - (listIterator.nextIndex())
                    if (keptCount == 0) emptyList() else it.takeLast(keptCount)
                } else emptyList()
            } ?: emptyList()

        val lastItem = rawStats.lastOrNull()
        // The reward needs a full run of five, the most takeLast(5) allows, ending in a completed
        // day that has not been rewarded yet. Setting gotBigReward stops a later call from
        // granting the same reward again.
        if (rawStats.size >= 5 && lastItem != null && lastItem.completedDailyChallenge && !lastItem.gotBigReward) {
            realm.executeTransaction {
                rawStats?.lastOrNull()?.let {
                    it.gotBigReward = true
                    bigRewardSubject.onNext(1)
                }
            }
        }
        val result = rawStats.map { it.toStatistics(realm, langCode) }
        realm.close()
        return result
    }

    fun getTodayMemCount(langCode: String): Pair<Int, Int> {
        val realm = Realm.getDefaultInstance()
        val todayMills = LocalDataUtils.getToday().millis
        // Queries all IntStatistics by today's dayMills instead of going through the user, and
        // returns (daily, pack), with 0 for any count that is missing.
        val stats = realm.where(IntStatistics::class.java).equalTo("dayMills", todayMills).findFirst()
        val session = stats?.sessionCount?.find { it.langCode == langCode }
        val count = session?.dailySessionCount ?: 0
        val packCount = session?.packSessionCount ?: 0
        realm.close()
        return count to packCount
    }
}
