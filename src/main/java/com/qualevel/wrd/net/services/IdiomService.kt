/*
 * Declares the backend calls for a user's idiom lists: bookmarks, learned, learning, review and
 * mistake entries. Each list has a paged index, a form-encoded create and a delete, and all but
 * bookmarks have an update. An entry is keyed by idiom id plus base and target language, and some
 * lists also use a source id. Updates and deletes pass that key as query parameters and send new
 * values as form fields; Retrofit drops null parameters, so optional values left null are not
 * sent. Paths begin with a slash, so they resolve against the host root of the base URL.
 */
package com.qualevel.wrd.net.services

import com.qualevel.wrd.net.responses.BookmarkIdiom
import com.qualevel.wrd.net.responses.IdiomForReview
import com.qualevel.wrd.net.responses.MistakeResponse
import com.qualevel.wrd.net.responses.UserMemIdiom
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface IdiomService {

    /**
     * Page, per-page and min_date have no defaults in any index call, so callers must name them
     * even when passing null, which leaves that filter out of the query.
     */
    @GET("/idiom-bookmark/index")
    suspend fun indexBookmarks(
        @Query("base_language") newBaseLanguage: String? = null,
        @Query("target_language") newTargetLanguage: String? = null,
        @Query("page") page: Int?,
        @Query("per-page") perPage: Int?,
        @Query("min_date") minDate: Int?
    ): Response<List<BookmarkIdiom>>

    /**
     * Every field is non-null, so each create sends the full key plus the date.
     */
    @FormUrlEncoded
    @POST("/idiom-bookmark/create")
    suspend fun createBookmark(
        @Field("idiom_id") idiomId: Int,
        @Field("base_language") baseLanguage: String,
        @Field("target_language") targetLanguage: String,
        @Field("date_added") dateAdded: Int
    ): Response<BookmarkIdiom>

    /**
     * Any is not a scalar type, so a response body here goes through the lenient Gson converter
     * without a target class.
     */
    @DELETE("/idiom-bookmark/delete-idiom")
    suspend fun deleteBookmark(
        @Query("idiom_id") idiomId: Int,
        @Query("base_language") baseLanguage: String,
        @Query("target_language") targetLanguage: String
    ): Response<Any>


    // USER LEARNED IDIOMS
    @GET("/idiom-learned/index")
    suspend fun indexLearnedIdioms(
        @Query("base_language") newBaseLanguage: String? = null,
        @Query("target_language") newTargetLanguage: String? = null,
        @Query("source_id") sourceId: String? = null,
        @Query("page") page: Int?,
        @Query("per-page") perPage: Int?,
        @Query("min_date") minDate: Int?
    ): Response<List<UserMemIdiom>>

    /**
     * is_already_learned is the only optional field, and it is left out of the form when null.
     */
    @FormUrlEncoded
    @POST("/idiom-learned/create")
    suspend fun createLearnedIdiom(
        @Field("idiom_id") idiomId: Int,
        @Field("base_language") baseLanguage: String,
        @Field("target_language") targetLanguage: String,
        @Field("source_id") sourceId: String,
        @Field("date_added") dateAdded: Int,
        @Field("is_already_learned") isAlreadyLearned: Int?
    ): Response<UserMemIdiom>

    /**
     * This is the only non-suspend call: it returns an Observable through the RxJava 2 call
     * adapter, so the request runs only when subscribed. Here the new languages are required while
     * the new id is optional.
     */
    @FormUrlEncoded
    @PUT("/idiom-learned/update")
    fun updateLearnedIdiom(
        @Query("idiom_id") idiomId: Int,
        @Query("base_language") baseLanguage: String,
        @Query("target_language") targetLanguage: String,

        @Field("idiom_id") newIdiomId: Int?,
        @Field("base_language") newBaseLanguage: String,
        @Field("target_language") newTargetLanguage: String,

        @Field("date_added") dateAdded: Int?,

        @Field("is_already_learned") isAlreadyLearned: Int?
    ): Observable<UserMemIdiom>

    /**
     * source_id is required here in addition to the idiom and language pair.
     */
    @DELETE("/idiom-learned/delete-idiom")
    suspend fun deleteLearnedIdiom(
        @Query("idiom_id") idiomId: Int,
        @Query("base_language") baseLanguage: String,
        @Query("target_language") targetLanguage: String,
        @Query("source_id") sourceId: String
    ): Response<Unit>


    /**
     * Because the scalars converter comes first, this String is sent as the raw request body, so
     * the caller must serialise the bulk payload itself.
     */
    @POST("/idiom-learned/create-bulk")
    suspend fun createLearnedBulk(@Body learning: String): Response<Any>


    // USER LEARNING IDIOMS

    @GET("/idiom-learning/index")
    suspend fun indexLearningIdioms(
        @Query("page") page: Int?,
        @Query("per-page") perPage: Int?,
        @Query("min_date") minDate: Int?
    ): Response<List<UserMemIdiom>>

    /**
     * progress is required on creation but optional on update.
     */
    @FormUrlEncoded
    @POST("/idiom-learning/create")
    suspend fun createLearningIdiom(
        @Field("idiom_id") idiomId: Int,
        @Field("base_language") baseLanguage: String,
        @Field("target_language") targetLanguage: String,
        @Field("source_id") sourceId: String,
        @Field("date_added") dateAdded: Int,
        @Field("progress") progress: Int
    ): Response<UserMemIdiom>

    /**
     * The four query values locate the existing entry; each form field replaces its value only
     * when non-null.
     */
    @FormUrlEncoded
    @PUT("/idiom-learning/update")
    suspend fun updateLearningIdiom(
        @Query("idiom_id") idiomId: Int,
        @Query("base_language") baseLanguage: String,
        @Query("target_language") targetLanguage: String,
        @Query("source_id") sourceId: String,

        @Field("idiom_id") newIdiomId: Int? = null,
        @Field("base_language") newBaseLanguage: String? = null,
        @Field("target_language") newTargetLanguage: String? = null,
        @Field("source_id") newSourceId: String? = null,
        @Field("date_added") dateAdded: Int? = null,
        @Field("progress") progress: Int? = null
    ): Response<UserMemIdiom>

    /**
     * Despite its name, newSourceId is sent as the source_id query parameter that identifies the
     * entry to delete.
     */
    @DELETE("/idiom-learning/delete-idiom")
    suspend fun deleteLearningIdiom(
        @Query("idiom_id") idiomId: Int,
        @Query("base_language") baseLanguage: String,
        @Query("target_language") targetLanguage: String,
        @Query("source_id") newSourceId: String
    ): Response<Any>


    // IDIOM FOR REVIEW

    @GET("/idiom-review/index")
    suspend fun indexIdiomsForReview(
        @Query("page") page: Int?,
        @Query("per-page") perPage: Int?,
        @Query("min_date") minDate: Int?
    ): Response<List<IdiomForReview>>

    /**
     * Only the key and date_added are required; the count, the next date and the four numbered
     * review dates and flags are optional and left out when null.
     */
    @FormUrlEncoded
    @POST("/idiom-review/create")
    suspend fun createIdiomForReview(
        @Field("idiom_id") idiomId: Int,
        @Field("base_language") baseLanguage: String,
        @Field("target_language") targetLanguage: String,
        @Field("date_added") dateAdded: Int,

        @Field("reviews_count") reviewCount: Int? = null,
        @Field("next_date") nextDate: Int? = null,

        @Field("date_review_1") dateReview1: Int? = null,
        @Field("date_review_2") dateReview2: Int? = null,
        @Field("date_review_3") dateReview3: Int? = null,
        @Field("date_review_4") dateReview4: Int? = null,

        @Field("is_reviewed_1") isReviewed1: Int? = null,
        @Field("is_reviewed_2") isReviewed2: Int? = null,
        @Field("is_reviewed_3") isReviewed3: Int? = null,
        @Field("is_reviewed_4") isReviewed4: Int? = null
    ): Response<IdiomForReview>

    /**
     * Unlike create, this update can change only the key, date_added, reviews_count and next_date;
     * the numbered review fields cannot be set through it.
     */
    @FormUrlEncoded
    @PUT("/idiom-review/update")
    suspend fun updateIdiomForReview(
        @Query("idiom_id") idiomId: Int,
        @Query("base_language") baseLanguage: String,
        @Query("target_language") targetLanguage: String,

        @Field("idiom_id") newIdiomId: Int? = null,
        @Field("base_language") newBaseLanguage: String? = null,
        @Field("target_language") newTargetLanguage: String? = null,
        @Field("date_added") dateAdded: Int? = null,

        @Field("reviews_count") reviewCount: Int? = null,
        @Field("next_date") nextDate: Int? = null
    ): Response<IdiomForReview>

    /**
     * Review entries are deleted by idiom and language pair only, with no source id.
     */
    @DELETE("/idiom-review/delete-idiom")
    suspend fun deleteIdiomForReview(
        @Query("idiom_id") idiomId: Int,
        @Query("base_language") baseLanguage: String,
        @Query("target_language") targetLanguage: String,
    ): Response<Any>


    // USER MISTAKE IDIOMS

    @GET("/user-errors/index")
    suspend fun indexMistakeIdioms(
        @Query("base_language") newBaseLanguage: String? = null,
        @Query("target_language") newTargetLanguage: String? = null,
        @Query("source_id") sourceId: String? = null,
        @Query("page") page: Int?,
        @Query("per-page") perPage: Int?,
        @Query("min_date") minDate: Int?
    ): Response<List<MistakeResponse>>

    /**
     * memorizing_type_id may be null, in which case the form carries only the key, the source and
     * the date.
     */
    @FormUrlEncoded
    @POST("/user-errors/create")
    suspend fun createMistakeIdiom(
        @Field("idiom_id") idiomId: Int,
        @Field("base_language") baseLanguage: String,
        @Field("target_language") targetLanguage: String,
        @Field("source_id") sourceId: String,
        @Field("date_added") dateAdded: Int,
        @Field("memorizing_type_id") memorizingTypeId: Int?
    ): Response<MistakeResponse>

    /**
     * is_reviewed is the only writable field on the update-review path, and a null value leaves it
     * out of the form.
     */
    @FormUrlEncoded
    @PUT("/user-errors/update-review")
    suspend fun updateMistakeIdiom(
        @Query("idiom_id") idiomId: Int,
        @Query("base_language") baseLanguage: String,
        @Query("target_language") targetLanguage: String,

        @Field("is_reviewed") isReviewed: Int?
    ): Response<Unit>

    /**
     * Mistake entries are deleted by idiom and language pair alone, even though they are created
     * with a source id.
     */
    @DELETE("/user-errors/delete-idiom")
    suspend fun deleteMistakeIdiom(
        @Query("idiom_id") idiomId: Int,
        @Query("base_language") baseLanguage: String,
        @Query("target_language") targetLanguage: String
    ): Response<Unit>
}
