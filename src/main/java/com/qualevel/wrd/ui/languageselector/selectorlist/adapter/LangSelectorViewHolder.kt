/*
 * Draws one language row and keeps its check mark, lock and background in step with a shared
 * LiveData of the selected language and user status. bind first sets the click and the static
 * fields. It then replaces its observer: the previous one is removed before a new one capturing
 * the current model is registered. This stops a recycled holder from reacting for an item it no
 * longer shows. Each emitted pair picks one of three visual states.
 */
package com.qualevel.wrd.ui.languageselector.selectorlist.adapter

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ItemLangSelectorBinding
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LearningLanguage
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.visible
import kotlin.Pair

class LangSelectorViewHolder(
    private val binding: ItemLangSelectorBinding,
    private val selectedLangLiveData: LiveData<Pair<Language, UserStatus>>,
    private val onClick: (Language) -> Unit,
) : BaseViewHolder<LearningLanguage>(binding.root) {

    /**
     * Holds the observer from the last bind so the next bind can detach it. It is null until the
     * first bind.
     */
    private var statusObserver: Observer<Pair<Language, UserStatus>>? = null

    override fun bind(model: LearningLanguage) {
        initClickListener(model)
        initTextFields(model)

        // The hosting context is expected to be the lifecycle owner
        statusObserver?.let { selectedLangLiveData.removeObserver(it) }
        val observer = Observer<Pair<Language, UserStatus>> {
            initStatus(model, it.first, it.second)
        }
        statusObserver = observer
        // Fails with a ClassCastException if the row's context is not a LifecycleOwner. LiveData
        // drops this observer when that owner is destroyed, and it sends the current value at once
        // if one is set and the owner is active.
        selectedLangLiveData.observe(itemView.context as LifecycleOwner, observer)
    }

    private fun initTextFields(model: LearningLanguage) {
        binding.vIvFlag.setImageResource(model.targetLanguage.flagId)
        // The progress fraction is scaled to a whole percent, so 0.42 becomes 42. toInt truncates,
        // so 0.999 becomes 99.
        binding.vCpLanguageProgress.progress = (model.progress * 100).toInt()
        binding.vTvLangName.setText(model.targetLanguage.nameId)
        binding.vTvLangLevel.setText(model.level.nameId)
    }

    private fun initStatus(
        model: LearningLanguage,
        selectedLang: Language,
        userStatus: UserStatus
    ) {
        // Order matters because the selected row wins even for a non-PRO user. Any other row is
        // locked unless the status is PRO, so only PRO users see unselected rows as regular.
        when {
            model.targetLanguage == selectedLang -> setSelected()
            userStatus != UserStatus.PRO -> setLocked()
            else -> setRegular()
        }
    }

    private fun setSelected() {
        binding.vIvCheckMark.visible()
        binding.vIvLock.gone()
        itemView.setBackgroundColor(
            ContextCompat.getColor(
                context, R.color.purple_5
            )
        )
    }

    private fun setLocked() {
        binding.vIvCheckMark.gone()
        binding.vIvLock.visible()
        itemView.setBackgroundColor(
            ContextCompat.getColor(
                context, android.R.color.transparent
            )
        )
    }

    private fun setRegular() {
        binding.vIvCheckMark.gone()
        binding.vIvLock.gone()
        itemView.setBackgroundColor(
            ContextCompat.getColor(
                context, android.R.color.transparent
            )
        )
    }

    private fun initClickListener(model: LearningLanguage) {
        setSafeOnClickListener {
            // Only the target language is passed on, not the whole LearningLanguage.
            onClick(model.targetLanguage)
        }
    }
}
