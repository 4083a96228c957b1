/*
 * List adapter for idioms in the audio player. Every view holder it creates gets the same
 * coroutine scope, playing-id LiveData and click callback, so all rows react to one shared playing
 * id.
 */
package com.qualevel.wrd.ui.audio.audioplayer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.qualevel.wrd.databinding.ItemAudioIdiomBinding
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter
import kotlinx.coroutines.CoroutineScope

class AudioPlayerListAdapter(
    private val lifecycleScope: CoroutineScope,
    private val playingItem: LiveData<Int>,
    private val onClick: (Idiom) -> Unit,
) : BaseListAdapter<Idiom>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AudioPlayerListViewHolder =
        AudioPlayerListViewHolder(
            ItemAudioIdiomBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            lifecycleScope,
            playingItem,
            onClick
        )

    /**
     * Item ids come from each idiom's id, widened from Int to Long.
     */
    override fun getItemId(position: Int): Long = items[position].id.toLong()
}
