/*
 * Binds one language row, showing its flag, its localized name, and a checkmark only when the item
 * is selected.
 */
package com.qualevel.wrd.ui.newlanguagepicker.adapter.basepicker

import android.view.View

import com.qualevel.wrd.databinding.ItemNativeLanguageBinding
import com.qualevel.wrd.model.LanguageItem
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder

class BaseLanguageViewHolder(
    private val binding: ItemNativeLanguageBinding,
    private val onItemClicked: (LanguageItem) -> Unit
) :
    BaseViewHolder<LanguageItem>(binding.root) {

    override fun bind(model: LanguageItem) {
        binding.vIvFlag.setImageResource(model.language.flagId)
        binding.vTvLanguageName.text = context.getString(model.language.nameId)
        binding.vIvCheckmark.visibility = if (model.isSelected) View.VISIBLE else View.GONE

        // The listener is set again on each bind, so it captures the current model. Tapping the
        // already-selected row does nothing, which avoids a redundant refresh and callback.
        setOnClickListener { if (!model.isSelected) onItemClicked(model) }
    }
}
