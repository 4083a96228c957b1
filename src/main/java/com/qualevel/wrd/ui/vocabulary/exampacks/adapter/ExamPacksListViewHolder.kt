/*
 * Binds one exam-pack row of a list. It takes a GroupListItem, ignores it unless its group is a
 * WordPack, and fills the title, word count, day or night colours, progress bar and status button
 * from the pack and the item's state. The icon is rendered in a coroutine on the injected scope,
 * and the job is kept so that recycle can cancel it. Clicks hand the bound pack back through
 * onClick.
 */
package com.qualevel.wrd.ui.vocabulary.exampacks.adapter

import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ItemExamPackListBinding
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.model.GroupListItemState
import com.qualevel.wrd.model.WordPack
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder
import com.qualevel.wrd.utils.Config
import com.qualevel.wrd.utils.extensions.addScaleOnHold
import com.qualevel.wrd.utils.extensions.getBitmapPdf
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.toStringWords
import com.qualevel.wrd.utils.extensions.visible
import com.qualevel.wrd.utils.log.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ExamPacksListViewHolder(
    private val binding: ItemExamPackListBinding,
    private val onClick: (WordPack) -> Unit,
    private val nightMode: Boolean,
    private val coroutineScope: CoroutineScope
) : BaseViewHolder<GroupListItem>(binding.root) {
    /**
     * Latest icon-loading job, set by loadIcon and cancelled in recycle so a late result is not
     * drawn onto a reused view.
     */
    private var iconJob: Job? = null

    init {
        addScaleOnHold(itemView)
    }

    override fun bind(model: GroupListItem) {
        val pack = (model.group as? WordPack) ?: return
        // Float division, so 15 learned of 60 gives 0.25; an idiomCount of 0 yields NaN or
        // infinity rather than an exception.
        val packProgress = pack.learnedCount.toFloat() / pack.idiomCount
        // An entry in Config.predefinedCounts for this pack id takes priority over idiomCount as
        // the shown word count.
        val count = Config.predefinedCounts.getOrDefault(pack.id, pack.idiomCount)
        loadIcon(pack.icon)
        setTextViews(pack.name, count)
        initBg(pack.accentColorDay, pack.bgColorDay, pack.accentColorNight, pack.bgColorNight)
        // The progress bar is updated only when the item is not in the PLAY or AUTOPLAY state.
        if (model.state != GroupListItemState.PLAY && model.state != GroupListItemState.AUTOPLAY) {
            setProgress(packProgress, pack.accentColorDay, pack.accentColorNight)
        }
        initPackStatus(model)
        initClickListener(pack)
    }

    private fun loadIcon(iconName: String?) {
        if (iconName != null) {
            iconJob = coroutineScope.async {
                // Reading and rendering the icon file runs on the IO dispatcher, and only
                // setImageBitmap switches back to Main, since views must be touched on the main
                // thread.
                withContext(Dispatchers.IO) {
                    try {
                        val bitmap = getBitmapPdf(iconName, binding.vIvIcon)
                        withContext(Dispatchers.Main) { binding.vIvIcon.setImageBitmap(bitmap) }

                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Logger.i(iconName)
                        // Clears the image so a reused view does not keep the previous pack's icon
                        // when the file is missing or unreadable.
                        withContext(Dispatchers.Main) { null.also(binding.vIvIcon::setImageDrawable) }
                    }
                }
            }
        }
    }

    private fun setTextViews(packName: String?, wordCount: Int) {
        binding.vTvTitle.text = packName
        binding.vTvSubtitle.text = toStringWords(wordCount, context)
    }

    private fun initBg(colorDay: Int, bgDay: Int, colorNight: Int, bgNight: Int) {
        if (nightMode) setColors(colorNight, bgNight)
        else setColors(colorDay, bgDay)
    }

    private fun setColors(accentColor: Int, bgColor: Int) {
        binding.vCvRoot.setCardBackgroundColor(bgColor)
        // mutate gives this view its own drawable state, so tinting one row's button does not tint
        // other views sharing the same drawable.
        binding.vBgButton.background.mutate().setTint(accentColor)
    }

    private fun setProgress(progress: Float, accentDay: Int, accentNight: Int) {
        val color = if (nightMode) accentNight else accentDay
        binding.vProgress.setData(progress, color)
    }

    private fun initPackStatus(model: GroupListItem) {
        // OPEN hides the button entirely, and any state not listed here falls through to the lock
        // icon.
        val res = when(model.state) {
            GroupListItemState.OPEN -> null
            GroupListItemState.PLAY -> R.drawable.ic_play
            GroupListItemState.LEARNED -> R.drawable.ic_exam_pack_checkmark
            GroupListItemState.AUTOPLAY -> R.drawable.ic_autoplay
            else -> R.drawable.ic_exam_pack_lock
        }

        if (res != null) {
            binding.vFlButton.visible()
            binding.vIvButton.setImageResource(res)
        } else {
            binding.vFlButton.gone()
        }
    }

    private fun initClickListener(model: WordPack) {
        // The listener captures the pack from this bind, so each rebind replaces it with one for
        // the new pack.
        setSafeOnClickListener {
            onClick(model)
        }
    }

    override fun recycle() {
        super.recycle()
        iconJob?.cancel()
    }
}
