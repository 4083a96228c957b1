/*
 * Supplies the rows of the learning-languages list. Every holder gets the same click callback,
 * edit-mode stream and divider color, so one edit-mode toggle reaches all rows at once.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.mylanguages.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.ColorInt

import com.qualevel.wrd.databinding.ItemMyLanguagesBinding
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.model.LearningLanguage
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter

import io.reactivex.Observable

class MyLanguagesAdapter(
    private val onClick: ((baseLanguage: Language, targetLanguage: Language, languageLevel: LanguageLevel) -> Unit),
    private val editModeObservable: Observable<Boolean>,
    @ColorInt private val dividerColor: Int
): BaseListAdapter<LearningLanguage>() {

    /**
     * The row is inflated with attachToParent false because the RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyLanguagesViewHolder(
            ItemMyLanguagesBinding.inflate(LayoutInflater.from(parent.context),parent,false),
            onClick, editModeObservable, dividerColor)
}
