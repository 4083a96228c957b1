/*
 * Shows a list of languages as downloaded-sound rows. Each row gets its own inflated binding.
 * Every holder gets the same divider color, coroutine scope, shared progress StateFlow and click
 * callback. The list starts empty.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.downloadedsounds.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qualevel.wrd.databinding.ItemDownloadedSoundBinding
import com.qualevel.wrd.model.AudioDownload
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class DownloadedSoundsAdapter(
    private val dividerColor: Int,
    private val coroutineScope: CoroutineScope,
    private val progressFlow: StateFlow<Map<String, AudioDownload>>,
    private val onClick:(language: Language) -> Unit
): BaseListAdapter<Language>(emptyList()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType:Int): DownloadedSoundsViewHolder {
        val binding = ItemDownloadedSoundBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Every holder collects the same StateFlow, so all rows read their status from one map
        // keyed by language code.
        return DownloadedSoundsViewHolder(
            binding = binding,
            dividerColor = dividerColor,
            coroutineScope = coroutineScope,
            progressFlow = progressFlow,
            onClick = onClick
        )
    }

}
