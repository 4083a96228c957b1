/*
 * Binds one GroupListItem row: name and count text, a click handler, a play/autoplay button or
 * arrow, and a progress icon tinted with the day or night colour. The icon uses a bitmap cached on
 * the WordGroup when present. Otherwise a PDF icon is rendered on Dispatchers.Default, stored on
 * the model for later binds, and applied on the main thread. recycle cancels that pending render.
 */
package com.qualevel.wrd.ui.vocabulary.hashtags.tags.adapter

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ItemHashtagBinding
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.model.GroupListItemState
import com.qualevel.wrd.model.WordGroup
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.getBitmapPdf
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.toStringWords
import com.qualevel.wrd.utils.extensions.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException
import android.graphics.Bitmap

class HashtagsViewHolder(
    private val binding: ItemHashtagBinding,
    private val coroutineScope: CoroutineScope,
    private val nightMode: Boolean,
    private val onClick: (id: String, tagName: String, size: Int, isFinished: Boolean) -> Unit
) : BaseViewHolder<GroupListItem>(binding.root) {

    /**
     * Icon edge in pixels, computed once per holder from 38 dp and used both for PDF rendering and
     * for scaling the placeholder.
     */
    val iconSize = dpToPx(38)
    /**
     * Latest PDF render coroutine, kept so recycle can cancel it; null until a render starts.
     */
    private var iconJob: Job? = null

    override fun bind(model: GroupListItem) {
        val tag = model.group
        initTextFields(tag.name, tag.idiomCount)
        // isFinished is true when every idiom is learned, so a group with both counts at 0 also
        // reports finished.
        initClickListener(tag.id, tag.name, tag.idiomCount, tag.idiomCount == tag.learnedCount)
        initTagState(model.state)
        initIcon(tag)
    }

    private fun initIcon(tag: WordGroup) {
        if (nightMode) {
            setIcon(tag, tag.bgColorNight)
        } else {
            setIcon(tag, tag.bgColorDay)
        }
    }

    private fun initTagState(state: GroupListItemState) {
        // Only PLAY and AUTOPLAY get a button image; any other state maps to 0, which hides the
        // button and shows the arrow instead.
        val stateId = when (state) {
            GroupListItemState.PLAY -> R.drawable.ic_play
            GroupListItemState.AUTOPLAY -> R.drawable.ic_autoplay
            else -> 0
        }

        if (stateId != 0) {
            visible(binding.vFlButton)
            gone(binding.vIvArrow)
            binding.vIvButton.setImageResource(stateId)
        } else {
            gone(binding.vFlButton)
            visible(binding.vIvArrow)
        }
    }

    private fun setIcon(model: WordGroup, bgColor: Int) {
        // An empty group still shows its progress and icon, but setLoadedIcon swaps bgColor for
        // the fog colour.
        val isEmpty = model.idiomCount == 0
        val icon = model.iconBitmap

        if (icon != null) {
            setLoadedIcon(model.progress, icon, bgColor, isEmpty)
        } else if (model.icon.isNotBlank()) {
            // Render the PDF icon off the main thread and cache it on the model
            iconJob = coroutineScope.launch(Dispatchers.Default) {
                try {
                    val bitmap = model.icon.getBitmapPdf(context, iconSize, iconSize)
                    model.iconBitmap = bitmap
                    withContext(Dispatchers.Main) {
                        setLoadedIcon(model.progress, bitmap, bgColor, isEmpty)
                    }
                } catch (e: FileNotFoundException) {
                    withContext(Dispatchers.Main) {
                        setLoadedIcon(model.progress, null, bgColor, isEmpty)
                    }
                }
            }
        } else {
            setLoadedIcon(model.progress, null, bgColor, isEmpty)
        }
    }

    private fun setLoadedIcon(progress: Float, iconBitmap: Bitmap?, bgColor: Int, isEmpty: Boolean) {
        // Placeholder scaled to iconSize and shown whenever iconBitmap is null.
        val defaultImage = AppCompatResources.getDrawable(
            context,
            R.drawable.ic_pack_no_image
        )?.toBitmap(iconSize, iconSize)
        binding.vIcon.setData(
            progress,
            if (isEmpty) getColor(R.color.fog_200_800) else bgColor,
            iconBitmap ?: defaultImage
        )
    }

    private fun initTextFields(name: String, wordCount: Int) {
        // A blank name, including whitespace only, shows the default custom-pack title.
        binding.vTvHashtagName.text =
            if (name.isBlank()) context.getString(R.string.customPack_default_title) else name
        binding.vTvIdiomsCount.text = wordCount.toStringWords(context)
    }

    private fun initClickListener(id: String, name: String, size: Int, isFinished: Boolean) {
        setOnClickListener {
            onClick(id, name, size, isFinished)
        }
    }

    override fun recycle() {
        super.recycle()
        // Cancels a pending PDF render so its result is not drawn into this holder after it is
        // recycled.
        iconJob?.cancel()
    }
}
