/*
 * Binds one word pack row: title and counts, a PDF-rendered icon loaded on the IO dispatcher, day
 * or night colors, and a status area that shows either an action button or a price. bind does
 * nothing for items whose group is not a WordPack. Each bind cancels the row's previous icon load
 * before starting a new one, so recycled rows keep at most one pending load.
 */
package com.qualevel.wrd.ui.main.fragments.learn.adapter.wordpack

import android.graphics.drawable.GradientDrawable
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ItemWordpackSmallBinding
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.model.GroupListItemState
import com.qualevel.wrd.model.WordPack
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder
import com.qualevel.wrd.utils.extensions.addScaleOnHold
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.visible
import com.qualevel.wrd.utils.extensions.getBitmapPdf
import com.qualevel.wrd.utils.extensions.toStringWords
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WordpackViewHolder(
    val binding: ItemWordpackSmallBinding,
    private val onClick: (WordPack) -> Unit,
    private val nightMode: Boolean,
    private val coroutineScope: CoroutineScope
) : BaseViewHolder<GroupListItem>(binding.root) {

    /**
     * Latest icon load for this row, kept so the next bind can cancel it.
     */
    private var iconJob: Job? = null

    init {
        itemView.addScaleOnHold()
    }

    override fun bind(model: GroupListItem) {
        // A non-WordPack group returns early and leaves the row showing its previous content.
        val pack = model.group as? WordPack ?: return
        loadIcon(pack.icon)
        setTextViews(pack.name, pack.price, pack.idiomCount)
        initClickListener(pack)
        initNightMode(pack.accentColorDay, pack.bgColorDay)
        initPackStatus(model)
    }

    // Renders the icon off the main thread; a missing icon file clears the image.
    private fun loadIcon(iconName: String) {
        // withContext checks for cancellation, so a cancelled earlier load never reaches
        // setImageBitmap and cannot overwrite the icon of the newly bound pack.
        iconJob?.cancel()
        iconJob = coroutineScope.launch(Dispatchers.IO) {
            try {
                val bitmap = getBitmapPdf(iconName, binding.vIvIcon)
                withContext(Dispatchers.Main) {
                    binding.vIvIcon.setImageBitmap(bitmap)
                }
            }  catch (fileNotFound: FileNotFoundException) {
                withContext(Dispatchers.Main) {
                    binding.vIvIcon.setImageDrawable(null)
                }
            }
        }
    }

    private fun setTextViews(packName: String, price: Int, wordCount: Int) {
        binding.vTvTitle.text = packName
        binding.vTvSubtitle.text = wordCount.toStringWords(context)
        binding.vTvPackPrice.text = price.toString()
    }

    private fun initClickListener(model: WordPack) {
        setSafeOnClickListener { onClick(model) }
    }

    private fun initNightMode(accentColorDay: Int, bgColorDay: Int) {
        // In night mode, the pack's day colors are ignored and fixed fog shades are used for both
        // accent and background.
        if (nightMode) {
            setColors(getColor(R.color.fog_700), getColor(R.color.fog_800))
        } else {
            setColors(accentColorDay, bgColorDay)
        }
    }

    private fun setColors(accentColor: Int, bgColor: Int) {
        binding.vRoot.setCardBackgroundColor(bgColor)
        // mutate() gives this row its own drawable state, so tinting it does not recolor other
        // rows built from the same resource. The unavailable background gets a 1.5 dp stroke only
        // if it is a GradientDrawable.
        binding.vBgButton.background.mutate().setTint(accentColor)
        binding.vBgAvailable.background.mutate().setTint(accentColor)
        (binding.vBgUnavailable.background.mutate() as? GradientDrawable)?.setStroke(dpToPx(1.5f), accentColor)
    }

    private fun initPackStatus(model: GroupListItem) {
        // PLAY, AUTOPLAY and OPEN show the button with their own icon. Every other state shows the
        // price and yields null.
        val icon =
            when (model.state) {
                GroupListItemState.PLAY -> {
                    hidePackPrice()
                    R.drawable.ic_play
                }
                GroupListItemState.AUTOPLAY -> {
                    hidePackPrice()
                    R.drawable.ic_autoplay
                }
                GroupListItemState.OPEN -> {
                    hidePackPrice()
                    R.drawable.ic_exam_pack_arrow
                }
                else -> {
                    showPackPrice()
                    // With enough gems, the filled background and white text are shown. Any other
                    // state shows the outlined background with dimmer text.
                    if (model.state == GroupListItemState.PURCHASABLE_ENOUGH_GEMS) {
                        binding.vBgAvailable.visible()
                        binding.vBgUnavailable.gone()
                        binding.vTvPackPrice.setTextColor(context.getColor(R.color.white))
                    } else {
                        binding.vBgAvailable.gone()
                        binding.vBgUnavailable.visible()
                        binding.vTvPackPrice.setTextColor(context.getColor(R.color.black_white_50))
                    }
                    null
                }
            }
        // A null icon leaves the old image in place; it is hidden by showPackPrice.
        icon?.let { binding.vIvButton.setImageResource(it) }
    }

    /**
     * hidePackPrice and showPackPrice set the same three views in opposite ways, so each state
     * resets all of them on a recycled row.
     */
    private fun hidePackPrice() {
        binding.vBgButton.visible()
        binding.vIvButton.visible()
        binding.vFlPackPrice.gone()
    }

    private fun showPackPrice() {
        binding.vBgButton.gone()
        binding.vIvButton.gone()
        binding.vFlPackPrice.visible()
    }
}
