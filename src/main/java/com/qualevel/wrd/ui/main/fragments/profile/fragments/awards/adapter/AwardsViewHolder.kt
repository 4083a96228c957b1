/*
 * Fills one award row. The icon is chosen by multiplier, and the row shows the name resource,
 * progress within the current step, and a level label. A maxLevel of -1 skips the capped branches.
 * Otherwise, progress is counter modulo step: with step 10 and counter 23, progress is 3, the bar
 * is at 30 and the text gets 3 and 10. At or above a real cap, progress equals step and the bar
 * shows 100.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.awards.adapter

import com.bumptech.glide.Glide
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ItemAwardBinding
import com.qualevel.wrd.model.UserAward
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.visible

class AwardsViewHolder(
    private val binding: ItemAwardBinding,
    private val onClick: (item: UserAward) -> Unit
) :
    BaseViewHolder<UserAward>(binding.root) {

    override fun bind(model: UserAward) {

        initIcon(model.award.lockedIconId, model.award.unlockedIconId, model.multiplier)

        binding.vTvName.setText(model.award.nameId)

        val progress = if (model.multiplier >= model.award.maxLevel && model.award.maxLevel != -1) {
            model.award.step
        } else {
            model.counter % model.award.step
        }

        val progressInInt =
            if (model.multiplier >= model.award.maxLevel && model.award.maxLevel != -1) {
                100
            } else {
                ((progress.toDouble() / model.award.step.toDouble()) * 100).toInt()
            }

        binding.vPbProgress.progress = progressInInt

        binding.vTvProgress.text =
            context.getString(R.string.award_counter_of, progress, model.award.step)

        // Clamped to maxLevel. With multiplier 4 and maxLevel 3 the label shows 3. With maxLevel
        // -1 the result is -1, so the label is hidden.
        setAwardLevel(Math.min(model.multiplier, model.award.maxLevel))

        setSafeOnClickListener { onClick(model) }
    }

    private fun initIcon(iconLocked: Int, iconUnlocked: Int, level: Int) {
        // Any level above zero shows the unlocked icon.
        Glide.with(context).load(if (level > 0) iconUnlocked else iconLocked).into(binding.vIvIcon)
    }

    private fun setAwardLevel(level: Int) {
        // Levels 0 and 1, and the -1 of an uncapped award, hide the label.
        if (level <= 1) {
            binding.vTvLevel.gone()
        } else {
            binding.vTvLevel.visible()
            binding.vTvLevel.text = context.getString(R.string.award_level, level)
        }
    }
}
