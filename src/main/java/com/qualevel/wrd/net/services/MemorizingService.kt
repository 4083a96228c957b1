/*
 * Declares Retrofit endpoints for memorizing-progress records: one creates a record from form
 * fields, one deletes the records matching its query values, and one lists records with optional
 * filters and paging. Each call suspends and returns a Response, so an HTTP error status comes
 * back as a value to check, while a network failure still throws.
 */
package com.qualevel.wrd.net.services

import com.qualevel.wrd.net.responses.MemorizingProgress
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MemorizingService {

    @FormUrlEncoded
    @POST("/memorizing-progress/create")
    suspend fun createRecord(
        @Field("idiom_id") idiomId: Int,
        @Field("memorizing_type_id") memorizingTypeId: Int,
        @Field("base_language") baseLanguage: String,
        @Field("target_language") targetLanguage: String,
        @Field("source_id") sourceId: String
    ): Response<MemorizingProgress>

    /**
     * Idiom and both languages are always sent, but the type and source filters default to null
     * and are then left out of the query string.
     */
    @DELETE("/memorizing-progress/delete")
    suspend fun deleteRecords(
        @Query("idiom_id") idiomId: Int,
        @Query("base_language") baseLanguage: String,
        @Query("target_language") targetLanguage: String,
        @Query("memorizing_type_id") memorizingTypeId: Int? = null,
        @Query("source_id") sourceId: String? = null
    ): Response<Unit>

    /**
     * Every parameter is optional, and Retrofit drops null query values, so a call with no
     * arguments requests the index with no filter or paging values at all.
     */
    @GET("/memorizing-progress/index")
    suspend fun indexRecords(
        @Query("idiom_id") idiomId: Int? = null,
        @Query("base_language") newBaseLanguage: String? = null,
        @Query("target_language") newTargetLanguage: String? = null,
        @Query("memorizing_type_id") memorizingTypeId: Int? = null,
        @Query("source_id") sourceId: String? = null,
        @Query("page") page: Int? = null,
        @Query("per-page") perPage: Int? = null
    ): Response<List<MemorizingProgress>>
}
