/*
 * Binds a GroupListItem into a fixed-width card showing the group's name, its word count, a button
 * image chosen by the item's state and a progress icon. bind runs the steps in order. The icon
 * bitmap is rendered on an IO coroutine and cached on the WordGroup, so later binds of the same
 * group reuse it. Each setIcon call cancels the icon job left by the previous bind before it
 * starts a new one, so an earlier item's load does not finish onto this holder.
 */
package com.qualevel.wrd.ui.main.fragments.learn.adapter.featuredtags

import android.graphics.Bitmap

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap

import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ItemLearnTagBinding
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.model.GroupListItemState
import com.qualevel.wrd.model.WordGroup
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.getBitmapPdf
import com.qualevel.wrd.utils.extensions.toStringWords

import java.io.FileNotFoundException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeaturedTagViewHolder(
   private val binding: ItemLearnTagBinding,
   private val onClick: (WordGroup) -> Unit,
   private val screenWidth: Int,
   private val coroutineScope: CoroutineScope,
   private val nightMode: Boolean
) : BaseViewHolder<GroupListItem>(binding.root) {

   /**
    * The icon-loading job of the latest bind, or null when that bind needed no loading.
    */
   private var iconJob: Job? = null
   /**
    * Pixel size used for both the width and the height of the rendered icon and of the placeholder
    * bitmap.
    */
   internal val iconSize = 38.dpToPx()

   override fun bind(model: GroupListItem) {
      val group = model.group
      initClickListener(group)
      setTextFields(group.name, group.idiomCount)
      initScreenWidth()
      initIcon(group)
      initPackStatus(model.state)
   }

   private fun initClickListener(tag: WordGroup) {
      setSafeOnClickListener {
         onClick(tag)
      }
   }

   private fun setTextFields(name: String, wordCount: Int) {
      // A blank name falls back to the default custom-pack title.
      binding.vTvName.text = name.ifBlank { context.getString(R.string.customPack_default_title) }
      binding.vTvWordCount.text = wordCount.toStringWords(context)
   }

   private fun initPackStatus(state: GroupListItemState) {
      when (state) {
         GroupListItemState.PLAY -> R.drawable.ic_play
         GroupListItemState.AUTOPLAY -> R.drawable.ic_autoplay
         GroupListItemState.OPEN -> R.drawable.ic_arrow_white
         else -> 0
      }.also {
         if (it != 0) {
            binding.vIvButton.setImageResource(it)
         }
      }
   }

   private fun initScreenWidth() {
      // For example, if 50dp is 150 px, a 1080 px screen gives the card a width of 930 px.
      val layoutParams = binding.vRoot.layoutParams

      // leave a 50dp margin from the screen width
      layoutParams.width = screenWidth - 50.dpToPx()

      binding.vRoot.layoutParams = layoutParams
   }

   private fun initIcon(tag: WordGroup) {
      if (nightMode) {
         setIcon(tag, tag.bgColorNight)
      } else {
         setIcon(tag, tag.bgColorDay)
      }
   }

   private fun setIcon(model: WordGroup, bgColor: Int) {
      // A group with zero words is later drawn in R.color.fog_200_800 instead of bgColor.
      val isEmpty = model.idiomCount == 0
      iconJob?.cancel()
      iconJob = null

      // Order of choice: the cached bitmap, then a bitmap rendered from the icon string, then the
      // placeholder.
      when {
         model.iconBitmap != null -> {
            setLoadedIcon(model.progress, model.iconBitmap, bgColor, isEmpty)
         }
         model.icon.isNotBlank() -> {
            iconJob = coroutineScope.launch(Dispatchers.IO) {
               try {
                  val bitmapPdf = model.icon.getBitmapPdf(context, iconSize, iconSize)
                  // Caches the rendered bitmap on the model, so the next bind of this group takes
                  // the first branch and skips loading.
                  model.iconBitmap = bitmapPdf
                  withContext(Dispatchers.Main) {
                     setLoadedIcon(model.progress, bitmapPdf, bgColor, isEmpty)
                  }
               } catch (e: FileNotFoundException) {
                  withContext(Dispatchers.Main) {
                     setLoadedIcon(model.progress, null, bgColor, isEmpty)
                  }
               }
            }
         }
         else -> setLoadedIcon(model.progress, null, bgColor, isEmpty)
      }
   }

   internal fun setLoadedIcon(
      progress: Float,
      iconBitmap: Bitmap?,
      bgColor: Int,
      isEmpty: Boolean
   ) {
      // The placeholder is built on every call, even when iconBitmap is non-null and will be
      // shown.
      val placeholderIconBitmap = AppCompatResources.getDrawable(
         context,
         R.drawable.ic_pack_no_image
      )
         ?.toBitmap(iconSize, iconSize)
      val color = if (isEmpty) getColor(R.color.fog_200_800) else bgColor
      binding.vIcon.setData(progress, color, iconBitmap ?: placeholderIconBitmap)
   }
}
