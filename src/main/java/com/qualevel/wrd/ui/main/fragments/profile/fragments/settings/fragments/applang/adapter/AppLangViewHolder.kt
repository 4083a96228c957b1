/*
 * Fills one app-language row from a LanguageItem: flag image, name string, optional divider colour
 * and a checkmark shown only for the selected item. A click passes that item to the callback it
 * was given.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.applang.adapter

import androidx.core.view.isVisible

import com.qualevel.wrd.databinding.ItemAppLangBinding
import com.qualevel.wrd.model.LanguageItem
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder

class AppLangViewHolder(
    private val binding: ItemAppLangBinding,
    private val onClick: (LanguageItem) -> Unit,
    private val dividerColor: Int
) : BaseViewHolder<LanguageItem>(binding.root) {
    override fun bind(model: LanguageItem) {
        binding.vIvFlag.setImageResource(model.language.flagId)
        binding.vTvLangName.setText(model.language.nameId)
        // A zero colour skips the call, so the divider keeps the background from the layout; this
        // also means a fully transparent colour (0) can't be set this way.
        if (dividerColor != 0) binding.vDivider.setBackgroundColor(dividerColor)

        binding.vIvCheckmark.isVisible = model.isSelected
        // The listener is set again on every bind, so a reused holder reports the item it
        // currently shows, not one from an earlier row.
        setOnClickListener {
            onClick(model)
        }
    }
}
