/*
 * Creates a FeaturedTagViewHolder for each card and passes every holder the adapter's click
 * callback, coroutine scope, screen width and night-mode flag.
 */
package com.qualevel.wrd.ui.main.fragments.learn.adapter.featuredtags

import android.view.LayoutInflater
import android.view.ViewGroup

import com.qualevel.wrd.databinding.ItemLearnTagBinding
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.model.WordGroup
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter

import kotlinx.coroutines.CoroutineScope

class FeaturedTagsAdapter(
   private val nightMode: Boolean,
   private val coroutineScope: CoroutineScope,
   private val screenWidth: Int,
   private val onClick: (WordGroup) -> Unit
) : BaseListAdapter<GroupListItem>() {

   override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
   ): FeaturedTagViewHolder {
      val binding = ItemLearnTagBinding.inflate(
         LayoutInflater.from(parent.context),
         parent,
         false
      )
      return FeaturedTagViewHolder(binding, onClick, screenWidth, coroutineScope, nightMode)
   }

   override fun getItemViewType(position: Int): Int {
      // The view type is the group's id parsed as an Int, or 0 if the id is not numeric. For
      // example, "42" gives 42 and "abc" gives 0. Every view type inflates the same layout.
      return items[position].group.id.toIntOrNull() ?: 0
   }
}
