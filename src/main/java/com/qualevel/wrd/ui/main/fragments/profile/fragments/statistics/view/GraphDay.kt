/*
 * Holds a day number, month number and integer progress value.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.statistics.view

class GraphDay(val day: Int, val month: Int, val progress: Int)
