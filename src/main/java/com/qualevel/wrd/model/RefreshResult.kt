/*
 * Reports a refresh's progress counts, its gem count and whether it finished.
 */
package com.qualevel.wrd.model

class RefreshResult(
    val isFinished: Boolean,
    val refreshedCount: Int,
    val totalCount: Int,
    val gemsCount: Int
)
