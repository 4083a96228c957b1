/*
 * Describes one calendar month; its statistics days are assigned after construction.
 */
package com.qualevel.wrd.model

class Month(
    val shortName: String,
    val fullName: String,
    val year: Int,
    val firstDayOfWeek: Int
) {

    var days: List<StatisticsDay> = listOf()
}
