/*
 * Builds the rows of a language list, choosing for each position between a static divider row and
 * a language row. Every language row gets the same selection LiveData, activity and click callback
 * that were passed to the adapter.
 */
package com.qualevel.wrd.ui.newlanguagepicker.adapter.selectlanguage

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ItemLanguagePickerBinding
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageItem
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder

class SelectLanguageAdapter(
    items: List<LanguageItem>,
    private val isSelectable: Boolean = false,
    private val activity: Activity? = null,
    private val selectedLangLiveData: LiveData<Language>? = null,
    private val onItemClicked: (Language) -> Unit
) : BaseListAdapter<LanguageItem>(items) {

    // View type 1 is the divider row; any other type is a language row.
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<LanguageItem> = if (viewType == 1) {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_lang_picker_divider, parent, false)
        SelectLangDividerViewHolder(view)

    } else {
        // Constructor settings pass through unchanged, so the arrow, checkmark and click behaviour
        // are set per holder rather than here.
        SelectLanguageViewHolder(
            ItemLanguagePickerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), isSelectable, activity, selectedLangLiveData, onItemClicked
        )
    }

    override fun getItemViewType(position: Int): Int {
        // An item whose viewType is 1 gets the divider layout, and its data is then ignored by the
        // empty bind.
        return items[position].viewType
    }
}
