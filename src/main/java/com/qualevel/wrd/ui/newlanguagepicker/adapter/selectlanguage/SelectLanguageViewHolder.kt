/*
 * Shows one language row. bind stores the row's language, hides the arrow when selectable and sets
 * the checkmark. A click passes that language to the callback. When both an activity and a
 * LiveData are supplied, each holder also observes the selection from construction onward, so the
 * checkmark updates without rebinding.
 */
package com.qualevel.wrd.ui.newlanguagepicker.adapter.selectlanguage

import android.app.Activity
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.qualevel.wrd.databinding.ItemLanguagePickerBinding
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageItem
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder
import com.qualevel.wrd.utils.extensions.addScaleOnHold

class SelectLanguageViewHolder(
    private val binding: ItemLanguagePickerBinding,
    private val isSelectable: Boolean,
    activity: Activity?,
    private val selectedLangLiveData: LiveData<Language>?,
    private val onItemClicked: (Language) -> Unit
) : BaseViewHolder<LanguageItem>(binding.root) {


    /**
     * Null until the first bind, so a selection delivered earlier never matches.
     */
    private var lang: Language? = null


    init {
        itemView.addScaleOnHold()
        if (activity != null && selectedLangLiveData != null) {


            // The activity must implement LifecycleOwner or this cast throws; the observer is tied
            // to the activity, not the holder.
            selectedLangLiveData.observe(activity as LifecycleOwner) { newLang ->
                binding.vIvCheckmark.isVisible = newLang == lang
            }

        }
    }

    override fun bind(model: LanguageItem) {
        binding.run {
            item = model
            lang = model.language
            vIvArrow.isVisible = isSelectable.not()
            // A recycled holder needs its checkmark reset here, since the observer only reacts to
            // changes.
            vIvCheckmark.isVisible = (selectedLangLiveData?.value == lang)
            root.apply {
                setSafeOnClickListener {
                    onItemClicked(model.language)
                }
            }
        }
    }
}
