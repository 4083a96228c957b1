/*
 * Holds one idiom change as a flat mutable record plus a type tag. Each companion factory fills
 * only the fields its kind of change uses and sets the tag, leaving every other field at 0 or an
 * empty string. toIntIdiomRequest copies the record into an IntIdiomRequest and turns the enum
 * into its numeric id. All fields are vars, so callers may alter a request after building it, and
 * the conversion reads whatever values are present when it is called.
 */
package com.qualevel.wrd.net.request

class IdiomRequest {

    /**
     * requestId is not copied by toIntIdiomRequest, so it lives only on this object.
     */
    var requestId: Int = 0
    var idiomId: Int = 0
    var baseLanguage: String = ""
    var targetLanguage: String = ""
    var sourceId: String = ""
    var dateAdded: Int = 0
    var progress: Int = 0
    var isAlreadyLearned: Int = 0
    var reviewCount: Int = 0
    var nextDate: Int = 0
    var memorizingTypeId: Int = 0
    /**
     * Its type is inferred as Int from the literal. It is copied into IntIdiomRequest.isReviewed
     * under a different name.
     */
    var isMistakeReviewed = 0
    /**
     * Defaults to CREATE_LEARNING, so a bare IdiomRequest() is tagged as a learning creation
     * unless a factory or caller changes it.
     */
    var type: IdiomRequestType? = IdiomRequestType.CREATE_LEARNING

    /**
     * Copies every field except requestId into a fresh IntIdiomRequest; isMistakeReviewed maps to
     * isReviewed and the enum maps to its id.
     */
    fun toIntIdiomRequest(): IntIdiomRequest {
        val intIdiomRequest = IntIdiomRequest()
        intIdiomRequest.idiomId = idiomId
        intIdiomRequest.baseLanguage = baseLanguage
        intIdiomRequest.targetLanguage = targetLanguage
        intIdiomRequest.sourceId = sourceId
        intIdiomRequest.dateAdded = dateAdded
        intIdiomRequest.progress = progress
        intIdiomRequest.isAlreadyLearned = isAlreadyLearned
        intIdiomRequest.nextDate = nextDate
        intIdiomRequest.reviewCount = reviewCount
        intIdiomRequest.memorizingTypeId = memorizingTypeId
        intIdiomRequest.isReviewed = isMistakeReviewed
        // A null type becomes -1, outside the 0 to 14 range the enum ids use; type =
        // DELETE_BOOKMARK, for example, gives typeID 7.
        intIdiomRequest.typeID = type?.id ?: -1
        return intIdiomRequest
    }

