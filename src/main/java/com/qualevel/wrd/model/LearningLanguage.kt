/*
 * Immutable pairing of target and base languages with level, progress and learned count.
 */
package com.qualevel.wrd.model

class LearningLanguage (
    val targetLanguage: Language,
    val baseLanguage: Language,
    val level: LanguageLevel,
    val progress: Float,
    val learned: Int
)
