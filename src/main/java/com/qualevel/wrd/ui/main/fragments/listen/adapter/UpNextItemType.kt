/*
 * Fixed catalogue of up-next categories; each constant bundles a numeric id with icon, title and
 * two colour resources, plus optional empty-state icon and subtitle used when a row is locked.
 */
package com.qualevel.wrd.ui.main.fragments.listen.adapter

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.qualevel.wrd.R

/**
 * id feeds UpNextAdapter.getItemId; the empty-state fields default to 0, which UpNextViewHolder
 * reads as no subtitle.
 */
enum class UpNextItemType(
    val id: Int,
    @DrawableRes val iconId: Int,
    @StringRes val nameId: Int,
    @ColorRes val bgColorId: Int,
    @ColorRes val accentColorId: Int,
    @DrawableRes val emptyIconId: Int = 0,
    @StringRes val emptySubtitleId: Int = 0
) {
    LEARNED(0, R.drawable.ic_listen_learned, R.string.listen_mode_learned, R.color.bg_up_next_learned, R.color.accent_up_next_learned, R.drawable.ic_listen_learned_empty, R.string.listen_mode_learned_not_enough_words),
    FAVORITES(1, R.drawable.ic_listen_favorites, R.string.listen_mode_favorites, R.color.bg_up_next_favorites, R.color.accent_up_next_favorites, R.drawable.ic_listen_favorites_empty, R.string.listen_favourite_not_enough_words),
    /**
     * No empty-state resources from here down, so these categories show a blank subtitle when
     * locked.
     */
    LAST_WEEK(2, R.drawable.ic_listen_last_week, R.string.listen_mode_last_week, R.color.bg_up_next_last_week, R.color.accent_up_next_last_week),
    LAST_MONTH(3, R.drawable.ic_listen_last_month, R.string.listen_mode_last_month, R.color.bg_up_next_last_month, R.color.accent_up_next_last_month),
    LAST_30(4, R.drawable.ic_listen_last_30, R.string.listen_mode_last_thirty, R.color.bg_up_next_last_30, R.color.accent_up_next_last_30),
    LAST_50(5, R.drawable.ic_listen_last_50, R.string.listen_mode_last_fifty, R.color.bg_up_next_last_50, R.color.accent_up_next_last_50)
}
