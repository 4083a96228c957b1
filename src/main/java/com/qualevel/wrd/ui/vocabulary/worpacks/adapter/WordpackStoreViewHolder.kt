/*
 * Binds one store row for a word pack: title, word count, price, day or night colours, learning
 * progress and a status area chosen by the pack's state. bind only acts on Pack items whose group
 * is a WordPack; any other item leaves the row as it was. The icon is rendered on the IO
 * dispatcher in a job launched on the shared coroutine scope, and recycle cancels that job. Each
 * state switches the button, price and arrow views on or off, so a reused row shows only what the
 * current state needs.
 */
package com.qualevel.wrd.ui.vocabulary.worpacks.adapter

import android.graphics.drawable.GradientDrawable
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ItemStorePackBinding
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.model.GroupListItemState
import com.qualevel.wrd.model.WordPack
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder
import com.qualevel.wrd.utils.extensions.addScaleOnHold
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.getBitmapPdf
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.toStringWords
import com.qualevel.wrd.utils.extensions.visible
import com.qualevel.wrd.utils.log.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class WordpackStoreViewHolder(
    private val binding: ItemStorePackBinding,
    private val onClick: (WordPack) -> Unit,
    private val nightMode: Boolean,
    private val coroutineScope: CoroutineScope
) : BaseViewHolder<WordpackStoreItem>(binding.root) {

    /**
     * Holds the most recent icon load so that recycle can cancel it.
     */
    private var iconJob: Job? = null

    init {
        itemView.addScaleOnHold()
    }

    override fun bind(model: WordpackStoreItem) {
        when (model) {
            is WordpackStoreItem.Pack -> {
                // A Pack with a null pack returns early, leaving the row as last bound.
                val pack = model.pack ?: return
                (pack.group as? WordPack)?.let { wordPack ->

                    val completion =
                        (wordPack.learnedCount.toFloat() / wordPack.idiomCount.toFloat())

                    loadIcon(wordPack.icon)
                    setTextViews(wordPack.name, wordPack.price, wordPack.idiomCount)
                    initBg(
                        wordPack.accentColorDay,
                        wordPack.bgColorDay,
                        wordPack.accentColorNight,
                        wordPack.bgColorNight
                    )

                    // PLAY and AUTOPLAY rows skip the progress update. completion is learnedCount
                    // over idiomCount as floats, so 30 learned of 120 gives 0.25; with idiomCount
                    // 0, float division gives NaN or Infinity instead of throwing.
                    if (pack.state != GroupListItemState.PLAY && pack.state != GroupListItemState.AUTOPLAY) {
                        setProgress(completion, wordPack.accentColorDay, wordPack.accentColorNight)
                    }
                    initClickListener(wordPack)
                    initPackStatus(pack)
                }
            }

            else -> {}
        }
    }

    private fun loadIcon(iconName: String?) {
        iconName?.let {
            // The PDF render runs on IO, and the bitmap is set on Main because views must be
            // touched on the main thread.
            iconJob = coroutineScope.async {
                withContext(Dispatchers.IO) {
                    try {
                        val bitmap = getBitmapPdf(it, binding.vIvIcon)
                        withContext(Dispatchers.Main) {
                            binding.vIvIcon.setImageBitmap(bitmap)
                        }
                    } catch (e: CancellationException) {
                        // Rethrowing cancellation lets recycle's cancel end the coroutine;
                        // otherwise the generic catch would treat it as a failed load and clear
                        // the image.
                        throw e
                    } catch (e: Exception) {
                        // A missing or unreadable icon file clears the image so the previous pack's
                        // icon is not left showing.
                        Logger.i(it)
                        withContext(Dispatchers.Main) {
                            binding.vIvIcon.setImageDrawable(null)
                        }
                    }
                }
            }
        }
    }

    private fun setTextViews(packName: String, price: Int, wordCount: Int) {
        binding.vTvTitle.text = packName
        binding.vTvSubtitle.text = wordCount.toStringWords(context)
        binding.vTvPackPrice.text = price.toString()
    }

    private fun initBg(
        accentColorDay: Int,
        bgColorDay: Int,
        accentColorNight: Int,
        bgColorNight: Int,
    ) = if (nightMode) {
        // nightMode is fixed at construction, so every row from this holder uses the same palette.
        setColors(accentColorNight, bgColorNight)
    } else {
        setColors(accentColorDay, bgColorDay)
    }

    private fun setColors(accentColor: Int, bgColor: Int) {
        binding.vCvRoot.setBackgroundColor(bgColor)
        // mutate gives each drawable its own state, so a tint does not spread to other views
        // sharing the same drawable resource. The unavailable background only gets its 1.5 dp
        // accent stroke when it is a GradientDrawable.
        binding.vBgButton.background.mutate().setTint(accentColor)
        binding.vBgAvailable.background.mutate().setTint(accentColor)

        (binding.vBgUnavailable.background.mutate() as? GradientDrawable)?.setStroke(
            1.5f.dpToPx(),
            accentColor
        )
    }

    private fun setProgress(progress: Float, accentColorDay: Int, accentColorNight: Int) {
        binding.vProgress.setData(progress, if (nightMode) accentColorNight else accentColorDay)
    }

    private fun initPackStatus(pack: GroupListItem) {
        // 0 means no icon was chosen, so the button image is only replaced for PLAY, AUTOPLAY and
        // LEARNED.
        var icon = 0
        when (pack.state) {
            GroupListItemState.PLAY -> {
                hidePackPrice()
                icon = R.drawable.ic_play
            }
            GroupListItemState.AUTOPLAY -> {
                hidePackPrice()
                icon = R.drawable.ic_autoplay
            }
            GroupListItemState.LEARNED -> {
                hidePackPrice()
                icon = R.drawable.ic_exam_pack_checkmark
            }
            GroupListItemState.OPEN -> {
                hidePriceAndButton()
            }
            else -> {
                showPackPrice()

                // Only PURCHASABLE_ENOUGH_GEMS gets the filled background with white price text;
                // every other remaining state gets the outlined background and dimmer text.
                if (pack.state == GroupListItemState.PURCHASABLE_ENOUGH_GEMS) {
                    visible(binding.vBgAvailable)
                    gone(binding.vBgUnavailable)
                    binding.vTvPackPrice.setTextColor(context.getColor(R.color.white))
                } else {
                    gone(binding.vBgAvailable)
                    visible(binding.vBgUnavailable)
                    binding.vTvPackPrice.setTextColor(context.getColor(R.color.black_40_white_60))
                }
            }
        }

        if (icon != 0) {
            binding.vIvButton.setImageResource(icon)
        }
    }

    /**
     * Shows the button and arrow and hides the price; showPackPrice does the reverse, and
     * hidePriceAndButton leaves only the arrow.
     */
    private fun hidePackPrice() {
        visible(binding.vFlButton)
        gone(binding.vFlPackPrice)
        visible(binding.vIvArrow)
    }

    private fun showPackPrice() {
        gone(binding.vFlButton)
        gone(binding.vIvArrow)
        visible(binding.vFlPackPrice)
    }

    private fun hidePriceAndButton() {
        gone(binding.vFlButton)
        gone(binding.vFlPackPrice)
        visible(binding.vIvArrow)
    }

    private fun initClickListener(pack: WordPack) {
        // The listener is set again on each bind, so a click reports the pack currently shown.
        setSafeOnClickListener {
            onClick.invoke(pack)
        }
    }

    override fun recycle() {
        super.recycle()
        // Stops an icon load still running for the previous pack.
        iconJob?.cancel()
    }
}
