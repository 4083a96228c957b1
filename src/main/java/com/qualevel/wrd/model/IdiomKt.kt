@file:JvmName("IdiomKt")

package com.qualevel.wrd.model

import android.content.SharedPreferences
import com.qualevel.wrd.MyApp
import org.kodein.di.instance

/**
 * Resolved through the delegate from MyApp.kodein rather than at class load.
 */
internal val preferences: SharedPreferences by MyApp.kodein.instance()
/**
 * The EN orders list ten pack ids and start with "2660". The Other orders list nine and omit
 * "2660". Intermediate and advanced orders are identical.
 */
internal val beginnerExamPacksENOrder = listOf("2660", "2654", "2658", "2659",
            "2655", "2656", "2648", "2649",
            "2650", "2651")
internal val intermediateExamPacksENOrder = listOf("2660", "2655", "2659", "2658",
            "2656", "2654", "2650", "2651",
            "2648", "2649")
internal val advancedExamPacksENOrder = listOf("2660", "2655", "2659", "2658",
            "2656", "2654", "2650", "2651",
            "2648", "2649")
internal val beginnerExamPacksOtherOrder = listOf("2658", "2654", "2659", "2655",
            "2656", "2648", "2649", "2650",
            "2651")
internal val intermediateExamPacksOtherOrder = listOf("2659", "2655", "2658", "2656",
            "2654", "2650", "2651", "2648",
            "2649")
internal val advancedExamPacksOtherOrder = listOf("2659", "2655", "2658", "2656",
            "2654", "2650", "2651", "2648",
            "2649")
