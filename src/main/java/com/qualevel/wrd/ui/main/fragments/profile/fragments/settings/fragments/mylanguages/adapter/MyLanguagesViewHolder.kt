/*
 * Draws one learning-language row and keeps it in step with the screen's edit mode. bind fills in
 * flag, name and description, wires the click to the callback and subscribes to the shared
 * edit-mode stream. Because holders are reused, each bind replaces the previous subscription.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.mylanguages.adapter

import androidx.annotation.ColorInt

import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ItemMyLanguagesBinding
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.model.LearningLanguage
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.visible

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class MyLanguagesViewHolder(
    private val binding: ItemMyLanguagesBinding,
    private val onClick: ((baseLanguage: Language, targetLanguage: Language, languageLevel: LanguageLevel) -> Unit),
    private val editModeObservable: Observable<Boolean>,
    @ColorInt private val dividerColor: Int
): BaseViewHolder<LearningLanguage>(binding.root) {

    private var editModeDisposable: Disposable? = null

    override fun bind(model: LearningLanguage) {

        binding.apply {

            with(model) {
                vIvFlag.setImageResource(targetLanguage.flagId)
                vTvLanguageName.setText(targetLanguage.nameId)
                // One formatted string with two arguments: the level's name and the base
                // language's special name.
                vTvLanguageDescription.text = context.getString(R.string.settings_languages_learn_in,
                    context.getString(level.nameId), context.getString(baseLanguage.specialNameId))
            }

            // Zero means no color was given and the layout's divider background stays, so a fully
            // transparent color can't be applied here.
            if (dividerColor != 0)
                binding.vDivider.setBackgroundColor(dividerColor)

            setOnClickListener {
                onClick.invoke(model.baseLanguage, model.targetLanguage, model.level)
            }

            // In edit mode the arrow is replaced by the delete icon
            editModeDisposable?.dispose()
            // Disposing first matters because a recycled holder is bound again for another row.
            // Without it, each bind would leave one more live subscription toggling this row.
            editModeDisposable = editModeObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // true means edit mode is on; the update runs on the main thread because it
                    // changes views.
                    if (it) {
                        vIvArrow.gone()
                        vIvDelete.visible()
                    } else {
                        vIvArrow.visible()
                        vIvDelete.gone()
                    }
                }
        }
    }
}
