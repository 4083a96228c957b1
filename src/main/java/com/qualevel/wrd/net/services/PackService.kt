/*
 * Declares Retrofit endpoints for two kinds of pack: purchased packs, which can be created and
 * listed, and user-built custom packs, which can be created, updated, listed and deleted. All
 * calls suspend and return a Response whose success must be checked by the caller.
 */
package com.qualevel.wrd.net.services

import com.qualevel.wrd.net.responses.CustomPackResponse
import com.qualevel.wrd.net.responses.PackResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface PackService {

    @FormUrlEncoded
    @POST("/pack-purchased/create")
    suspend fun purchasePack(
        @Field("pack_id") packId: String,
        @Field("price") price: Int,
        @Field("date_purchased") datePurchased: Int
    ): Response<PackResponse>

    /**
     * Page and perPage have no defaults, so every caller must pass them, giving null to leave
     * either out of the URL.
     */
    @GET("/pack-purchased/index")
    suspend fun indexPurchasedPacks(
        @Query("page") page: Int?,
        @Query("per-page") perPage: Int?
    ): Response<List<PackResponse>>

    /**
     * The idiom ids travel as one string form field rather than a repeated field, so the caller
     * must build that string itself.
     */
    @FormUrlEncoded
    @POST("/user-pack/create")
    suspend fun createCustomPack(
        @Field("uuid") uuid: String,
        @Field("base_language") baseCode: String,
        @Field("target_language") targetCode: String,
        @Field("name") name: String,
        @Field("idiom_ids") idiomIds: String,
        @Field("created_at") createdAt: Int
    ): Response<CustomPackResponse>

    /**
     * The id query value picks the pack to change, while the form body carries its whole set of
     * values; unlike create, no created_at field is sent.
     */
    @FormUrlEncoded
    @PUT("/user-pack/update")
    suspend fun updateCustomPack(
        @Query("id") id: Int,
        @Field("uuid") uuid: String,
        @Field("base_language") baseCode: String,
        @Field("target_language") targetCode: String,
        @Field("name") name: String,
        @Field("idiom_ids") idiomIds: String
    ): Response<CustomPackResponse>

    @GET("/user-pack/index")
    suspend fun indexCustomPacks(
        @Query("page") page: Int?,
        @Query("per-page") perPage: Int?,
        @Query("base_language") baseLanguage: String? = null,
        @Query("target_language") targetLanguage: String? = null,
        @Query("id") id: Int? = null
    ): Response<List<CustomPackResponse>>

    /**
     * Several packs can be removed in one call, since they all go in the single ids string.
     */
    @DELETE("/user-pack/delete")
    suspend fun deleteCustomPacks(
        @Query("ids") ids: String
    ): Response<Unit>
}
