/*
 * Divider row holder for the language list; bind is empty because the row shows no item data.
 */
package com.qualevel.wrd.ui.newlanguagepicker.adapter.selectlanguage

import android.view.View
import com.qualevel.wrd.model.LanguageItem
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder

class SelectLangDividerViewHolder(view: View) :
    BaseViewHolder<LanguageItem>(view) {


    override fun bind(model: LanguageItem) {
    }
}
