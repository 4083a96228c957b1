/*
 * Binds one idiom–score row by setting the binding item, showing a progress state and then an
 * icon. The icon comes from the bitmap cached on the idiom, from a file rendered on the IO
 * dispatcher and then cached, or from a two-letter fallback in the accent colour. The render job
 * is kept so that recycling the holder can cancel it.
 */
package com.qualevel.wrd.ui.debug.osort.adapter

import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ItemOSortBinding
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.getBitmapPdf
import com.qualevel.wrd.utils.extensions.invisible
import com.qualevel.wrd.utils.extensions.newCapitalize
import com.qualevel.wrd.utils.extensions.visible
import java.io.FileNotFoundException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class OSortViewHolder(
	private val binding: ItemOSortBinding,
	private val lifecycleScope: CoroutineScope
) : BaseViewHolder<Pair<Idiom, Double>>(binding.root) {

	/**
	 * Holds the render started by the latest bind, so recycle can stop it.
	 */
	private var iconJob: Job? = null

	override fun bind(model: Pair<Idiom, Double>) {
		binding.item = model
		checkProgress(binding, model.first.progress.toDouble(), model.first.isInMemQueue)
		val accentCol = model.first.accentColorDay
		val targetWord = model.first.targetWord?.spelling
		initIcon(model.first, binding, accentCol, targetWord)
	}

	private fun initIcon(model: Idiom, binding: ItemOSortBinding, accentCol: Int, targetWord: String?) {
		val icon = model.iconBitmap
		// A bitmap from an earlier render is reused without loading the file again.
		if (icon != null) {
			visible(binding.vIvIcon)
			gone(binding.vTvLetters)
			binding.vIvIcon.setImageBitmap(icon)
		} else if (!model.icon.isBlank()) {
			val ivIcon = binding.vIvIcon
			visible(ivIcon)
			gone(binding.vTvLetters)

			// Render the icon off the main thread; fall back to letters if the file cannot be rendered
			iconJob = lifecycleScope.async {
				try {
					val bitmap = withContext(Dispatchers.IO) {
						(model.icon).getBitmapPdf(ivIcon)
					}

					// Caching on the idiom lets later binds of the same item take the direct path
					// above.
					model.iconBitmap = bitmap
					binding.vIvIcon.setImageBitmap(bitmap)
				}

				catch (ex: FileNotFoundException) {
					showTextIcon(binding, targetWord, accentCol)
				}
				catch (ex: CancellationException) {
					throw ex
				}
				catch (ex: Exception) {
					showTextIcon(binding, targetWord, accentCol)
				}
			}
		}

		else
			showTextIcon(binding, targetWord, accentCol)
	}

	private fun showTextIcon(binding: ItemOSortBinding, targetWord: String?, accentCol: Int) {
		invisible(binding.vIvIcon)
		visible(binding.vTvLetters)
		// Uses the first two characters, so "apple" becomes "ap" before capitalizing; a null word
		// leaves the text null.
		binding.vTvLetters.text = targetWord?.take(2)?.newCapitalize()
		binding.vTvLetters.setTextColor(accentCol)
	}

	override fun recycle() {
		super.recycle()
		iconJob?.cancel()
	}
	
	/**
	 * The queue flag wins over progress. A value of 100 or more shows the checkmark, exactly 0
	 * hides both views, and anything else shows the bar.
	 */
	private fun checkProgress(binding: ItemOSortBinding, progress: Double, isInMemQueue: Boolean) {
		
		if (isInMemQueue) {
			binding.vProgress.trackColor = getColor(R.color.fog_200_800)
			// Queued items show an empty bar on a neutral track, whatever their stored progress.
			binding.vProgress.progress = 0
			visible(binding.vProgress)
			gone(binding.vIvCheckmark)
		}
		
		else
			
			if (progress >= 100.0) {
				visible(binding.vIvCheckmark)
				gone(binding.vProgress)
			}
			
			else
				if (progress == 0.0) {
					gone(binding.vProgress)
					gone(binding.vIvCheckmark)
				}
				else {
					binding.vProgress.trackColor = getColor(R.color.green_light_dark_15)
					// toInt truncates, so 42.7 shows as 42.
					binding.vProgress.progress = progress.toInt()
					visible(binding.vProgress)
					gone(binding.vIvCheckmark)
				}
	}
}
