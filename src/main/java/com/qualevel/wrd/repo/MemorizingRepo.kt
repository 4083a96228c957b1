/*
 * Finishes a memorizing session: it resolves a group name for custom packs and reports duration
 * and results to analytics. For level-based sources it increments a stored session counter, then
 * runs follow-up checks for sign-in, daily challenge and awards.
 */
package com.qualevel.wrd.repo

import android.content.SharedPreferences
import com.qualevel.wrd.local.AwardsManager
import com.qualevel.wrd.local.getMemSessionCount
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.local.setMemSessionCount
import com.qualevel.wrd.net.responses.SourceId

class MemorizingRepo(
    private val preferences: SharedPreferences,
    private val awardsManager: AwardsManager,
    private val userRepo: UserRepo,
    private val statisticsRepo: StatisticsRepo,
    private val groupRepo: GroupRepo
) {

    fun onMemFinished(
        startTime: Long,
        sourceId: SourceId,
        correctCount: Int,
        mistakesCount: Int,
        packId: String
    ) {
        // Only CUSTOM_PACK gets a group name; REFRESH_CUSTOM_PACK reports null.
        val groupName = if (sourceId == SourceId.CUSTOM_PACK) {
            groupRepo.getGroupName(packId)
        } else {
            null
        }

        // The four refresh sources report without the correct and mistake counts; every other
        // source goes to onMemorizingCompleted.
        if (sourceId in listOf(SourceId.REFRESH_TAG, SourceId.REFRESH_PACK, SourceId.REFRESH_LEARNED, SourceId.REFRESH_CUSTOM_PACK)) {
            AnalyticsRepo.onRefreshCompleted(
                groupName,
                sourceId,
                ((System.currentTimeMillis() - startTime) / 1000).toInt()
            )
        } else {
            AnalyticsRepo.onMemorizingCompleted(
                ((System.currentTimeMillis() - startTime) / 1000).toInt(),
                correctCount,
                mistakesCount,
                sourceId,
                groupName
            )
        }

        if (sourceId.memWithLevels) {
            // A read-then-write of the stored counter, adding one per qualifying session.
            preferences.setMemSessionCount(preferences.getMemSessionCount() + 1)
        }

        userRepo.checkSignInPopUp()
        statisticsRepo.checkDayForDailyChallenge(preferences.getTargetLanguage())
        awardsManager.onMemClosed(true)
    }
}
