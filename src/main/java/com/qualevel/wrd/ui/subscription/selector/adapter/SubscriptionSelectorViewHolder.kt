/*
 * Renders one subscription option row. It sets the price text, using the trial offer when both the
 * plan and the list allow one, and restyles the row whenever the shared selection changes. Each
 * bind starts a collector in the lifecycle owner's scope, and recycle cancels it so a reused
 * holder stops reacting for its old model.
 */
package com.qualevel.wrd.ui.subscription.selector.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ItemSubSelectorBinding
import com.qualevel.wrd.model.Subscription
import com.qualevel.wrd.model.SubscriptionInfo
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SubscriptionSelectorViewHolder(
    internal val binding: ItemSubSelectorBinding,
    private val isTrialAvailable: Boolean,
    private val selectedFlow: StateFlow<Subscription?>,
    private val lifecycleOwner: LifecycleOwner,
    private val onClick: (Subscription) -> Unit
) : BaseViewHolder<SubscriptionInfo>(binding.root) {

    /**
     * Collector from the latest bind, cancelled in recycle.
     */
    private var job : Job? = null

    override fun bind(model: SubscriptionInfo) {
        binding.sub = model

        // The trial text needs both the plan's trial flag and the availability captured at
        // creation. Otherwise the plain offer shows only the price.
        binding.vTvPrice.text =
        if(model.hasTrial && isTrialAvailable)
            context.getString(
                model.type.trialSelectorOfferId,
                model.price,
                model.type.trialDuration,
                context.getString(model.type.trialDurationId)

            )
        else
            context.getString(
                model.type.offerId,
                model.price
            )

        // A StateFlow gives new collectors its current value at once, so the row is styled on
        // first bind.
        job = selectedFlow
            .onEach {
                // A null selection styles every row as unselected.
                if(it == model.type) {
                    binding.root.setBackgroundResource(R.drawable.bg_sub_selector_selected_item)
                    binding.vIvCheckmark.setImageResource(R.drawable.bg_sub_selector_selected)
                    binding.vTvPrice.setTextColor(getColor(R.color.fog_700_200))
                    binding.vTvPrice.alpha = 0.7f
                } else {
                    // Resource 0 removes the background.
                    binding.root.setBackgroundResource(0)
                    binding.vIvCheckmark.setImageResource(R.drawable.bg_sub_selector_not_selected)
                    binding.vTvPrice.setTextColor(getColor(R.color.fog_500_300))
                    binding.vTvPrice.alpha = 1f
                }
            }
            .launchIn(lifecycleOwner.lifecycleScope)

        // The click reports the row's subscription type, not the whole info object.
        setSafeOnClickListener { onClick(model.type) }
    }

    override fun recycle() {
        super.recycle()
        job?.cancel()
    }

}
