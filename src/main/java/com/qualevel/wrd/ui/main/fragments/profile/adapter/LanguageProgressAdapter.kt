/*
 * Supplies the profile screen's list of learning languages and builds one view holder per row from
 * an inflated item layout. Each holder receives the selection callback plus the target language
 * and user status, which are read from preferences when that holder is created.
 */
package com.qualevel.wrd.ui.main.fragments.profile.adapter

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.ViewGroup
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.databinding.ItemLanguageProgressBinding
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.local.getUserStatus
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LearningLanguage
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter
import org.kodein.di.instance

class LanguageProgressAdapter(
    items: List<LearningLanguage>,
    private val onLanguageSelected: (Language) -> Unit
) :
    BaseListAdapter<LearningLanguage>(items) {

    /**
     * Resolved lazily through the app-wide Kodein container on first access.
     */
    private val preferences: SharedPreferences by MyApp.kodein.instance()

    /**
     * Holders that already exist keep the language and status read at their creation.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LanguageProgressViewHolder =
        LanguageProgressViewHolder(
            ItemLanguageProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            preferences.getTargetLanguage(),
            onLanguageSelected,
            preferences.getUserStatus()
        )
}
