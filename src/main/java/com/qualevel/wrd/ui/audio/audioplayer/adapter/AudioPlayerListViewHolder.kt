/*
 * Binds one idiom row: the text through data binding, an icon, and a marker that fades in only
 * while the shared playing id equals this row's id. The icon is a bitmap cached on the model, a
 * bitmap rendered from a PDF off the IO thread, or two letters as a fallback. The playing observer
 * and the icon job follow the holder's bind and recycle cycle. bind sets currentId before it
 * observes and refreshes the marker, and recycle cancels the job and detaches the observer.
 */
package com.qualevel.wrd.ui.audio.audioplayer.adapter

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.qualevel.wrd.databinding.ItemAudioIdiomBinding
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.getBitmapPdf
import com.qualevel.wrd.utils.extensions.invisible
import com.qualevel.wrd.utils.extensions.newCapitalize
import com.qualevel.wrd.utils.extensions.visible
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

private const val ANIMATION_DURATION: Long = 100

class AudioPlayerListViewHolder(
    internal val binding: ItemAudioIdiomBinding,
    private val lifecycleScope: CoroutineScope,
    private val playingItem: LiveData<Int>,
    private val onClick: (Idiom) -> Unit
) : BaseViewHolder<Idiom>(binding.root) {

    private var iconJob: Job? = null
    /**
     * Id of the bound idiom that the observer compares against; it is -1 before the first bind.
     */
    private var currentId: Int = -1

    private val playingObserver = Observer<Int> {
        setCurrentIconVisibility(it == currentId)
    }

    init {
        // The context must be a LifecycleOwner or this cast throws. The observer is removed in
        // recycle and added again on the next bind.
        playingItem.observe(itemView.context as LifecycleOwner, playingObserver)
    }

    override fun bind(model: Idiom) {
        binding.item = model
        currentId = model.id
        playingItem.observe(itemView.context as LifecycleOwner, playingObserver)

        initIcon(model)
        initClickListener(model)

        // Sets the marker at once from the current value; a null value never equals the id, so the
        // marker hides.
        setCurrentIconVisibility(playingItem.value == model.id)
    }

    /**
     * Animates only on a change. Visible to hidden fades alpha to 0 over 100 ms and then sets
     * gone; hidden to visible shows the view and fades it to 1. A matching state does nothing, so
     * repeated updates don't restart the animation.
     */
    private fun setCurrentIconVisibility(isVisible: Boolean) {
        when {
            binding.vIvCurrent.isVisible && isVisible.not() -> {
                binding.vIvCurrent.animate().alpha(0f).withEndAction { binding.vIvCurrent.gone() }
                    .setDuration(ANIMATION_DURATION)
            }
            binding.vIvCurrent.isVisible.not() && isVisible -> {
                binding.vIvCurrent.visible()
                binding.vIvCurrent.animate().alpha(1f).setDuration(ANIMATION_DURATION)
            }
        }
    }

    private fun initClickListener(idiom: Idiom) {
        setSafeOnClickListener {
            onClick(idiom)
        }
    }

    private fun initIcon(model: Idiom) {
        when {
            // A bitmap kept on the model from an earlier load is reused, so rebinding skips the
            // PDF rendering.
            model.iconBitmap != null -> {
                binding.vIvIcon.visible()
                binding.vTvLetters.gone()
                binding.vIvIcon.setImageBitmap(model.iconBitmap)
            }
            model.icon.isNotBlank() -> {
                binding.vIvIcon.visible()
                binding.vTvLetters.gone()

                // Rendering runs on IO, and the assignments below run back on the scope's own
                // dispatcher; only the latest job is held for recycle to cancel.
                iconJob = lifecycleScope.async {
                    try {

                        val bitmap = withContext(Dispatchers.IO) {
                            getBitmapPdf(
                                icon = model.icon,
                                parent = binding.vIvIcon
                            )
                        }
                        // Cached on the model so later binds of the same idiom take the first
                        // branch.
                        model.iconBitmap = bitmap
                        binding.vIvIcon.setImageBitmap(bitmap)
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so a cancel from recycle ends the job instead
                        // of falling into the letter fallback.
                        throw e
                    } catch (e: Exception) {
                        // When the icon file is missing or unreadable, the first letters of the
                        // word are shown instead.
                        showTextIcon(model.targetWord?.spelling, model.accentColorDay)
                    }
                }
            }
            else -> {
                showTextIcon(model.targetWord?.spelling, model.accentColorDay)
            }
        }

    }

    internal fun showTextIcon(targetWord: String?, accentColor: Int) {
        binding.vIvIcon.invisible()
        binding.vTvLetters.visible()
        // take(2) keeps at most two characters, so "a" passes whole; a null spelling leaves the
        // text null.
        binding.vTvLetters.text = targetWord?.take(2)?.newCapitalize()
        binding.vTvLetters.setTextColor(accentColor)
    }

    override fun recycle() {
        super.recycle()

        iconJob?.cancel()
        playingItem.removeObserver(playingObserver)
    }
}
