/*
 * Fetches review idioms via idiomApi, using dataManager's latest review update where the FromStart
 * variant passes 0.
 */
package com.qualevel.wrd.repo

import com.qualevel.wrd.net.responses.IdiomForReview
import retrofit2.Response

suspend fun UserRepo.fetchReviewIdiomsSinceUpdate(startIndex: Int, endIndex: Int): Response<List<IdiomForReview>> =
    idiomApi.indexIdiomsForReview(startIndex, endIndex, dataManager.getLatestReviewUpdate())
