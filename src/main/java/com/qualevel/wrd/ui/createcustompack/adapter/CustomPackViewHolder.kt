/*
 * Provides the two row holders of the custom pack idiom list under one sealed base. The header row
 * shows the idiom's name, or its string resource when the name is blank. The idiom row binds the
 * model, loads its icon, wires clicks and picks the action icon. Click wiring and the action icon
 * depend on whether this is the full list. Icon bitmaps decoded off the main thread are cached on
 * the idiom, and recycle cancels any load still pending.
 */
package com.qualevel.wrd.ui.createcustompack.adapter

import androidx.databinding.ViewDataBinding
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ItemCustomPackEditIdiomBinding
import com.qualevel.wrd.databinding.ItemIdiomsHeaderBinding
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.getBitmapPdf
import com.qualevel.wrd.utils.extensions.newCapitalize
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.visible
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException

sealed class CustomPackViewHolder(binding: ViewDataBinding) : BaseViewHolder<Pair<Idiom, Boolean>>(binding.root) {

    class IdiomListHeaderViewHolder(
        private val binding: ItemIdiomsHeaderBinding
    ) : CustomPackViewHolder(binding) {

        override fun bind(model: Pair<Idiom, Boolean>) {
            if (model.first.name.isNotBlank())
                binding.vTvLetter.text = model.first.name
            else
                binding.vTvLetter.text = context.getString(model.first.nameId)
        }
    }

    class CustomPackIdiomsViewHolder(
        private val binding: ItemCustomPackEditIdiomBinding,
        private val lifecycleScope: CoroutineScope,
        private val isFullList: Boolean,
        private val onClick: (Int) -> Unit,
        private val onRemoveClicked: (Int) -> Unit
    ) : CustomPackViewHolder(binding) {

        /**
         * Holds the latest icon load started by initIcon, so that recycle can cancel it.
         */
        private var iconJob: Job? = null

        override fun bind(model: Pair<Idiom, Boolean>) {
            binding.model = model.first
            initIcon(model.first, binding)
            initClickListeners(model.first.id, binding)
            setButtonIcon(model.second, binding)
        }

        private fun initClickListeners(idiomId: Int, binding: ItemCustomPackEditIdiomBinding) {
            // In the full list, onClick goes through the holder's own setSafeOnClickListener, and
            // the action icon is made neither clickable nor focusable. Otherwise only the icon is
            // clickable, and it fires onRemoveClicked.
            if (isFullList) {
                setSafeOnClickListener {
                    onClick(idiomId)
                }
                binding.vBtnIcon.apply {
                    isClickable=false
                    isFocusable=false
                }

            } else{
                binding.vBtnIcon.apply {
                    isClickable=true
                    isFocusable=true
                    setSafeOnClickListener {
                        onRemoveClicked(idiomId)
                    }
                }
            }
        }

        private fun setButtonIcon(isSelected: Boolean, binding: ItemCustomPackEditIdiomBinding) {
            // In the full list, a selected idiom gets ic_custom_pack_selected and an unselected
            // one gets ic_custom_pack_not_selected. Outside the full list, every row gets the
            // remove icon whatever its flag.
            val buttonIconRes =
                if (isFullList && isSelected)
                    R.drawable.ic_custom_pack_selected
                else if (isFullList)
                    R.drawable.ic_custom_pack_not_selected
                else
                    R.drawable.ic_custom_pack_remove
            binding.vBtnIcon.setImageResource(buttonIconRes)
        }

        private fun initIcon(idiom: Idiom, binding: ItemCustomPackEditIdiomBinding) {
            // A bitmap cached by an earlier load is shown directly, and no job is started.
            val bitmap = idiom.iconBitmap
            if (bitmap != null) {
                binding.vIvIcon.visible()
                binding.vTvLetters.gone()
                binding.vIvIcon.setImageBitmap(bitmap)
            } else {
                // The image view is shown before loading starts; any failure below swaps in
                // letters instead.
                if (idiom.icon.isNotBlank()) {
                    binding.vIvIcon.visible()
                    binding.vTvLetters.gone()
                    // Decoding runs on the IO dispatcher, while caching and setting the bitmap
                    // resume in the scope's own context.
                    iconJob = lifecycleScope.async {
                        try {
                            val bmp = withContext(Dispatchers.IO) {
                                idiom.icon.getBitmapPdf(binding.vIvIcon)
                            }
                            // Caching the bitmap on the idiom lets later binds of the same idiom
                            // skip the load.
                            idiom.iconBitmap = bmp
                            binding.vIvIcon.setImageBitmap(bmp)
                        } catch (e: FileNotFoundException) {
                            // Missing icon file: show the word's first letters instead
                            showTextIcon(binding, idiom.targetWord?.spelling, idiom.accentColorDay)
                        } catch (e: CancellationException) {
                            // Rethrowing cancellation lets a cancelled job end, instead of falling
                            // into the generic handler and showing letters.
                            throw e
                        } catch (e: Exception) {
                            // Unreadable icon: show the word's first letters instead
                            showTextIcon(binding, idiom.targetWord?.spelling, idiom.accentColorDay)
                        }
                    }
                } else {
                    showTextIcon(binding, idiom.targetWord?.spelling, idiom.accentColorDay)
                }
            }
        }

        private fun showTextIcon(binding: ItemCustomPackEditIdiomBinding, spelling: String?, color: Int) {
            binding.vIvIcon.gone()
            binding.vTvLetters.visible()
            // Takes at most two characters and passes them through newCapitalize; for example,
            // "apple" uses "ap". A null spelling leaves the text null.
            binding.vTvLetters.text = spelling?.take(2)?.newCapitalize()
            binding.vTvLetters.setTextColor(color)
        }

        override fun recycle() {
            super.recycle()
            iconJob?.cancel()
        }
    }
}
