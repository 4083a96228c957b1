/*
 * Builds the language rows for the app-language list: it inflates one ItemAppLangBinding per row
 * and hands it, with the divider colour and click callback, to AppLangViewHolder, which fills it
 * in. The list starts empty.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.applang.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.qualevel.wrd.databinding.ItemAppLangBinding
import com.qualevel.wrd.model.LanguageItem
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder

class AppLangAdapter(
    private val dividerColor: Int,
    private val onClick: (LanguageItem) -> Unit
) : BaseListAdapter<LanguageItem>(emptyList()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<LanguageItem> {
        // Passing the parent with attachToParent false makes the row use the RecyclerView's layout
        // params, while leaving RecyclerView to attach the view itself.
        val binding = ItemAppLangBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppLangViewHolder(binding, onClick, dividerColor)
    }
}
