/*
 * Creates one AwardsViewHolder per row from the item_award layout, giving every holder the same
 * click callback. viewType is ignored, so all rows share this layout, and list handling is
 * inherited from BaseListAdapter.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.awards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qualevel.wrd.databinding.ItemAwardBinding
import com.qualevel.wrd.model.UserAward
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter

class AwardsAdapter(private val onClick: (UserAward) -> Unit) :
    BaseListAdapter<UserAward>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AwardsViewHolder =
        AwardsViewHolder(
            ItemAwardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClick = onClick
        )
}
