/*
 * Fills an exam-pack card from a GroupListItem whose group is a WordPack: the title, the
 * word-count text, an icon decoded on the IO dispatcher, colors chosen by night mode and a status
 * button picked from the item state. When the group is not a WordPack, bind leaves the view
 * untouched. iconJob keeps the running icon load, so each rebind cancels it before starting a new
 * one, and a recycled row cannot receive the previous pack's bitmap late.
 */
package com.qualevel.wrd.ui.main.fragments.learn.adapter.exampack

import androidx.annotation.ColorInt
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ItemExamPackBinding
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.model.GroupListItemState
import com.qualevel.wrd.model.WordPack
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder
import com.qualevel.wrd.utils.Config
import com.qualevel.wrd.utils.extensions.addScaleOnHold
import com.qualevel.wrd.utils.extensions.getBitmapPdf
import com.qualevel.wrd.utils.extensions.toStringWords
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExamPackViewHolder(
    val binding: ItemExamPackBinding,
    private val onClick: (WordPack) -> Unit,
    private val nightMode: Boolean,
    private val coroutineScope: CoroutineScope
) : BaseViewHolder<GroupListItem>(binding.root) {

    private var iconJob: Job? = null

    init {
        itemView.addScaleOnHold()
    }

    /**
     * A count in Config.predefinedCounts under the pack id overrides idiomCount; for example, an
     * entry of 500 for id 3 shows 500 whatever idiomCount holds.
     */
    override fun bind(model: GroupListItem) {
        (model.group as? WordPack)?.let { wordPack ->
            val wordCount = Config.predefinedCounts.getOrDefault(wordPack.id, wordPack.idiomCount)
            loadIcon(wordPack.icon)
            setTextViews(wordPack.name, wordCount)
            initClickListener(wordPack)
            initNightMode(wordPack.accentColorDay, wordPack.bgColorDay)
            initPackStatus(model)
        }
    }

    private fun loadIcon(iconName: String) {
        iconJob?.cancel()
        iconJob = coroutineScope.launch(Dispatchers.IO) {
            try {
                // The bitmap is decoded off the main thread, and only the view update switches
                // back to Main.
                val bitmapPdf = getBitmapPdf(iconName, binding.vIvIcon)
                withContext(Dispatchers.Main) { binding.vIvIcon.setImageBitmap(bitmapPdf) }
            } catch (e: FileNotFoundException) {
                // When the file is missing, the image is cleared so the row does not keep the last
                // pack's icon.
                withContext(Dispatchers.Main) { binding.vIvIcon.setImageDrawable(null) }
            }
        }
    }

    private fun setTextViews(groupName: String, wordCount: Int) {
        binding.vTvTitle.text = groupName
        binding.vTvSubtitle.text = wordCount.toStringWords(context)
    }

    private fun initClickListener(model: WordPack) =
        setSafeOnClickListener {
            onClick.invoke(model)
        }

    private fun initNightMode(accentColorDay: Int, bgColorDay: Int) = when {
        // Night mode uses two fixed fog colors and ignores the pack's own day colors.
        nightMode -> setColors(getColor(R.color.fog_700), getColor(R.color.fog_800))
        else -> setColors(accentColorDay, bgColorDay)
    }

    private fun setColors(@ColorInt accentColor: Int, @ColorInt bgColor: Int) {
        binding.vRoot.setCardBackgroundColor(bgColor)
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views that share the same background resource.
        binding.vBgArrow.background.mutate().setTint(accentColor)
    }

    private fun initPackStatus(model: GroupListItem) {
        val iconRes: Int = when (model.state) {
            GroupListItemState.OPEN -> R.drawable.ic_exam_pack_arrow
            GroupListItemState.PLAY -> R.drawable.ic_play
            GroupListItemState.AUTOPLAY -> R.drawable.ic_autoplay
            else -> 0
        }

        // For any other state iconRes stays 0 and the call is skipped, so the button keeps the
        // image it already showed.
        if (iconRes != 0) binding.vIvButton.setImageResource(iconRes)
    }

}
