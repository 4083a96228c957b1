/*
 * Enumerates the fifteen awards as constants. Each one bundles a numeric id, string resources for
 * its name, description and earned description, a locked and an unlocked drawable, and step and
 * maxLevel counts. The enum holds no logic and every value is fixed at declaration. It implements
 * Serializable, so an Award can be passed in serialized form.
 */
package com.qualevel.wrd.model

import com.qualevel.wrd.R
import java.io.Serializable

/**
 * Every entry below passes arguments by position: id, name, description, earned description,
 * locked icon, unlocked icon, then an optional step. No entry passes maxLevel, so it is 1 for all
 * fifteen awards.
 */
enum class Award(
        val id: Int,
        val nameId: Int,
        val descriptionId: Int,
        val earnedDescriptionId: Int,
        val lockedIconId: Int,
        val unlockedIconId: Int,
        val step: Int = 1,
        val maxLevel: Int = 1
) : Serializable {
    /**
     * Passes only six arguments, so step and maxLevel both take their default of 1.
     */
    SMALL_STEP(
            0,
            R.string.award_smallStep,
            R.string.award_description_smallStep,
            R.string.award_earned_description_smallStep,
            R.drawable.ic_small_step_locked,
            R.drawable.ic_small_step_unlocked
    ),
    HIGH_FIVE(
            1,
            R.string.award_highFive,
            R.string.award_description_highFive,
            R.string.award_earned_description_highFive,
            R.drawable.ic_high_five_locked,
            R.drawable.ic_high_five_unlocked,
            5
    ),
    STREAK_3(
            3,
            R.string.award_streak3,
            R.string.award_description_streak3,
            R.string.award_earned_description_streak,
            R.drawable.ic_streak_3_locked,
            R.drawable.ic_streak_3_unlocked,
            3
    ),
    ADDICTED(
            4,
            R.string.award_addicted,
            R.string.award_description_addicted,
            R.string.award_earned_description_addicted,
            R.drawable.ic_addicted_locked,
            R.drawable.ic_addicted_unlocked,
            5
    ),
    MARATHON(
            5,
            R.string.award_marathon,
            R.string.award_description_marathon,
            R.string.award_earned_description_marathon,
            R.drawable.ic_marathon_locked,
            R.drawable.ic_marathon_unlocked,
            10
    ),
    /**
     * Passes a step of 1, which is the same value the default would give. WELCOME_BACK, GOOD_HABIT
     * and BRAINEE do the same.
     */
    DAILY_CHALLENGE(
            6,
            R.string.award_dailyChallange,
            R.string.award_description_dailyChallange,
            R.string.award_earned_description_dailyChallange,
            R.drawable.ic_daily_challenge_locked,
            R.drawable.ic_daily_challenge_unlocked,
            1
    ),
    FIVE_DAYS_IN_ROW(
            7,
            R.string.award_fiveDaysInRow,
            R.string.award_description_fiveDaysInRow,
            R.string.award_earned_description_fiveDaysInRow,
            R.drawable.ic_5_days_in_a_row_locked,
            R.drawable.ic_5_days_in_a_row_unlocked,
            5
    ),
    TEN_DAYS_IN_ROW(
            8,
            R.string.award_tenDaysInRow,
            R.string.award_description_tenDaysInRow,
            R.string.award_earned_description_tenDaysInRow,
            R.drawable.ic_10_days_in_a_row_locked,
            R.drawable.ic_10_days_in_a_row_unlocked,
            10
    ),
    WELCOME_BACK(
            9,
            R.string.award_welcomeBack,
            R.string.award_description_welcomeBack,
            R.string.award_earned_description_welcomeBack,
            R.drawable.ic_welcome_back_locked,
            R.drawable.ic_welcome_back_unlocked,
            1
    ),
    GOOD_HABIT(
            10,
            R.string.award_goodHabit,
            R.string.award_description_goodHabit,
            R.string.award_earned_description_goodHabit,
            R.drawable.ic_good_habit_locked,
            R.drawable.ic_good_habit_unlocked,
            1
    ),
    BRAINEE(
            11,
            R.string.award_brainee,
            R.string.award_description_brainee,
            R.string.award_earned_description_brainee,
            R.drawable.ic_brainee_locked,
            R.drawable.ic_brainee_unlocked,
            1
    ),
    /**
     * The largest steps begin here: 500, then 1000 for ALMOST_NATIVE and COLLECTOR, then 100 for
     * BOOKWORM.
     */
    LEARN_500_WORDS(
            12,
            R.string.award_learn500Words,
            R.string.award_description_learn500Words,
            R.string.award_earned_description_learn500Words,
            R.drawable.ic_learn_500_words_locked,
            R.drawable.ic_learn_500_words_unlocked,
            500
    ),
    ALMOST_NATIVE(
            13,
            R.string.award_almostNative,
            R.string.award_description_almostNative,
            R.string.award_earned_description_almostNative,
            R.drawable.ic_almost_native_locked,
            R.drawable.ic_almost_native_unlocked,
            1000
    ),
    COLLECTOR(
            14,
            R.string.award_collector,
            R.string.award_description_collector,
            R.string.award_earned_description_collector,
            R.drawable.ic_collector_locked,
            R.drawable.ic_collector_unlocked,
            1000
    ),
    BOOKWORM(
            15,
            R.string.award_bookWorm,
            R.string.award_description_bookWorm,
            R.string.award_earned_description_bookWorm,
            R.drawable.ic_book_worm_locked,
            R.drawable.ic_book_worm_unlocked,
            100
    );
}
