/*
 * Builds rows for a list of LearningLanguage items by inflating one ItemLangSelectorBinding per
 * row. Every holder it creates shares the same selection LiveData and click callback, so all rows
 * react to one selection state. Filling each row is left to BaseListAdapter and the holder's bind.
 */
package com.qualevel.wrd.ui.languageselector.selectorlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.qualevel.wrd.databinding.ItemLangSelectorBinding
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LearningLanguage
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter
import kotlin.Pair

class LangSelectorAdapter(
    private val selectedLangLiveData: LiveData<Pair<Language, UserStatus>>,
    private val onClick: (Language) -> Unit,
) : BaseListAdapter<LearningLanguage>() {

    /**
     * attachToRoot is false because the RecyclerView adds the row view itself. viewType is
     * ignored, so all rows use one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LangSelectorViewHolder {
        return LangSelectorViewHolder(
            ItemLangSelectorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            selectedLangLiveData,
            onClick,
        )
    }
}
