/*
 * Shows a list of idiom–score pairs, creating for every row a view holder that shares one
 * coroutine scope for background icon work. The view type is the idiom's type code and the item id
 * is the idiom's id, but every type inflates the same layout.
 */
package com.qualevel.wrd.ui.debug.osort.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qualevel.wrd.databinding.ItemOSortBinding
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter
import kotlinx.coroutines.CoroutineScope

class OSortAdapter(
	private val lifecycleScope: CoroutineScope
) : BaseListAdapter<Pair<Idiom, Double>>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OSortViewHolder {
		return OSortViewHolder(
			ItemOSortBinding.inflate(LayoutInflater.from(parent.context), parent, false),
			lifecycleScope
		)
	}

	override fun getItemViewType(position: Int): Int {
		// The view type is not read in onCreateViewHolder, so differing codes still get the same
		// holder class.
		return items[position].first.type.code
	}

	override fun getItemId(position: Int): Long {
		return items[position].first.id.toLong()
	}
}
