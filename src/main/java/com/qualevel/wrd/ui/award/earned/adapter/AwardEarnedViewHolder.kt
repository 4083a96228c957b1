/*
 * Builds an award page's view tree once, when the holder is created. Each bind then only swaps the
 * image and the two texts, so a recycled holder never adds views a second time.
 */
package com.qualevel.wrd.ui.award.earned.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ItemAwardEarnedBinding
import com.qualevel.wrd.model.UserAward
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder
import com.qualevel.wrd.utils.extensions.dpToPx

/**
 * item_award_earned holds only its root, so the page's views are added here: the unlocked icon,
 * the award's name and the text saying what earned it, centred.
 */
class AwardEarnedViewHolder(binding: ItemAwardEarnedBinding) : BaseViewHolder<UserAward>(binding.root) {

    private val vIvIcon = ImageView(context)
    /**
     * TextView.textSize is in sp, so these sizes follow the user's font scale, unlike the dp
     * margins and icon size.
     */
    private val vTvName = TextView(context).apply {
        textSize = 24f
        gravity = Gravity.CENTER
        setTextColor(getColor(R.color.fog_900_100))
    }
    private val vTvDescription = TextView(context).apply {
        textSize = 16f
        gravity = Gravity.CENTER
        setTextColor(getColor(R.color.fog_500))
    }

    /**
     * The column stacks a 160dp icon, then the name 24dp below it, then the description 8dp below
     * that, with 24dp side padding. It is only as tall as its content and centred in the root. The
     * root must be a ViewGroup for the cast, and the FrameLayout params suit a FrameLayout root.
     */
    init {
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(24.dpToPx(), 0, 24.dpToPx(), 0)
            addView(vIvIcon, LinearLayout.LayoutParams(160.dpToPx(), 160.dpToPx()))
            addView(vTvName, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { topMargin = 24.dpToPx() })
            addView(vTvDescription, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { topMargin = 8.dpToPx() })
        }
        (binding.root as ViewGroup).addView(
            column,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
    }

    /**
     * All three values come as resource ids from the award, so the page for a given award is
     * always the same.
     */
    override fun bind(model: UserAward) {
        vIvIcon.setImageResource(model.award.unlockedIconId)
        vTvName.setText(model.award.nameId)
        vTvDescription.setText(model.award.earnedDescriptionId)
    }
}
