/*
 * Declares Retrofit endpoints for the user account, its key-value user data and its language
 * pairs. Most calls are suspend functions returning Response; the last three use RxJava
 * Observables, with updateUser taking the same fields as updateUserSuspend. Every path starts with
 * a slash, so it resolves from the host root of the base URL. Optional parameters default to null,
 * which Retrofit omits, so the update calls send only the fields that are passed.
 */
package com.qualevel.wrd.net.services

import com.qualevel.wrd.net.responses.LanguagePair
import com.qualevel.wrd.net.responses.UserDataResponse
import com.qualevel.wrd.net.responses.UserResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserService {

    /**
     * The key goes in the query and the value in the form body, and the response type is Any? so
     * the reply is not mapped to a specific model.
     */
    @FormUrlEncoded
    @PUT("/user-data/upsert")
    suspend fun saveUserData(
        @Query("key") key: String,
        @Field("value") value: String
    ): Response<Any?>

    @GET("/user-data/index")
    suspend fun indexUserData(): Response<List<UserDataResponse>>

    /**
     * The two query values select the language pair to change, while the base_language form field
     * carries its new base language, separate from the query value of the same name.
     */
    @FormUrlEncoded
    @PUT("/language-pairs/update")
    suspend fun updateLanguagePair(
        @Query("base_language") baseLanguage: String? = null,
        @Query("target_language") targetLanguage: String? = null,
        @Field("language_level") languageLevel: Int? = null,
        @Field("base_language") newBaseLanguage: String? = null
    ): Response<LanguagePair>

    @DELETE("/user/delete-language")
    suspend fun deleteLanguage(
        @Query("base_language") baseLanguage: String? = null,
        @Query("target_language") targetLanguage: String? = null
    ): Response<Unit>

    @GET("/user/view")
    suspend fun getUser(): Response<UserResponse>

    /**
     * Only the auth provider id and token are required; profile, language and gem values are sent
     * only when they are non-null.
     */
    @FormUrlEncoded
    @POST("/user/create")
    suspend fun createUser(
        @Field("auth_provider_id") authProviderId: Int,
        @Field("auth_provider_token") authProviderToken: String,
        @Field("email") email: String? = null,
        @Field("first_name") firstName: String? = null,
        @Field("last_name") lastName: String? = null,
        @Field("base_language") baseLanguage: String? = null,
        @Field("target_language") targetLanguage: String? = null,
        @Field("language_level") languageLevel: Int? = null,
        @Field("gems") gems: Int? = null
    ): Response<UserResponse>

    @FormUrlEncoded
    @POST("/language-pairs/create")
    suspend fun createLanguagePair(
        @Field("base_language") baseLanguage: String? = null,
        @Field("target_language") targetLanguage: String? = null,
        @Field("language_level") languageLevel: Int? = null
    ): Response<LanguagePair>

    @DELETE("/user/delete")
    suspend fun deleteUser(): Response<Unit>

    @FormUrlEncoded
    @PUT("/user/update")
    suspend fun updateUserSuspend(
        @Field("email") email: String? = null,
        @Field("first_name") firstName: String? = null,
        @Field("last_name") lastName: String? = null,
        @Field("base_language") baseLanguage: String? = null,
        @Field("target_language") targetLanguage: String? = null,
        @Field("language_level") languageLevel: Int? = null,
        @Field("gems") gems: Int? = null,
        @Field("auth_provider_id") authProviderId: Int? = null,
        @Field("auth_provider_token") authProviderToken: String? = null
    ): Response<UserResponse>

    /**
     * Takes the same two credentials that createUser requires.
     */
    @FormUrlEncoded
    @POST("/user/login")
    suspend fun login(
        @Field("auth_provider_id") authProviderId: Int,
        @Field("auth_provider_token") authProviderToken: String
    ): Response<UserResponse>

    @GET("/user/data")
    fun getUserData(): Observable<Any?>

    /**
     * The body is wrapped in Response inside the Observable, so HTTP error statuses come through
     * as emitted values rather than stream errors.
     */
    @DELETE("/language-pairs/index")
    fun indexLanguagePairs(
        @Query("base_language") baseLanguage: String? = null,
        @Query("target_language") targetLanguage: String? = null
    ): Observable<Response<List<LanguagePair>>>

    /**
     * Because this emits the parsed body instead of a Response, a non-2xx status reaches
     * subscribers as an error on the stream, unlike updateUserSuspend, which returns it as a
     * value.
     */
    @FormUrlEncoded
    @PUT("/user/update")
    fun updateUser(
        @Field("email") email: String? = null,
        @Field("first_name") firstName: String? = null,
        @Field("last_name") lastName: String? = null,
        @Field("base_language") baseLanguage: String? = null,
        @Field("target_language") targetLanguage: String? = null,
        @Field("language_level") languageLevel: Int? = null,
        @Field("gems") gems: Int? = null,
        @Field("auth_provider_id") authProviderId: Int? = null,
        @Field("auth_provider_token") authProviderToken: String? = null
    ): Observable<UserResponse>
}
