/*
 * Tracks achievement progress in the default Realm as IntUserAward records in the user's awards
 * list, one per Award id, created on demand by checkAndGetUserAward. Outside calls drive it. init
 * and onForeground check account age and daily logins. onMemClosed checks a finished memorizing
 * session, learned words, daily challenges and memorizing time, and onGemCountIncreased checks the
 * gem count. Each record keeps a counter and a level in multiplier; reaching a new level sets
 * wasEarned, which getEarnedAwards reads and markShownAwards clears. Progress is reported through
 * awardCreatedFlow when a record is new and through awardUpdatedFlow otherwise.
 */
package com.qualevel.wrd.local

import android.content.SharedPreferences
import android.text.format.DateUtils

import com.qualevel.wrd.model.Award
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.IntUserAward
import com.qualevel.wrd.model.UserAward
import com.qualevel.wrd.net.responses.AwardResponse
import com.qualevel.wrd.net.responses.UserMemIdiom
import com.qualevel.wrd.utils.LocalDataUtils

import io.realm.Realm
import io.realm.RealmList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import org.joda.time.DateTime
import org.joda.time.Duration

import kotlin.math.min

// === Achievements ===

private const val DAY_MILLS = 1000 * 60 * 60 * 24

class AwardsManager(private val dataManager: DataManager, private val preferences: SharedPreferences) {

    /**
     * Makes init run checkUser only once per manager instance, while onForeground runs it on every
     * call.
     */
    private var isInited = false

    private val managerScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * tryEmit never suspends. With no collector the value is dropped, and with slow collectors it
     * fails once the 16 extra slots are full.
     */
    private val _awardCreatedFlow = MutableSharedFlow<UserAward>(extraBufferCapacity = 16)
    val awardCreatedFlow: SharedFlow<UserAward> = _awardCreatedFlow.asSharedFlow()

    private val _awardUpdatedFlow = MutableSharedFlow<UserAward>(extraBufferCapacity = 16)
    val awardUpdatedFlow: SharedFlow<UserAward> = _awardUpdatedFlow.asSharedFlow()

    private val _awardEarnedFlow = MutableSharedFlow<UserAward>(extraBufferCapacity = 16)
    val awardEarnedFlow: SharedFlow<UserAward> = _awardEarnedFlow.asSharedFlow()

    fun init() {
        if (isInited) {
            return
        }
        isInited = true

        checkUser()
    }

    fun onForeground() {
        checkUser()
    }

    fun getEarnedAwards(): List<UserAward> {
        Realm.getDefaultInstance().use { realm ->
            return realm.where(IntUserAward::class.java)
                .equalTo("wasEarned", true)
                .findAll()
                .mapNotNull { it.toUserAward() }
        }
    }

