/*
 * Keeps the server's award records in step with local award changes, and loads the award list into
 * the local manager. At construction it subscribes to the manager's updated, created and earned
 * flows. Updates and creates go to the API on IO coroutines, and earned awards are reported to
 * analytics. A create rejected with 422 is retried once as an update, and an update rejected with
 * 404 is retried once as a create; the flags stop a second bounce.
 */
package com.qualevel.wrd.repo

import com.qualevel.wrd.local.AwardsManager
import com.qualevel.wrd.model.UserAward
import com.qualevel.wrd.net.services.AwardService
import com.qualevel.wrd.utils.LocalDataUtils
import com.qualevel.wrd.utils.extensions.loadPagedList
import com.qualevel.wrd.utils.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import retrofit2.HttpException

class AwardsRepo(private val api: AwardService, private val awardsManager: AwardsManager) {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the flow collectors and the
     * other requests in this scope.
     */
    private val repoScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    init {
        repoScope.launch {
            // collectLatest cancels only a block that is still running. Because updateAward just
            // launches and returns, each emitted award still gets its own request.
            awardsManager.awardUpdatedFlow.collectLatest {
                updateAward(it)
            }
        }
        repoScope.launch {
            awardsManager.awardCreatedFlow.collectLatest {
                createAward(it)
            }
        }
        repoScope.launch {
            awardsManager.awardEarnedFlow.collectLatest {
                AnalyticsRepo.onAchievementUnlocked(it.award.id)
            }
        }
    }

    private fun createAward(userAward: UserAward, fromUpdate: Boolean = false) {
        repoScope.launch(Dispatchers.IO) {
            try {
                api.createAward(
                    awardId = userAward.award.id,
                    counter = userAward.counter,
                    goal = userAward.award.step,
                    dateOpened = LocalDataUtils.secondsNow()
                )
            } catch (e: HttpException) {
                // On 422, retry once as an update.
                if (e.code() == 422 && !fromUpdate) {
                    // fromCreate = true stops updateAward from turning a 404 back into a create,
                    // so one change makes at most two API calls.
                    updateAward(userAward, fromCreate = true)
                } else {
                    Logger.e(e)
                }
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    private fun updateAward(userAward: UserAward, fromCreate: Boolean = false) {
        repoScope.launch(Dispatchers.IO) {
            try {
                api.updateAward(
                    awardId = userAward.award.id,
                    counter = userAward.counter,
                    goal = userAward.award.step,
                    dateOpened = LocalDataUtils.secondsNow(),
                )
            } catch (e: HttpException) {
                // On 404, retry once as a create.
                if (e.code() == 404 && !fromCreate) {
                    createAward(userAward, fromUpdate = true)
                } else {
                    Logger.e(e)
                }
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    fun getUserAwards(onResult: (List<UserAward>) -> Unit) {
        repoScope.launch(Dispatchers.IO) {
            val userAwards = awardsManager.getUserAwards()

            // onResult runs on the main thread, so callers can update UI state inside it.
            withContext(Dispatchers.Main) {
                onResult(userAwards)
            }
        }
    }

    suspend fun loadAwardsUpdates() {
        val allAwards = loadPagedList(
            perPage = 20,
            loadList = api::indexAwards,
        )
        // Awards are saved only after every page has loaded; if loadPagedList throws, saveAwards
        // is never reached.
        awardsManager.saveAwards(allAwards)
    }
}
