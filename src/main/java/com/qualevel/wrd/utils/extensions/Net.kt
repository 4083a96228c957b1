/*
 * Fetches every page of a paginated Retrofit endpoint by recursion, merging each body, until the
 * page count from the X-Pagination-Page-Count header is reached.
 */
package com.qualevel.wrd.utils.extensions

import retrofit2.Response

suspend fun <E> loadPagedList(
    perPage: Int = 50,
    page: Int = 1,
    totalList: List<E> = emptyList(),
    loadList: suspend (page: Int, perPage: Int) -> Response<List<E>>
): List<E> {
    // Any thrown error, including cancellation, propagates to the caller.
    val response: Response<List<E>> = loadList(page, perPage)

    // A failed page returns what earlier pages gathered, so a failure on page 3 still yields pages
    // 1 and 2.
    return if (!response.isSuccessful) totalList
    else {
        val responseList = response.body() ?: emptyList()
        val mergedList = totalList + responseList
        val pageCount =
            response.headers()["X-Pagination-Page-Count"]?.toInt() ?: 1

        if (page >= pageCount) mergedList
        else loadPagedList(perPage, page + 1, mergedList, loadList)
    }
}
