/*
 * Immutable holder of skippedSession, unusedForMem and langLevel, compared by value.
 */
package com.qualevel.wrd.local

data class IKnowInfo(
    val skippedSession: Int,
    val unusedForMem: Int,
    val langLevel: Int
)
