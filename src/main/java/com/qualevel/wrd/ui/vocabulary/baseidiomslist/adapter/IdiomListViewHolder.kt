/*
 * Android RecyclerView holders for an idiom list, with one subclass for idiom rows and one for
 * header rows. The row holder wires click, long-press and add-to-queue callbacks, picks a single
 * trailing indicator from the idiom's progress, and shows an icon. The icon is a cached bitmap, a
 * PDF icon rendered in the background and cached on the model, or a two-letter badge. Its pending
 * icon job is cancelled in recycle so a late result cannot land on a reused row.
 */
package com.qualevel.wrd.ui.vocabulary.baseidiomslist.adapter

import androidx.databinding.ViewDataBinding
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ItemIdiomsHeaderBinding
import com.qualevel.wrd.databinding.ItemIdiomsListBinding
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder
import com.qualevel.wrd.utils.extensions.getBitmapPdf
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.invisible
import com.qualevel.wrd.utils.extensions.newCapitalize
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.visible
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Sealed so that adapter code can match only the two holder kinds defined here.
 */
sealed class IdiomListViewHolder(binding: ViewDataBinding) : BaseViewHolder<Idiom>(binding.root) {

    class IdiomListItemViewHolder(
        private val binding: ItemIdiomsListBinding,
        private val lifecycleScope: CoroutineScope,
        private val showArrow: Boolean,
        private val onClick: (id: Int, progress: Int) -> Unit,
        private val onAddToQueue: (id: Int) -> Unit,
        private val onLongClick: (y: Int, idiom: Idiom) -> Unit
    ) : IdiomListViewHolder(binding) {

        /**
         * Kept so that recycle can cancel an icon render still running for the previous idiom.
         */
        private var iconJob: Job? = null

        /**
         * Each bind resets the listeners, the indicator and the icon, so no state from a recycled
         * row survives.
         */
        override fun bind(model: Idiom) {
            binding.item = model
            initClickListeners(model, binding)
            checkProgress(binding, model.progress.toDouble(), model.isInMemQueue)
            initIcon(model, binding, model.accentColorDay, model.targetWord?.spelling)
        }

        private fun initClickListeners(model: Idiom, binding: ItemIdiomsListBinding) {
            setSafeOnClickListener { onClick(model.id, model.progress) }

            // Reports the row's on-screen y position with the idiom; returning true marks the long
            // press as handled.
            itemView.setOnLongClickListener { view ->
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                onLongClick(location[1], model)

                true
            }

            binding.vBtnAddToQueue.setSafeOnClickListener { onAddToQueue(model.id) }
        }

        private fun initIcon(
            model: Idiom,
            binding: ItemIdiomsListBinding,
            accentColor: Int,
            targetWord: String?
        ) {
            // A bitmap rendered on an earlier bind is reused directly, and the return skips both
            // the render and the letter badge.
            model.iconBitmap?.run {
                binding.vIvIcon.visible()
                binding.vTvLetters.gone()

                binding.vIvIcon.setImageBitmap(this)
                return
            }

            if (!model.icon.isBlank()) {
                binding.vIvIcon.visible()
                binding.vTvLetters.gone()

                // Rendering runs on the IO dispatcher, and the result is stored on the model so
                // the next bind of this idiom takes the cached branch above.
                iconJob = lifecycleScope.async {
                    try {
                        val bitmap = withContext(Dispatchers.IO) {
                            model.icon.getBitmapPdf(binding.vIvIcon)
                        }
                        model.iconBitmap = bitmap
                        binding.vIvIcon.setImageBitmap(bitmap)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // A missing or unreadable icon file falls back to the letter badge.
                        showTextIcon(binding, targetWord, accentColor)
                    }
                }

                return
            }

            // Reached when there is neither a cached bitmap nor an icon path.
            showTextIcon(binding, targetWord, accentColor)

        }

        private fun showTextIcon(
            binding: ItemIdiomsListBinding,
            targetWord: String?,
            accentColor: Int
        ) {
            // Invisible rather than gone, so the icon's space is kept while the letters show.
            binding.vIvIcon.invisible()
            binding.vTvLetters.apply {
                visible()
                // Uses at most the first two characters of the target word; with no target word
                // the text is null.
                text = targetWord?.take(2)?.newCapitalize()
                setTextColor(accentColor)
            }
        }

        /**
         * Cancelling here stops a render for the old idiom from setting its bitmap after this row
         * is rebound.
         */
        override fun recycle() {
            super.recycle()
            iconJob?.cancel()
        }

        private fun checkProgress(
            binding: ItemIdiomsListBinding,
            progress: Double,
            isInMemQueue: Boolean
        ) {
            // The order sets priority: the arrow overrides everything, then queue membership, then
            // completion, then zero. For example, progress 100 with isInMemQueue true still shows
            // an empty queue bar, and progress 40 otherwise shows a green-tracked bar at 40.
            when {
                showArrow -> {
                    binding.vIvArrow.visible()
                    binding.vIvCheckmark.gone()
                    binding.vProgress.gone()
                    binding.vBtnAddToQueue.gone()
                }

                isInMemQueue -> {
                    binding.vProgress.apply {
                        // The queued state always shows a bar at 0 on the fog track, whatever the
                        // stored progress is.
                        trackColor = getColor(R.color.fog_200_800)
                        this.progress = 0
                    }
                    binding.vProgress.visible()
                    binding.vIvCheckmark.gone()
                    binding.vBtnAddToQueue.gone()
                    binding.vIvArrow.gone()
                }

                progress >= 100 -> {
                    binding.vIvCheckmark.visible()
                    binding.vProgress.gone()
                    binding.vBtnAddToQueue.gone()
                    binding.vIvArrow.gone()
                }

                progress == 0.0 -> {
                    binding.vBtnAddToQueue.visible()
                    binding.vProgress.gone()
                    binding.vIvCheckmark.gone()
                    binding.vIvArrow.gone()
                }

                else -> {
                    binding.vProgress.apply {
                        trackColor = getColor(R.color.green_light_dark_15)
                        this.progress = progress.toInt()
                    }
                    binding.vProgress.visible()
                    binding.vIvCheckmark.gone()
                    binding.vBtnAddToQueue.gone()
                    binding.vIvArrow.gone()
                }
            }
        }
    }

    class IdiomListHeaderViewHolder(
        private val binding: ItemIdiomsHeaderBinding
    ) : IdiomListViewHolder(binding) {
        /**
         * A non-blank name is shown as given; otherwise the header text comes from the string
         * resource nameId.
         */
        override fun bind(model: Idiom) {
            if (model.name.isNotBlank()) {
                binding.vTvLetter.text = model.name
            } else {
                binding.vTvLetter.text =
                    context.getString(model.nameId)
            }
        }
    }

}
