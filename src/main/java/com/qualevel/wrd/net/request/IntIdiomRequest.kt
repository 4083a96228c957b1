/*
 * Persists a queued idiom request as a Realm row keyed by requestId, with its type kept as the
 * plain int typeID. toIdiomRequest rebuilds the in-memory IdiomRequest by copying each stored
 * field across and matching typeID against the IdiomRequestType ids.
 */
package com.qualevel.wrd.net.request

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class IntIdiomRequest : RealmObject() {
    @PrimaryKey
    var requestId: Int = 0
    var idiomId: Int = 0
    var baseLanguage: String = ""
    var targetLanguage: String = ""
    var sourceId: String = ""
    var isReviewed: Int = 0
    var dateAdded: Int = 0
    var isAlreadyLearned: Int = 0
    var progress: Int = 0
    var reviewCount: Int = 0
    var nextDate: Int = 0
    var memorizingTypeId: Int = 0
    var typeID: Int = 0

    /**
     * Returns a new IdiomRequest on every call, so editing the result leaves this row unchanged.
     */
    fun toIdiomRequest(): IdiomRequest {
        val request = IdiomRequest()
        request.requestId = requestId
        request.idiomId = idiomId
        request.baseLanguage = baseLanguage
        request.targetLanguage = targetLanguage
        request.sourceId = sourceId
        request.dateAdded = dateAdded
        request.progress = progress
        request.isAlreadyLearned = isAlreadyLearned
        request.reviewCount = reviewCount
        request.nextDate = nextDate
        request.memorizingTypeId = memorizingTypeId
        // The stored isReviewed flag becomes isMistakeReviewed on the in-memory request.
        request.isMistakeReviewed = isReviewed
        // Unknown ids map to a null type
        request.type = IdiomRequestType.entries.firstOrNull { it.id == typeID }
        return request
    }
}
