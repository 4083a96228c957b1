/*
 * Adapts a fixed list of UserAward into full-size pages. Each page is inflated from
 * item_award_earned and filled by AwardEarnedViewHolder.
 */
package com.qualevel.wrd.ui.award.earned.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualevel.wrd.databinding.ItemAwardEarnedBinding
import com.qualevel.wrd.model.UserAward
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter

/**
 * One ViewPager2 page per earned award.
 */
class AwardEarnedAdapter(awards: List<UserAward>) : BaseListAdapter<UserAward>(awards) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AwardEarnedViewHolder {
        // The view is not attached here because RecyclerView adds it itself. The layout params set
        // below replace the ones inflated from the XML.
        val binding = ItemAwardEarnedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // ViewPager2 pages must fill the pager.
        binding.root.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return AwardEarnedViewHolder(binding)
    }
}
