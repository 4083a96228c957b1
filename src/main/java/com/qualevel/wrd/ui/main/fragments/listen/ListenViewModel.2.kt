package com.qualevel.wrd.ui.main.fragments.listen

private const val DAY_MILLS = 86400000L

private const val WEEK_MILLS = DAY_MILLS * 7

/**
 * A month is a fixed 30 days here: 86,400,000 × 30 = 2,592,000,000 ms.
 */
private const val MONTH_MILLS = DAY_MILLS * 30
