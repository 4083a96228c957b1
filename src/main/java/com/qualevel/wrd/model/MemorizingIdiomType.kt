/*
 * Lists memorizing categories with fixed integer ids and marks which ones are error variants.
 */
package com.qualevel.wrd.model

enum class MemorizingIdiomType (val id: Int, val isErrorType: Boolean = false) {
    REVIEW(0), CURRENT(1), REVIEW_ERROR(2, true), CURRENT_ERROR(3, true), MISTAKE(4), MISTAKE_ERROR(5, true),
    REFRESH(6), REFRESH_ERROR(7, true);

    /**
     * Maps each base type to its error counterpart, so REVIEW gives REVIEW_ERROR; error types map
     * to themselves.
     */
    val errorType: MemorizingIdiomType get() =
        when (this) {
            REVIEW -> REVIEW_ERROR
            CURRENT -> CURRENT_ERROR
            MISTAKE -> MISTAKE_ERROR
            REFRESH -> REFRESH_ERROR
            else -> this
        }

    companion object {
        fun getById(id: Int): MemorizingIdiomType? {
            // Linear search that returns null for an unknown id such as 8.
            return entries.firstOrNull { it.id == id }
        }
    }
}
