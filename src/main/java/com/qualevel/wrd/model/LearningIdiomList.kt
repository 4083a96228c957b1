/*
 * Holds three idiom lists: learned now, queued, and from wordpacks.
 */
package com.qualevel.wrd.model

class LearningIdiomList(
    val learningNow: List<Idiom>,
    val learningQueue: List<Idiom>,
    val learningWordpacks: List<Idiom>
)
