/*
 * Holds one memorizing run's idioms, its three item queues and the mechanic totals for progress.
 */
package com.qualevel.wrd.model

class MemorizingSession(
    val learningIdioms: List<Idiom>,
    val memorizingQueue: List<MemorizingIdiom>,
    val memsForReview: List<MemorizingIdiom>,
    val errorsQueue: List<MemorizingIdiom>,
    val totalMechanicsCount: Int,
    val finishedMechanics: Int
)
