/*
 * Renders one up-next category row. bind wires the click, then picks icon, subtitle and button
 * from the id count, then applies colours. More than four ids give the category icon, a
 * spelled-out count and a play or autoplay button; four or fewer give the empty-state icon and
 * subtitle with a lock button. Night mode swaps the per-category colours for two fixed fog shades.
 */
package com.qualevel.wrd.ui.main.fragments.listen.adapter

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ItemUpNextBinding
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder
import com.qualevel.wrd.utils.extensions.addScaleOnHold
import com.qualevel.wrd.utils.extensions.toStringWords
import com.qualevel.wrd.utils.extensions.visible

class UpNextViewHolder(
    private val binding: ItemUpNextBinding,
    private val nightMode: Boolean,
    private val onClick: (UpNextItemType) -> Unit,
) : BaseViewHolder<UpNextItem>(binding.root) {

    /**
     * Runs once per holder rather than per bind, so the hold effect is not stacked when the view
     * is reused.
     */
    init {
        itemView.addScaleOnHold()
    }

    override fun bind(model: UpNextItem) {
        initOnClickListener(model.itemType)
        initStatus(model)
        initNightMode(model.itemType.accentColorId, model.itemType.bgColorId)
    }

    private fun initOnClickListener(itemType: UpNextItemType) {
        // Reset on each bind so a recycled holder reports the category it currently shows.
        setSafeOnClickListener {
            onClick.invoke(itemType)
        }
    }

    private fun initStatus(model: UpNextItem) {
        binding.vTvTitle.setText(model.itemType.nameId)

        // Five ids is the minimum for the playable state; a list of exactly four falls to the
        // locked branch.
        if (model.items.size > 4) {
            setStatus(
                icon = model.itemType.iconId,
                subtitle = model.items.size.toStringWords(context),
                button = if (model.isAutoplay) R.drawable.ic_autoplay else R.drawable.ic_play,
            )
        } else {
            setStatus(
                icon = model.itemType.emptyIconId,
                subtitle = if (model.itemType.emptySubtitleId == 0) "" else context.getString(model.itemType.emptySubtitleId),
                button = R.drawable.ic_exam_pack_lock
            )
        }
    }

    private fun setStatus(@DrawableRes icon: Int, subtitle: String, @DrawableRes button: Int) {
        binding.vIvIcon.setImageResource(icon)
        binding.vTvSubtitle.text = subtitle
        binding.vIvButton.setImageResource(button)
    }

    private fun initNightMode(@ColorRes accentColorDay: Int, @ColorRes bgColorDay: Int) {
        if (nightMode) {
            setColors(getColor(R.color.fog_700), getColor(R.color.fog_800))
        } else {
            setColors(getColor(accentColorDay), getColor(bgColorDay))
        }
    }

    private fun setColors(@ColorInt accentColor: Int, @ColorInt bgColor: Int) {
        // mutate gives this row's drawable its own state, so tinting it does not recolour other
        // rows sharing the same background resource.
        binding.vClRoot.background.mutate().setTint(bgColor)
        binding.vBgArrow.visible()
        binding.vBgArrow.background.mutate().setTint(accentColor)
    }
}
