/*
 * Defines the sort orders offered for idiom and group lists, each with a label string and an icon,
 * and applies the chosen order to a list. The alphabetic orders compare lowercased text, so letter
 * case never affects the result.
 */
package com.qualevel.wrd.ui.vocabulary.baseidiomslist

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.qualevel.wrd.R
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.model.Idiom
import java.io.Serializable

enum class SortOrder(@StringRes val nameId: Int, @DrawableRes val iconId: Int) : Serializable {
    DEFAULT(R.string.sorting_default, R.drawable.ic_sort_asc),
    A_TO_Z(R.string.sorting_alphabetic_asc, R.drawable.ic_sort_asc),
    Z_TO_A(R.string.sorting_alphabetic_dsc, R.drawable.ic_sort_desc),
    EARLIEST(R.string.sorting_dateAdded_earliest, R.drawable.ic_sort_asc),
    LATEST(R.string.sorting_dateAdded_latest, R.drawable.ic_sort_desc);

    fun sortIdioms(list: List<Idiom>): List<Idiom> {
        return when (this) {
            DEFAULT,
            EARLIEST -> TODO()
            LATEST -> TODO()
            // Idioms with a null targetWord or spelling give a null key, which sortedBy puts
            // before any string; Z_TO_A therefore puts them last.
            A_TO_Z -> list.sortedBy { it.targetWord?.spelling?.lowercase() }
            Z_TO_A -> list.sortedByDescending { it.targetWord?.spelling?.lowercase() }
        }
    }

    fun sortTagsItems(list: List<GroupListItem>): List<GroupListItem> {
        return when (this) {
            DEFAULT,
            EARLIEST -> TODO()
            LATEST -> TODO()
            // Names with equal lowercased text keep their input order, since the sort is stable.
            A_TO_Z -> list.sortedBy { it.group.name.lowercase() }
            Z_TO_A -> list.sortedByDescending { it.group.name.lowercase() }
        }
    }
}
