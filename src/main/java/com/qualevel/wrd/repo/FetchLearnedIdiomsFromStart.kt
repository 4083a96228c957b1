package com.qualevel.wrd.repo

import com.qualevel.wrd.net.responses.UserMemIdiom
import retrofit2.Response

// The leading parameters of indexLearnedIdioms keep their defaults.
suspend fun UserRepo.fetchLearnedIdiomsFromStart(startIndex: Int, endIndex: Int): Response<List<UserMemIdiom>> =
    idiomApi.indexLearnedIdioms(
        page = startIndex,
        perPage = endIndex,
        minDate = 0
    )
