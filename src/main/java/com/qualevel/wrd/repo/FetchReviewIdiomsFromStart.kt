/*
 * Fetches review idioms via idiomApi, passing startIndex, endIndex and a fixed 0 positionally.
 */
package com.qualevel.wrd.repo

import com.qualevel.wrd.net.responses.IdiomForReview
import retrofit2.Response

suspend fun UserRepo.fetchReviewIdiomsFromStart(startIndex: Int, endIndex: Int): Response<List<IdiomForReview>> =
    idiomApi.indexIdiomsForReview(startIndex, endIndex, 0)