    /**
     * Every factory starts from the field defaults, so any field a factory does not take stays 0
     * or "". For example, createLearning leaves reviewCount, nextDate and memorizingTypeId at 0.
     */
    companion object {

        /**
         * Sets the same tag as the field default, so the result carries CREATE_LEARNING even if
         * the default changes.
         */
        fun createLearning(
            idiomId: Int,
            baseLanguage: String,
            targetLanguage: String,
            sourceId: String,
            dateAdded: Int,
            progress: Int
        ): IdiomRequest {
            val idiomRequest = IdiomRequest()
            idiomRequest.idiomId = idiomId
            idiomRequest.baseLanguage = baseLanguage
            idiomRequest.targetLanguage = targetLanguage
            idiomRequest.sourceId = sourceId
            idiomRequest.dateAdded = dateAdded
            idiomRequest.progress = progress
            idiomRequest.type = IdiomRequestType.CREATE_LEARNING
            return idiomRequest
        }

        /**
         * Carries only the keys (idiom, language pair, sourceId); progress and dateAdded stay 0.
         */
        fun deleteLearning(
            idiomId: Int,
            baseLanguage: String,
            targetLanguage: String,
            sourceId: String
        ): IdiomRequest {
            val idiomRequest = IdiomRequest()
            idiomRequest.idiomId = idiomId
            idiomRequest.baseLanguage = baseLanguage
            idiomRequest.targetLanguage = targetLanguage
            idiomRequest.sourceId = sourceId
            idiomRequest.type = IdiomRequestType.DELETE_LEARNING
            return idiomRequest
        }

        /**
         * Carries the new progress but no dateAdded, which stays 0.
         */
        fun updateLearning(
            idiomId: Int,
            baseLanguage: String,
            targetLanguage: String,
            sourceId: String,
            progress: Int
        ): IdiomRequest {
            val idiomRequest = IdiomRequest()
            idiomRequest.idiomId = idiomId
            idiomRequest.baseLanguage = baseLanguage
            idiomRequest.targetLanguage = targetLanguage
            idiomRequest.sourceId = sourceId
            idiomRequest.progress = progress
            idiomRequest.type = IdiomRequestType.UPDATE_LEARNING
            return idiomRequest
        }

        /**
         * isAlreadyLearned is passed through as an Int flag, not a Boolean.
         */
        fun createLearned(
            idiomId: Int,
            baseLanguage: String,
            targetLanguage: String,
            sourceId: String,
            dateAdded: Int,
            isAlreadyLearned: Int
        ): IdiomRequest {
            val idiomRequest = IdiomRequest()
            idiomRequest.idiomId = idiomId
            idiomRequest.baseLanguage = baseLanguage
            idiomRequest.targetLanguage = targetLanguage
            idiomRequest.sourceId = sourceId
            idiomRequest.dateAdded = dateAdded
            idiomRequest.isAlreadyLearned = isAlreadyLearned
            idiomRequest.type = IdiomRequestType.CREATE_LEARNED
            return idiomRequest
        }

        /**
         * Takes no sourceId, so sourceId stays "" and reviewCount and nextDate stay 0.
         */
        fun createReview(
            idiomId: Int,
            baseLanguage: String,
            targetLanguage: String,
            dateAdded: Int
        ): IdiomRequest {
            val idiomRequest = IdiomRequest()
            idiomRequest.idiomId = idiomId
            idiomRequest.baseLanguage = baseLanguage
            idiomRequest.targetLanguage = targetLanguage
            idiomRequest.dateAdded = dateAdded
            idiomRequest.type = IdiomRequestType.CREATE_REVIEW
            return idiomRequest
        }

        /**
         * The only factory that sets reviewCount and nextDate; sourceId stays "".
         */
        fun updateReview(
            idiomId: Int,
            baseLanguage: String,
            targetLanguage: String,
            dateAdded: Int,
            reviewCount: Int,
            nextDate: Int
        ): IdiomRequest {
            val idiomRequest = IdiomRequest()
            idiomRequest.idiomId = idiomId
            idiomRequest.baseLanguage = baseLanguage
            idiomRequest.targetLanguage = targetLanguage
            idiomRequest.dateAdded = dateAdded
            idiomRequest.reviewCount = reviewCount
            idiomRequest.nextDate = nextDate
            idiomRequest.type = IdiomRequestType.UPDATE_REVIEW
            return idiomRequest
        }

        /**
         * memorizingTypeId comes second here, before the languages, whereas createMistakeIdiom
         * takes it last. Positional callers must keep the order apart.
         */
        fun createMemRecord(
            idiomId: Int,
            memorizingTypeId: Int,
            baseLanguage: String,
            targetLanguage: String,
            sourceId: String
        ): IdiomRequest {
            val idiomRequest = IdiomRequest()
            idiomRequest.idiomId = idiomId
            idiomRequest.memorizingTypeId = memorizingTypeId
            idiomRequest.baseLanguage = baseLanguage
            idiomRequest.targetLanguage = targetLanguage
            idiomRequest.sourceId = sourceId
            idiomRequest.type = IdiomRequestType.CREATE_MEM_RECORD
            return idiomRequest
        }

        /**
         * Bookmarks carry no sourceId; only idiom, language pair and dateAdded are set.
         */
        fun createBookmark(
            idiomId: Int,
            baseLanguage: String,
            targetLanguage: String,
            dateAdded: Int
        ): IdiomRequest {
            val idiomRequest = IdiomRequest()
            idiomRequest.idiomId = idiomId
            idiomRequest.baseLanguage = baseLanguage
            idiomRequest.targetLanguage = targetLanguage
            idiomRequest.dateAdded = dateAdded
            idiomRequest.type = IdiomRequestType.CREATE_BOOKMARK
            return idiomRequest
        }

        /**
         * Keyed by idiom and language pair alone; every other field keeps its default.
         */
        fun deleteBookmark(
            idiomId: Int,
            baseLanguage: String,
            targetLanguage: String
        ): IdiomRequest {
            val idiomRequest = IdiomRequest()
            idiomRequest.idiomId = idiomId
            idiomRequest.baseLanguage = baseLanguage
            idiomRequest.targetLanguage = targetLanguage
            idiomRequest.type = IdiomRequestType.DELETE_BOOKMARK
            return idiomRequest
        }

        /**
         * Sets both sourceId and memorizingTypeId along with dateAdded.
         */
        fun createMistakeIdiom(
            idiomId: Int,
            baseLanguage: String,
            targetLanguage: String,
            sourceId: String,
            dateAdded: Int,
            memorizingTypeId: Int
        ): IdiomRequest {
            val idiomRequest = IdiomRequest()
            idiomRequest.idiomId = idiomId
            idiomRequest.baseLanguage = baseLanguage
            idiomRequest.targetLanguage = targetLanguage
            idiomRequest.sourceId = sourceId
            idiomRequest.dateAdded = dateAdded
            idiomRequest.memorizingTypeId = memorizingTypeId
            idiomRequest.type = IdiomRequestType.CREATE_MISTAKE
            return idiomRequest
        }

        /**
         * The isReviewed argument lands in isMistakeReviewed, and toIntIdiomRequest then copies it
         * out again as isReviewed.
         */
        fun updateMistakeIdiom(
            idiomId: Int,
            baseLanguage: String,
            targetLanguage: String,
            isReviewed: Int
        ): IdiomRequest {
            val idiomRequest = IdiomRequest()
            idiomRequest.idiomId = idiomId
            idiomRequest.baseLanguage = baseLanguage
            idiomRequest.targetLanguage = targetLanguage
            idiomRequest.isMistakeReviewed = isReviewed
            idiomRequest.type = IdiomRequestType.UPDATE_MISTAKE
            return idiomRequest
        }

        /**
         * Keyed by idiom and language pair only, with no sourceId.
         */
        fun deleteMistakeIdiom(
            idiomId: Int,
            baseLanguage: String,
            targetLanguage: String
        ): IdiomRequest {
            val idiomRequest = IdiomRequest()
            idiomRequest.idiomId = idiomId
            idiomRequest.baseLanguage = baseLanguage
            idiomRequest.targetLanguage = targetLanguage
            idiomRequest.type = IdiomRequestType.DELETE_MISTAKE
            return idiomRequest
        }

        /**
         * Unlike the other delete factories except deleteLearning, it also carries sourceId.
         */
        fun deleteLearned(
            idiomId: Int,
            baseLanguage: String,
            targetLanguage: String,
            sourceId: String
        ): IdiomRequest {
            val idiomRequest = IdiomRequest()
            idiomRequest.idiomId = idiomId
            idiomRequest.baseLanguage = baseLanguage
            idiomRequest.targetLanguage = targetLanguage
            idiomRequest.sourceId = sourceId
            idiomRequest.type = IdiomRequestType.DELETE_LEARNED
            return idiomRequest
        }

        /**
         * Keyed by idiom and language pair only; reviewCount and nextDate stay 0.
         */
        fun deleteReview(
            idiomId: Int,
            baseLanguage: String,
            targetLanguage: String
        ): IdiomRequest {
            val idiomRequest = IdiomRequest()
            idiomRequest.idiomId = idiomId
            idiomRequest.baseLanguage = baseLanguage
            idiomRequest.targetLanguage = targetLanguage
            idiomRequest.type = IdiomRequestType.DELETE_REVIEW
            return idiomRequest
        }

        /**
         * Carries no memorizingTypeId, so it stays 0 and only idiom and language pair identify the
         * records.
         */
        fun deleteMemRecords(
            idiomId: Int,
            baseLanguage: String,
            targetLanguage: String
        ): IdiomRequest {
            val idiomRequest = IdiomRequest()
            idiomRequest.idiomId = idiomId
            idiomRequest.baseLanguage = baseLanguage
            idiomRequest.targetLanguage = targetLanguage
            idiomRequest.type = IdiomRequestType.DELETE_MEM_RECORD
            return idiomRequest
        }
    }
}
