/*
 * Formats a count as the number followed by a plural word form picked from its last one or two
 * digits, joined through the two_strings resource.
 */
package com.qualevel.wrd.utils.extensions

import android.content.Context
import com.qualevel.wrd.R

fun Int.toStringWords(context: Context): String {
    val value: String = toString()
    // Plural form: 11..20 always take "many", otherwise the last digit decides
    val lastTwo = this % 100
    val last = this % 10
    // For 112, lastTwo is 12, so many; for 122, last is 2, so couple; for 21, one; negatives keep
    // their sign under %, so they fall to many.
    val word = when {
        lastTwo in 11..20 -> R.string.words_number_many
        last == 1 -> R.string.words_number_one
        last in 2..4 -> R.string.words_number_couple
        else -> R.string.words_number_many
    }
    return context.getString(
        R.string.two_strings, value,
        context.getString(word)
    )
}

@JvmName("toStringWordsOf") fun toStringWords(count: Int, context: Context) = count.toStringWords(context)
