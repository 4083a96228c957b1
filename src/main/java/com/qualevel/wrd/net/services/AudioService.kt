/*
 * Fetches audio archives from absolute URLs that bypass the base URL: a streamed GET for the file,
 * and a HEAD for headers only.
 */
package com.qualevel.wrd.net.services

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Streaming
import retrofit2.http.Url

interface AudioService {

    @Streaming
    @GET
    suspend fun downloadAudioZip(@Url url: String): Response<ResponseBody>

    @HEAD
    suspend fun getArchiveHead(@Url url: String): Response<Void>
}
