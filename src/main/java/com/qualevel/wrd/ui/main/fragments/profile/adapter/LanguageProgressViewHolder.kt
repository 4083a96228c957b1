/*
 * Renders one learning-language row: flag, name, level, percentage text and progress bar, with the
 * selected language highlighted. Tapping a different language reports it through the callback. For
 * any status other than PRO, non-selected rows show a lock instead of a percentage.
 */
package com.qualevel.wrd.ui.main.fragments.profile.adapter

import androidx.annotation.StringRes
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ItemLanguageProgressBinding
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LearningLanguage
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.visible
import kotlin.math.min

class LanguageProgressViewHolder(
    private val binding: ItemLanguageProgressBinding,
    private val selectedLanguage: Language,
    private val onLanguageSelected: (Language) -> Unit,
    private val userStatus: UserStatus
) : BaseViewHolder<LearningLanguage>(binding.root) {

    override fun bind(model: LearningLanguage) {
        binding.vIvFlag.setImageResource(model.targetLanguage.flagId)
        // The fraction is scaled to percent and capped at 100: 0.456 gives 45.6 and 1.2 gives 100.
        // The bar then truncates this value to an Int.
        val progress = min(model.progress * 100, 100f)
        initTextFields(model.targetLanguage.nameId, model.level.nameId, progress)
        initProgress(progress.toInt())
        setStatus(model.targetLanguage == selectedLanguage)
        // Tapping the row that is already selected does nothing.
        setSafeOnClickListener {
            if (model.targetLanguage != selectedLanguage)
                onLanguageSelected(model.targetLanguage)
        }
    }

    private fun initTextFields(@StringRes nameId: Int, @StringRes levelId: Int, progress: Float) {
        binding.vTvLanguageName.setText(nameId)
        binding.vTvLanguageLevel.setText(levelId)
        // Tiny non-zero progress would truncate to 0, so values strictly between 0 and 1 read
        // "<1". For example, 0.4 shows "<1", 0 shows "0" and 45.6 shows "45".
        val percents = when {
            progress > 0f && progress < 1f -> "<1"
            else -> progress.toInt().toString()
        }
        binding.vTvLanguagePercents.text = context.getString(R.string.percent, percents)
    }

    private fun initProgress(progress: Int) {
        binding.vProgress.progress = progress
    }

    private fun setStatus(selected: Boolean) {
        binding.vProgress.isLangSelected = selected
        val color = getColor(
            if (selected) R.color.fog_900_100 else R.color.fog_500
        )
        binding.vTvLanguageLevel.setTextColor(color)
        binding.vTvLanguagePercents.setTextColor(color)
        // The selected row always shows its percentage. Other rows hide it behind the lock unless
        // the user is PRO.
        if (userStatus != UserStatus.PRO && !selected) {
            binding.vTvLanguagePercents.gone()
            binding.vIvLock.visible()
        } else {
            binding.vTvLanguagePercents.visible()
            binding.vIvLock.gone()
        }
    }
}
