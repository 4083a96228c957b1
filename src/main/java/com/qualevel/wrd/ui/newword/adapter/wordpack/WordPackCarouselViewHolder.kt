/*
 * Binds an Idiom to a carousel card: the card and icon are sized once in init, background and
 * shadow are tinted by day or night mode, and the icon is either a bitmap rendered off the main
 * thread by getBitmapPdf or a two-letter text fallback. If preLoadIcon ran before bind, bind calls
 * setIcon, which waits for that preload and shows nextIcon. Otherwise bind calls initIcon, which
 * renders the icon directly. iconJob holds the current coroutine so that recycle can cancel it.
 */
package com.qualevel.wrd.ui.newword.adapter.wordpack

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ItemWordCarouselBinding
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.getBitmapPdf
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.newCapitalize
import com.qualevel.wrd.utils.extensions.visible
import java.io.FileNotFoundException
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WordPackCarouselViewHolder(
    private val binding: ItemWordCarouselBinding,
    private val cardSize: Int,
    private val iconSize: Int,
    private val onItemClick: (position: Int, view: View) -> Unit
) : BaseViewHolder<Idiom>(binding.root) {

    /**
     * Holds the most recently launched coroutine; setIcon reads it before replacing it so it can
     * wait on the preload.
     */
    private var iconJob: Job? = null
    /**
     * Written by the preload coroutine on Dispatchers.Default and read on Main in setIcon; null
     * selects the text fallback.
     */
    var nextIcon: Bitmap? = null
    private var preloadedIcon: Boolean = false

    init {
        binding.vIvCardIcon.layoutParams = binding.vIvCardIcon.layoutParams.apply {
            height = iconSize
            width = iconSize
        }
        binding.vFlCard.layoutParams = binding.vFlCard.layoutParams.apply {
            // The card is 8dp shorter than it is wide; with cardSize 300 and 8dp as 24px, it is
            // 300 wide and 276 tall.
            height = cardSize - dpToPx(8)
            width = cardSize
        }
    }

    override fun bind(model: Idiom) {
        setBgColor(model.bgColorDay)
        // A missing target word becomes an empty string, so the text fallback then shows no
        // letters.
        val targetWord = model.targetWord?.spelling ?: ""
        if (preloadedIcon) {
            setIcon(model.accentColorDay, targetWord)
        } else {
            initIcon(model.icon, model.accentColorDay, targetWord)
        }

        // The position is read when the click happens, so it reflects moves made after binding.
        setOnClickListener { onItemClick(absoluteAdapterPosition, binding.root) }
    }

    private fun initIcon(iconPath: String, accentColor: Int, targetWord: String) {
        // A blank path skips rendering and goes straight to the text icon.
        if (iconPath.isBlank()) {
            showTextIcon(accentColor, targetWord)
        } else {
            binding.vIvCardIcon.visible()
            binding.vTvBigText.gone()
            loadImage(iconPath, accentColor, targetWord)
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun loadImage(iconPath: String, accentColor: Int, targetWord: String) {
        iconJob = GlobalScope.launch(Dispatchers.Default) {
            try {
                val icon = getBitmapPdf(iconPath, binding.vIvCardIcon)
                withContext(Dispatchers.Main) {
                    binding.vIvCardIcon.setImageBitmap(icon)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    showTextIcon(accentColor, targetWord)
                }
            }
        }
    }

    fun showTextIcon(accentColor: Int, targetWord: String) {
        binding.vIvCardIcon.gone()
        binding.vTvBigText.visible()
        // For example, "apple" gives "ap" before capitalizing, and a one-letter word gives a
        // single character.
        binding.vTvBigText.text = targetWord.take(2).newCapitalize()
        binding.vTvBigText.setTextColor(accentColor)
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun preLoadIcon(iconPath: String) {
        // Set synchronously so the next bind takes the setIcon path even while the bitmap is still
        // rendering.
        preloadedIcon = true
        iconJob = GlobalScope.launch(Dispatchers.Default) {
            nextIcon = try {
                getBitmapPdf(iconPath, binding.vIvCardIcon)
            } catch (e: FileNotFoundException) {
                null
            }
        }
    }

    // Waits for the preload to finish, then shows the preloaded bitmap or falls back to text
    @OptIn(DelicateCoroutinesApi::class)
    private fun setIcon(accentColor: Int, targetWord: String) {
        preloadedIcon = false
        // Captured before reassignment so the new coroutine joins the preload rather than itself.
        val preloadJob = iconJob
        iconJob = GlobalScope.launch(Dispatchers.Default) {
            preloadJob?.join()
            withContext(Dispatchers.Main) {
                if (nextIcon != null) {
                    binding.vIvCardIcon.visible()
                    binding.vTvBigText.gone()
                    binding.vIvCardIcon.setImageBitmap(nextIcon)
                } else {
                    showTextIcon(accentColor, targetWord)
                }
            }
        }
    }

    /**
     * Clearing the flag makes the next bind render its icon directly instead of waiting on a
     * preload.
     */
    override fun recycle() {
        super.recycle()
        preloadedIcon = false
        iconJob?.cancel()
    }

    private fun setBgColor(bgColor: Int) {
        // Each channel is scaled by 0.9, so rgb(200,100,50) gives a shadow of rgb(180,90,45).
        val shadowColor = Color.rgb(
            (Color.red(bgColor) * 0.9).toInt(),
            (Color.green(bgColor) * 0.9).toInt(),
            (Color.blue(bgColor) * 0.9).toInt()
        )
        // Night mode uses fixed palette colors instead of the model's color; if the configuration
        // is null, no branch matches and no tint is applied.
        when (context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_YES -> {
                setBgColors(
                    getColor(R.color.fog_800), getColor(R.color.fog_900)
                )
            }

            Configuration.UI_MODE_NIGHT_NO -> {
                setBgColors(bgColor, shadowColor)
            }

            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                setBgColors(bgColor, shadowColor)
            }
        }

    }

    private fun setBgColors(bgColor: Int, shadowColor: Int) {
        // SRC_ATOP tints only the drawable's drawn pixels, keeping its shape.
        binding.vShadow.background.setColorFilter(shadowColor, PorterDuff.Mode.SRC_ATOP)
        binding.vBackground.background.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP)
    }
}
