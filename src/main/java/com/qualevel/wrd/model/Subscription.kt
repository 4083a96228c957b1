/*
 * Lists the subscription plans. Each plan has a package identifier string and Android string
 * resource ids for its title, trial duration, and offer texts. A zero resource id, as on WEEK,
 * marks a plan with no trial. trialDuration is a plain count shown alongside the trialDurationId
 * unit string. currentList picks the plans that are offered.
 */
package com.qualevel.wrd.model

import com.qualevel.wrd.R

enum class Subscription(
    val identifier: String,
    val titleId: Int,
    val trialDurationId: Int,
    val trialDuration: Int,
    val trialSelectorOfferId: Int,
    val trialOfferId: Int,
    val offerId: Int
) {
    /**
     * The backslash escapes the dollar sign, so the identifier begins with a literal '$' and not a
     * string template.
     */
    WEEK("\$rc_weekly",
        R.string.package_weekly_title,
        0,
        0,
        0,
        R.string.new_account_offer_week,
        R.string.new_account_offer_week
    ),
    MONTH(
        "\$rc_monthly",
        R.string.package_monthly_title,
        R.string.days_couple,
        3,
        R.string.new_account_offer_trial_month,
        R.string.new_account_main_screen_offer_trial_month,
        R.string.new_account_offer_month
    ),
    QUARTER(
        "\$rc_three_month",
        R.string.package_quarterly_title,
        R.string.duration_week,
        1,
        R.string.new_account_offer_trial_quarter,
        R.string.new_account_main_screen_offer_trial_quarter,
        R.string.new_account_offer_quarter
    ),
    SIX_MONTH(
        "\$rc_six_month",
        R.string.package_semiannually_title,
        R.string.duration_week,
        1,
        R.string.new_account_offer_trial_half_year,
        R.string.new_account_main_screen_offer_trial_half_year,
        R.string.new_account_offer_half_year
    ),
    YEAR(
        "\$rc_six_month",
        R.string.package_annually_title,
        R.string.duration_week,
        1,
        R.string.new_account_offer_trial_year,
        R.string.new_account_main_screen_offer_trial_year,
        R.string.new_account_offer_year
    );

    companion object {
        /**
         * Only these three plans are in the list, so WEEK and YEAR are left out of anything built
         * from it.
         */
        val currentList = listOf(MONTH, QUARTER, SIX_MONTH)
    }
}
