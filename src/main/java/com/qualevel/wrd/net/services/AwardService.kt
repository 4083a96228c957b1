/*
 * Declares the award endpoints: a paged listing, a create call where every field is required
 * except type, and an update that finds an award by its current id.
 */
package com.qualevel.wrd.net.services

import com.qualevel.wrd.net.responses.AwardResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface AwardService {

    @GET("/award/index")
    suspend fun indexAwards(
        @Query("page") page: Int? = null,
        @Query("per-page") perPage: Int? = null
    ): Response<List<AwardResponse>>

    @FormUrlEncoded
    @POST("/award/create")
    suspend fun createAward(
        @Field("award_id") awardId: Int,
        @Field("counter") counter: Int,
        @Field("goal") goal: Int,
        @Field("date_opened") dateOpened: Int,
        @Field("type") type: Int = 0,
    ): Response<AwardResponse>


    /**
     * The query award_id picks the record, and the form award_id, if given, replaces it; Retrofit
     * skips null fields, so only the values supplied are sent.
     */
    @FormUrlEncoded
    @PUT("/award/update")
    suspend fun updateAward(
        @Query("award_id") awardId: Int,
        @Field("award_id") newAwardId: Int? = null,
        @Field("type") type: Int? = null,
        @Field("counter") counter: Int? = null,
        @Field("goal") goal: Int? = null,
        @Field("date_opened") dateOpened: Int? = null,
    ): Response<AwardResponse>
}
