/*
 * Three learning levels, each carrying a numeric level, name and icon resources, and two exam pack
 * name lists taken from top-level values, one passed as examPacks and one as examPacksEn.
 * getByLevel maps a stored number back to a level.
 */
package com.qualevel.wrd.model

import com.qualevel.wrd.R
import java.io.Serializable

enum class LanguageLevel(
    val level: Int,
    val nameId: Int,
    val iconId: Int,
    val examPacks: List<String>,
    val examPacksEn: List<String>
) : Serializable {
    BEGINNER(
        1,
        R.string.language_level_elementary,
        R.drawable.ic_beginner,
        beginnerExamPacksOtherOrder,
        beginnerExamPacksENOrder
    ),
    INTERMEDIATE(
        2,
        R.string.language_level_intermediate,
        R.drawable.ic_intermediate,
        intermediateExamPacksOtherOrder,
        intermediateExamPacksENOrder
    ),
    ADVANCED(
        3,
        R.string.language_level_advance,
        R.drawable.ic_advanced,
        advancedExamPacksOtherOrder,
        advancedExamPacksENOrder
    );

    companion object {
        /**
         * Any number other than 1, 2 or 3, such as 0 or 4, falls back to BEGINNER, so callers
         * never receive null.
         */
        fun getByLevel(level: Int): LanguageLevel {
            return values().firstOrNull { it.level == level } ?: BEGINNER
        }
    }
}
