/*
 * Binds one Idiom to an item row. The spelling and part-of-speech label go into text fields. The
 * icon is either a bitmap loaded from the idiom's icon path or, when the path is blank or loading
 * fails, a two-letter text badge in the idiom's day colours. The load runs on the IO dispatcher in
 * the supplied scope and switches to Main before touching views. Tapping the row reports the
 * idiom's id and progress.
 */
package com.qualevel.wrd.ui.idiom.adapter.othermeanings

import androidx.core.graphics.drawable.DrawableCompat
import com.qualevel.wrd.databinding.ItemOtherMeaningBinding
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.getBitmapPdf
import com.qualevel.wrd.utils.extensions.newCapitalize
import com.qualevel.wrd.utils.extensions.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OtherMeaningViewHolder(
    private val binding: ItemOtherMeaningBinding,
    private val viewModelScope: CoroutineScope,
    private val onClick: (Int, Int) -> Unit
) : BaseViewHolder<Idiom>(binding.root) {

    override fun bind(model: Idiom) {
        initTextFields(
            fullBaseSpelling = model.fullBaseSpelling,
            speechTypeId = model.speech.nameId
        )

        // A null base word becomes an empty string, which yields an empty badge.
        initIcon(
            iconPath = model.icon,
            baseWord = model.baseWord?.spelling ?: "",
            bgColor = model.bgColorDay,
            accentColor = model.accentColorDay,
        )

        setOnClickListener { onClick(model.id, model.progress) }
    }

    private fun initTextFields(fullBaseSpelling: String, speechTypeId: Int) {
        binding.vTvWordTranslation.text = fullBaseSpelling
        // speechTypeId is passed as a string resource id, so the label is resolved from resources.
        binding.vTvWordType.setText(speechTypeId)
    }


    private fun initIcon(
        iconPath: String, baseWord: String,
        bgColor: Int, accentColor: Int
    ) {
        // A blank path skips loading and shows the text badge at once.
        if (iconPath.isNotBlank()) {
            visible(binding.vIvIcon)
            gone(binding.vTvTextIcon)

            // The bitmap is obtained off the main thread. Each view update hops back to Main.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val bitmap = getBitmapPdf(iconPath, binding.vIvIcon)
                    withContext(Dispatchers.Main) {
                        binding.vIvIcon.setImageBitmap(bitmap)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        initTextIcon(baseWord, bgColor, accentColor)
                    }
                }
            }
        } else initTextIcon(baseWord, bgColor, accentColor)
    }


    private fun initTextIcon(baseWord: String, bgColor: Int, accentColor: Int) {
        gone(binding.vIvIcon)
        visible(binding.vTvTextIcon)

        // take(2) keeps at most the first two characters, for example "break" becomes "br" before
        // capitalizing. Shorter words are used whole.
        binding.vTvTextIcon.text =
            baseWord.take(2).newCapitalize()

        // The background is mutated before tinting so other rows sharing the same drawable keep
        // their own colour.
        DrawableCompat.setTint(
            binding.vTvTextIcon.background.mutate(),
            bgColor
        )
        binding.vTvTextIcon.setTextColor(accentColor)
    }
}
