/*
 * Records per-day usage in the default Realm. An IntAnalytics row per day tracks session count,
 * start and end, and UserAnalytics entries in the user's analytics list track time spent. Days are
 * keyed by LocalDataUtils.today.millis, and every public method opens its own Realm instance and
 * closes it before returning. onSessionEnd stamps sessionEnd, which the next onSessionStart
 * compares against the background threshold.
 */
package com.qualevel.wrd.local

import com.qualevel.wrd.model.AnalyticsDay
import com.qualevel.wrd.model.IntAnalytics
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.UserAnalytics
import com.qualevel.wrd.utils.LocalDataUtils
import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort
import io.realm.kotlin.createObject
import io.realm.kotlin.where
import org.joda.time.DateTime

class AnalyticsManager {

    // === User ===
    fun saveTimeSpent(time: Long, name: String) {
        // use closes the instance even if the transaction throws. When no user is stored, nothing
        // is saved.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                realm.where<IntUser>().findFirst()?.let { user ->
                    getOrAddUserAnalytics(
                        realm,
                        LocalDataUtils.today.millis,
                        user.analytics,
                        name
                    )
                        ?.let {
                            it.timeSpentMills += time
                        }
                }
            }
        }
    }

    // === Get ===

    fun getUserAnalytics(): List<AnalyticsDay>? {
        // Returns null when no user is stored. Otherwise it returns every UserAnalytics row in the
        // realm, including today's, which is created first if missing.
        val realm = Realm.getDefaultInstance()
        var result: List<AnalyticsDay>? = null
        realm.where<IntUser>().findFirst()?.let { user ->
            // Creating today's entry modifies the realm, so it needs a transaction
            realm.executeTransaction {
                getOrAddUserAnalytics(
                    realm,
                    LocalDataUtils.today.millis,
                    user.analytics,
                    ""
                )
            }

            result = realm.where<UserAnalytics>().findAll()!!.map { analytics ->
                DateTime(analytics.dayMills).let {
                    // For 5 March this gives dayOfMonth 5, monthOfYear 3 and the locale's short
                    // month name, such as Mar.
                    AnalyticsDay(
                        analytics.dayMills,
                        it.dayOfMonth,
                        it.monthOfYear,
                        it.monthOfYear().asShortText,
                        analytics.timeSpentMills
                    )
                }
            }
        }
        // The instance is closed only after mapping, because managed rows cannot be read once it
        // is closed.
        realm.close()
        return result
    }

    // === Analytics Session ===

    /**
     * @return session count
     */
    fun onSessionStart(minBgTime: Long, coldLaunch: Boolean): Int? {
        // A new session is counted after a cold launch or when the time since the last sessionEnd
        // exceeds minBgTime. Example: sessionEnd at 10:00:00, minBgTime 30000 ms and a resume at
        // 10:00:20 give 20000, which is not above 30000. The count stays unchanged and its current
        // value is returned.
        val realm = Realm.getDefaultInstance()
        val sessionCount = getOrAddAnalytics(realm, LocalDataUtils.today.millis)?.also { analytics ->
            if (
                System.currentTimeMillis() - analytics.sessionEnd > minBgTime
                || coldLaunch
            ) {
                // getOrAddAnalytics already ran its own transaction, so this one is not nested;
                // Realm rejects nested transactions.
                realm.executeTransaction {
                    analytics.sessionStart = System.currentTimeMillis()
                    analytics.sessionCount++
                }
            }
        }?.sessionCount
        realm.close()
        return sessionCount
    }

    /**
     * @return session count, last session length
     */
    fun onSessionEnd(): Pair<Int, Long> {
        // Returns the day's session count and the last session length in milliseconds. If no row
        // could be found or created, it returns 0 and 0.
        val realm = Realm.getDefaultInstance()
        // A session that runs past midnight ends on the latest existing day entry.
        val result = (realm.where<IntAnalytics>()
            .equalTo("dayMills", LocalDataUtils.today.millis)
            .findFirst()
            ?: realm.where<IntAnalytics>().sort("dayMills", Sort.DESCENDING).findFirst()
            ?: getOrAddAnalytics(realm, LocalDataUtils.today.millis))?.let { analytics ->
            realm.executeTransaction {
                analytics.sessionEnd = System.currentTimeMillis()
            }
            // Example: sessionStart 1000 and sessionEnd 61000 give a length of 60000 ms.
            analytics.sessionCount to (analytics.sessionEnd - analytics.sessionStart)
        } ?: (0 to 0L)
        realm.close()
        return result
    }

    /**
     * Opens its own transaction when it creates the row, so callers must not already be inside
     * one.
     */
    private fun getOrAddAnalytics(realm: Realm, todayMills: Long): IntAnalytics? {
        var analytics = realm.where<IntAnalytics>()
            .equalTo("dayMills", todayMills)
            .findFirst()
        if (analytics == null) {
            realm.executeTransaction {
                analytics = realm.createObject<IntAnalytics>().also { intAnalytics ->
                    intAnalytics.dayMills = todayMills
                }
            }
        }
        return analytics
    }

    /**
     * Unlike getOrAddAnalytics, this opens no transaction, so createObject relies on the caller's.
     * If the list holds several entries for the day, the lookup returns the first.
     */
    private fun getOrAddUserAnalytics(
        realm: Realm,
        todayMills: Long,
        analytics: RealmList<UserAnalytics>,
        name: String
    ): UserAnalytics? {
        if (analytics.firstOrNull { it.dayMills == todayMills } == null) {
            analytics += realm.createObject<UserAnalytics>().also {
                it.dayMills = todayMills
            }
        }
        return analytics.firstOrNull { it.dayMills == todayMills }
    }
}
