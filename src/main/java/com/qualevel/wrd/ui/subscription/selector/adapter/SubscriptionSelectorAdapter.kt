/*
 * Builds rows for a list of subscription options. Each view holder gets the shared selection flow,
 * the lifecycle owner and the click callback, so each row tracks the current selection itself.
 */
package com.qualevel.wrd.ui.subscription.selector.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.qualevel.wrd.databinding.ItemSubSelectorBinding
import com.qualevel.wrd.model.Subscription
import com.qualevel.wrd.model.SubscriptionInfo
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter

import kotlinx.coroutines.flow.StateFlow

class SubscriptionSelectorAdapter(
    private val selectedFlow: StateFlow<Subscription?>,
    private val activity: LifecycleOwner,
    private val onClick: (Subscription) -> Unit
) : BaseListAdapter<SubscriptionInfo>() {

    /**
     * Read only when a view holder is created, so rows already built keep the value they were
     * given when it changes later.
     */
    var isTrialAvailable = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionSelectorViewHolder {
        val binding = ItemSubSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubscriptionSelectorViewHolder(binding, isTrialAvailable, selectedFlow, activity, onClick)
    }

}
