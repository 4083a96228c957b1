/*
 * List adapter for a single-choice language picker. Each view holder gets a callback that marks
 * the tapped item and reports its language.
 */
package com.qualevel.wrd.ui.newlanguagepicker.adapter.basepicker

import android.view.LayoutInflater
import android.view.ViewGroup

import com.qualevel.wrd.databinding.ItemNativeLanguageBinding
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageItem
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter

class BaseLanguageAdapter(
    items: List<LanguageItem>,
    private val onItemClicked: (Language) -> Unit
) : BaseListAdapter<LanguageItem>(items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseLanguageViewHolder {
        val binding = ItemNativeLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return BaseLanguageViewHolder(binding) {
            // Clearing every item first keeps at most one item selected. notifyDataSetChanged then
            // rebinds all rows, so the old checkmark hides and the new one shows.
            items.forEach { languageItem -> languageItem.isSelected = false }
            it.isSelected = true
            notifyDataSetChanged()
            onItemClicked(it.language)
        }
    }
}