    /**
     * Clears wasEarned on every earned record, so getEarnedAwards returns nothing until a later
     * level is reached.
     */
    fun markShownAwards() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                realm.where(IntUserAward::class.java)
                    .equalTo("wasEarned", true)
                    .findAll()
                    .forEach {
                        it.wasEarned = false
                    }
            }
        }
    }

    /**
     * Returns one UserAward per Award entry, in enum order. Awards without a record report a
     * counter and level of 0.
     */
    fun getUserAwards(): List<UserAward> {
        Realm.getDefaultInstance().use { realm ->
            val awards = realm.where(IntUserAward::class.java)
                .findAll()
            return Award.entries.map {
                val awardInt = awards.firstOrNull { awardInt -> awardInt.awardId == it.id }
                UserAward(it, awardInt?.counter ?: 0, awardInt?.multiplier ?: 0)
            }
        }
    }

    /**
     * Appends the converted server awards without merging by id, and checkAndGetUserAward then
     * uses the first record with a given id. Nothing is saved when no user is stored.
     */
    fun saveAwards(awards: List<AwardResponse>) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            realm.where(IntUser::class.java)
                .findFirst()?.also {
                    it.awards?.addAll(awards.map {it.toIntAward(realm)})
                }
        }
        realm.close()
    }

    /**
     * The first-session award needs both a session count of 1 and a completed session. The user is
     * fetched again before the other checks run.
     */
    fun onMemClosed(wasCompleted: Boolean) {
        Realm.getDefaultInstance().use { realm ->
            val user = realm.where(IntUser::class.java).findFirst()
            user?.awards?.also { awardsList ->
                if (getMemSessionCount(preferences) == 1 && wasCompleted) {
                    onFirstMemCompleted(realm, awardsList)
                }
                realm.where(IntUser::class.java).findFirst()?.also {
                    checkLearnAwards(realm, it)
                    checkDailyChallengesAwards(realm, it)
                    onMemorizingTimeChanged(realm, it)
                }
            }
        }
    }

    private fun onFirstMemCompleted(realm: Realm, awards: RealmList<IntUserAward>) {
        val award = Award.SMALL_STEP
        val awardPair = checkAndGetUserAward(realm, award.id, awards)
        awardPair.first?.also { awardInt ->
            if (awardInt.multiplier < award.maxLevel) {
                _awardCreatedFlow.tryEmit(UserAward(award, 1, 1))
                realm.executeTransaction {
                    awardInt.counter = 1
                    awardInt.multiplier = 1
                    awardInt.wasEarned = true
                }
            }
        }
    }

    /**
     * totalMemorizingTime is read as milliseconds and cut to whole hours. So 3,599,999 gives 0,
     * and the award first fires at 3,600,000.
     */
    private fun onMemorizingTimeChanged(realm: Realm, user: IntUser) {
        val award = Award.BRAINEE
        val awardPair = checkAndGetUserAward(realm, award.id, user.awards)
        awardPair.first?.also { awardInt ->
            val totalHours = Duration(user.totalMemorizingTime).standardHours
            if (totalHours.toInt() > 0 && awardInt.multiplier == 0) {
                _awardCreatedFlow.tryEmit(UserAward(award, 1, 1))
                realm.executeTransaction {
                    awardInt.counter = 1
                    awardInt.multiplier = 1
                    awardInt.wasEarned = true
                }
            }
        }
    }

    fun onGemCountIncreased(gemsAdded: Int) {
        Realm.getDefaultInstance().use { realm ->
            realm.where(IntUser::class.java).findFirst()?.also { user ->
                user.awards?.also {
                    updateGemsCountAward(realm, gemsAdded, it)
                }
            }
        }
    }

    /**
     * Returns the record for awardId, paired with true if it had to be created. Creation runs its
     * own transaction, so this must be called outside one. Every award check below calls it first
     * and does its own writes in separate transactions afterwards.
     */
    private fun checkAndGetUserAward(realm: Realm, awardId: Int, awards: RealmList<IntUserAward>): Pair<IntUserAward?, Boolean> {
        return if (awards.any { it.awardId == awardId }) {
            awards.first { it.awardId == awardId } to false
        } else {
            realm.executeTransaction {
                val award = realm.createObject(IntUserAward::class.java)
                award.awardId = awardId
                awards.add(award)
            }
            realm.where(IntUserAward::class.java)
                .equalTo("awardId", awardId)
                .findFirst() to true
        }
    }

    /**
     * Adds gems to the counter until the top level is reached, then stops counting. Example, if
     * step were 50 and maxLevel 3: a counter of 40 plus 25 gives 65, and the level is min(3, 65 /
     * 50) = 1.
     */
    private fun updateGemsCountAward(realm: Realm, gemsAdded: Int, awards: RealmList<IntUserAward>) {
        val award = Award.COLLECTOR
        val awardPair = checkAndGetUserAward(realm, award.id, awards)
        awardPair.first?.also { awardInt ->
            if (awardInt.multiplier < award.maxLevel) {
                val prevCount = awardInt.counter
                realm.executeTransaction {
                    awardInt.counter += gemsAdded
                }
                val newMultiplier = min(award.maxLevel, awardInt.counter / award.step)
                val userAward = UserAward(award, awardInt.counter, newMultiplier)

                if (awardPair.second) { //award created
                    _awardCreatedFlow.tryEmit(userAward)
                } else if (prevCount != awardInt.counter || newMultiplier > awardInt.multiplier) {
                    _awardUpdatedFlow.tryEmit(userAward)
                }

                // The new level is compared with the stored level before the stored one is
                // overwritten.
                if (newMultiplier > awardInt.multiplier) {
                    realm.executeTransaction {
                        awardInt.multiplier = newMultiplier
                        awardInt.wasEarned = true
                    }
                }

            }
        }
    }

    /**
     * Gathers completed daily challenges from all of the user's languages, one per day, oldest
     * first. It then splits off future days and today's entry.
     */
    private fun checkDailyChallengesAwards(realm: Realm, user: IntUser) {
        val todayMills = LocalDataUtils.getToday().millis
        val completedChallenges = user.languages
            .flatMap { it.statistics }
            .filter { it.completedDailyChallenge }
            .distinctBy { it.dayMills }
            .sortedBy { it.dayMills }

        val pastCompletedChallenges = completedChallenges.dropLastWhile { it.dayMills > todayMills }
        val todayChallenge = pastCompletedChallenges.lastOrNull { it.dayMills == todayMills }
        val pastChallenges = pastCompletedChallenges.dropLastWhile { it.dayMills == todayMills }
        // latest run of completed challenges without a gap longer than a day
        var streakIndex = pastChallenges.size
        // streakIndex is decremented before each test, so it points at the element under test
        // while takeLastWhile walks back from the end. Example with D as today: D-3, D-2, D-1
        // gives 3. D-5, D-2, D-1 gives 2, because D-2 minus D-5 is three days. The run does not
        // have to end yesterday.
        val streakDays = pastChallenges.takeLastWhile { challenge ->
            streakIndex--
            !(streakIndex < pastChallenges.lastIndex
                    && pastChallenges[streakIndex + 1].dayMills - challenge.dayMills > DateUtils.DAY_IN_MILLIS
                    || !challenge.completedDailyChallenge)
        }

        val streakDaysCount = streakDays.count()
        checkDailyChallengeAward(realm, user, todayChallenge?.completedDailyChallenge == true)
        checkDailyChallengeAward(realm, Award.FIVE_DAYS_IN_ROW, user, streakDaysCount, todayChallenge?.completedDailyChallenge == true)
        checkDailyChallengeAward(realm, Award.TEN_DAYS_IN_ROW, user, streakDaysCount, todayChallenge?.completedDailyChallenge == true)
    }

    /**
     * A one-time award: it fires only while the level is 0 and today's challenge is completed.
     */
    private fun checkDailyChallengeAward(realm: Realm, user: IntUser, completedToday: Boolean) {
        val award = Award.DAILY_CHALLENGE
        val awardPair = checkAndGetUserAward(realm, award.id, user.awards)
        awardPair.first?.also { awardInt ->
            if (awardInt.multiplier == 0 && completedToday) {
                realm.executeTransaction {
                    awardInt.counter = 1
                    awardInt.multiplier = 1
                    awardInt.wasEarned = true
                }
                val userAward = UserAward(award, awardInt.counter, awardInt.multiplier)
                if (awardPair.second) {
                    _awardCreatedFlow.tryEmit(userAward)
                } else {
                    _awardUpdatedFlow.tryEmit(userAward)
                }
            }
        }
    }

    /**
     * These are single-level streak awards, since min caps the level at 1. Example, if step were
     * 5: a past streak of 4 plus today gives 5 days and level 1. For a newly created record, only
     * the created event is emitted.
     */
    private fun checkDailyChallengeAward(realm: Realm, award: Award, user: IntUser, pastStreak: Int, completedToday: Boolean) {
        val awardPair = checkAndGetUserAward(realm, award.id, user.awards)
        awardPair.first?.also { awardInt ->
            if (awardInt.multiplier == 0) {
                val pastDays = pastStreak + if (completedToday) 1 else 0
                val newMultiplier = min(1, pastDays / award.step)
                val userAward = UserAward(award, pastDays, newMultiplier)

                if (awardPair.second) { //award created
                    _awardCreatedFlow.tryEmit(userAward)
                } else if (pastDays != awardInt.counter || awardInt.multiplier < newMultiplier) {
                    realm.executeTransaction {
                        awardInt.counter = pastDays
                    }
                    _awardUpdatedFlow.tryEmit(userAward)
                }


                if (awardInt.multiplier < newMultiplier) {
                    realm.executeTransaction {
                        awardInt.multiplier = newMultiplier
                        awardInt.wasEarned = true
                    }
                }
            }
        }
    }

    private fun checkLearnAwards(realm: Realm, user: IntUser) {
        // Counts memorized items with progress of at least 100 and isAlreadyLearned equal to 0.
        // The same count feeds all four learning awards.
        val learnedCount = realm.where(UserMemIdiom::class.java)
            .greaterThanOrEqualTo("progress", 100)
            .equalTo("isAlreadyLearned", 0)
            .count().toInt()
        setLearnAwardProgress(realm, learnedCount, Award.LEARN_500_WORDS, user)
        setLearnAwardProgress(realm, learnedCount, Award.ALMOST_NATIVE, user)
        setLearnAwardProgress(realm, learnedCount, Award.BOOKWORM, user)
        setLearnAwardProgress(realm, learnedCount, Award.HIGH_FIVE, user)
    }

    /**
     * Sets the counter to the absolute learned count rather than adding to it. When the level
     * rises, an update is emitted once more after the new level is written.
     */
    private fun setLearnAwardProgress(realm: Realm, learnedCount: Int, award: Award, user: IntUser) {
        val awardPair = checkAndGetUserAward(user.realm, award.id, user.awards)
        awardPair.first?.also { awardInt ->
            if (awardInt.multiplier < award.maxLevel) {
                val counter = awardInt.counter
                realm.executeTransaction {
                    // Skips the write if the record was deleted after it was fetched.
                    if (awardInt.isValid) {
                        awardInt.counter = learnedCount
                    }
                }
                val newMult = min(award.maxLevel, awardInt.counter / award.step)
                val userAward = UserAward(award, awardInt.counter, newMult)

                if (awardPair.second) { //award created
                    _awardCreatedFlow.tryEmit(userAward)
                } else if (counter != learnedCount || newMult > awardInt.multiplier) {
                    _awardUpdatedFlow.tryEmit(userAward)
                }

                if (newMult > awardInt.multiplier) {
                    realm.executeTransaction {
                        awardInt.multiplier = newMult
                        awardInt.wasEarned = true
                    }
                    _awardUpdatedFlow.tryEmit(userAward)
                }
            }
        }
    }

    private fun checkUser() {
        Realm.getDefaultInstance().use { realm ->
            val user = realm.where(IntUser::class.java).findFirst() ?: return
            val goodHabitAwardPair =
                checkAndGetUserAward(realm, Award.GOOD_HABIT.id, user.awards)
            val goodHabitAward = goodHabitAwardPair.first ?: return

            // createdAt is in seconds. GOOD_HABIT is granted once the start of the creation day
            // plus 21 days has passed. For example, an account created at 15:00 on day X qualifies
            // from midnight of day X+21.
            if (user.let { DateTime(it.createdAt.toLong() * 1000).withTimeAtStartOfDay().plusDays(21).isBeforeNow }
                && goodHabitAward.multiplier == 0) {
                realm.executeTransaction {
                    goodHabitAward.multiplier = 1
                    goodHabitAward.counter = 1
                    goodHabitAward.wasEarned = true
                }
            }

            checkLoginsInARow(realm, user)
        }
    }

    /**
     * lastLogin holds a start-of-day time written by streak or resetStreakAwards, which is what
     * makes the equality tests against today work. Order matters. The welcome-back check runs
     * first, and a repeat visit on the same day stops early. A value of 0 means no login yet and
     * starts the streak at 1. A login yesterday extends the streak, and any older date restarts
     * it.
     */
    private fun checkLoginsInARow(realm: Realm, user: IntUser) {
        val today = LocalDataUtils.getToday()
        // isAfter(lastLogin - 1) means on or after, so a last login three or more days ago counts.
        // For example, a lastLogin of today minus 3 days qualifies.
        if (today.minusDays(3).isAfter(user.lastLogin - 1) && user.lastLogin > 0) {
            welcomeBack(realm, user)
        }

        if (today.isEqual(user.lastLogin)) {
            return
        }

        if (user.lastLogin == 0L) {
            resetStreakAwards(realm, user, today.millis)
            return
        }

        if (today.minusDays(1).isEqual(user.lastLogin)) {
            streak(realm, user, today.millis)
        } else {
            resetStreakAwards(realm, user, today.millis)
        }
    }

    private fun welcomeBack(realm: Realm, user: IntUser) {
        val awardPair = checkAndGetUserAward(realm, Award.WELCOME_BACK.id, user.awards)
        awardPair.first?.also { awardInt ->
            if (awardInt.multiplier == 0) {
                realm.executeTransaction {
                    awardInt.multiplier = 1
                    awardInt.counter = 1
                    awardInt.wasEarned = true
                }
                _awardCreatedFlow.tryEmit(UserAward(Award.WELCOME_BACK, 1, 1))
            }
        }
    }

    /**
     * Each counted day raises loginsInARow and the counter of every streak award not yet earned.
     */
    private fun streak(realm: Realm, user: IntUser, todayMills: Long) {
        realm.executeTransaction {
            user.lastLogin = todayMills
            user.loginsInARow += 1
        }
        checkStreakAward(realm, user, Award.STREAK_3)
        checkStreakAward(realm, user, Award.ADDICTED)
        checkStreakAward(realm, user, Award.MARATHON)
    }

    /**
     * Emits an update on every counted day, even when the level does not change.
     */
    private fun checkStreakAward(realm: Realm, user: IntUser, award: Award) {
        val awardPair = checkAndGetUserAward(realm, award.id, user.awards)
        awardPair.first?.also { awardInt ->
            if (awardInt.multiplier == 0) {
                realm.executeTransaction {
                    ++awardInt.counter
                }
                val newMultiplier = min(1, awardInt.counter / award.step)
                val userAward = UserAward(award, awardInt.counter, newMultiplier)

                if (awardPair.second) { //award created
                    _awardCreatedFlow.tryEmit(userAward)
                } else {
                    _awardUpdatedFlow.tryEmit(userAward)
                }

                if (awardInt.multiplier < newMultiplier) {
                    realm.executeTransaction {
                        awardInt.multiplier = newMultiplier
                        awardInt.wasEarned = true
                    }
                }
            }
        }
    }

    private fun resetStreakAwards(realm: Realm, user: IntUser, todayMills: Long) {
        realm.executeTransaction {
            user.lastLogin = todayMills
            user.loginsInARow = 1
        }
        resetStreakAward(realm, Award.STREAK_3, user.awards)
        resetStreakAward(realm, Award.MARATHON, user.awards)
        resetStreakAward(realm, Award.ADDICTED, user.awards)
    }

    private fun resetStreakAward(realm: Realm, award: Award, awards: RealmList<IntUserAward>) {
        val awardPair = checkAndGetUserAward(realm, award.id, awards)
        awardPair.first?.also { awardInt ->
            val counter = awardInt.counter
            realm.executeTransaction {
                // Restarts the counter just above the earned levels. With a step of 3, an unearned
                // award goes back to 1 and an earned one to 4, with today counting as the first
                // day.
                awardInt.counter = awardInt.multiplier * award.step + 1
            }
            val userAward = UserAward(award, awardInt.counter, awardInt.multiplier)

            if (awardPair.second) { //award created
                _awardCreatedFlow.tryEmit(userAward)
            } else if (counter != awardInt.counter) {
                _awardUpdatedFlow.tryEmit(userAward)
            }
        }
    }

    fun onLogout() {
        // Once cancelled, the scope cannot launch new coroutines. The manager is a container
        // singleton, so this lasts for the rest of the process.
        managerScope.cancel()
    }

}
