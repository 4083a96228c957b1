/*
 * Declares Retrofit endpoints for puzzle-progress records using RxJava Observables instead of
 * coroutines, so a request runs only when its Observable is subscribed. A record is addressed by
 * idiom, both languages and date_added, which delete and update pass as query values. Create and
 * update emit the parsed body directly, so a non-2xx status arrives as an error on the stream,
 * whereas delete and index wrap the body in Response and deliver such statuses as values.
 */
package com.qualevel.wrd.net.services

import com.qualevel.wrd.net.responses.PuzzleIdiomResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface PuzzleService {
    @FormUrlEncoded
    @POST("/puzzle-progress/create")
    fun createPuzzleIdiom(
            @Field("idiom_id") idiomId: Int,
            @Field("base_language") baseLanguage: String,
            @Field("target_language") targetLanguage: String,
            @Field("date_added") dateAdded: Int,
            @Field("progress") progress: Int,
            @Field("is_completed") isCompleted: Int,
            @Field("is_presented") isPresented: Int
    ): Observable<PuzzleIdiomResponse>

    @DELETE("/puzzle-progress/delete")
    fun deleteRecords(
            @Query("idiom_id") idiomId: Int,
            @Query("base_language") baseLanguage: String,
            @Query("target_language") targetLanguage: String,
            @Query("date_added") dateAdded: Int
    ): Observable<Response<Unit>>

    @GET("/puzzle-progress/index")
    fun indexPackIdioms(
            @Query("base_language") newBaseLanguage: String? = null,
            @Query("target_language") newTargetLanguage: String? = null,
            @Query("page") page: Int? = null,
            @Query("per-page") perPage: Int? = null
    ): Observable<Response<List<PuzzleIdiomResponse>>>

    /**
     * The four query values locate the existing record, and the form fields with the same names
     * carry its new values; null fields are left out of the body, so a call sends only the values
     * it is given.
     */
    @FormUrlEncoded
    @PUT("/puzzle-progress/update")
    fun updatePuzzleIdiom(
            @Query("idiom_id") idiomId: Int,
            @Query("base_language") baseLanguage: String,
            @Query("target_language") targetLanguage: String,
            @Query("date_added") dateAdded: Int,
            @Field("idiom_id") newIdiomId: Int? = null,
            @Field("base_language") newBaseLanguage: String? = null,
            @Field("target_language") newTargetLanguage: String? = null,
            @Field("date_added") newDateAdded: Int? = null,
            @Field("is_completed") isCompleted: Int? = null,
            @Field("is_presented") isPresented: Int? = null
    ): Observable<PuzzleIdiomResponse>
}
