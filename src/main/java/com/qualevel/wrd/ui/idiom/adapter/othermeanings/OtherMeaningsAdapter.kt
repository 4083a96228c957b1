/*
 * Creates an OtherMeaningViewHolder row for each idiom in the given list. Every holder shares the
 * same coroutine scope for icon loading and the same click callback.
 */
package com.qualevel.wrd.ui.idiom.adapter.othermeanings

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qualevel.wrd.databinding.ItemOtherMeaningBinding
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter
import kotlinx.coroutines.CoroutineScope

class OtherMeaningsAdapter(
    list: List<Idiom>,
    private val viewModelScope: CoroutineScope,
    private val onClick: (Int, Int) -> Unit
) : BaseListAdapter<Idiom>(list) {

    /**
     * viewType is ignored because there is only one row layout. Inflating with false uses parent
     * for layout params but leaves attaching to the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OtherMeaningViewHolder(
            ItemOtherMeaningBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            viewModelScope,
            onClick
        )
}
