/*
 * Feeds onboarding pages to a RecyclerView-based pager and keeps their parallax in step with one
 * shared tilt value. The list is padded with one mirrored page at each end so the pager can wrap
 * around. Each holder it binds is remembered, so updateTilt can push a new tilt to all of them at
 * once. The tilt is also stored, so holders bound later start at the same offset as the ones
 * already shown.
 */
package com.qualevel.wrd.ui.auth.onboarding.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualevel.wrd.databinding.ItemOnboardingBinding

class OnboardingAdapter(
    private val items: List<OnboardingItem>
) : RecyclerView.Adapter<OnboardingViewHolder>() {

    private val viewHolders = mutableListOf<OnboardingViewHolder>()
    var isTiltEnabled = true
    private var currentTilt = 0f

    // One extra page on each side so the pager can wrap around
    override fun getItemCount(): Int = items.size + 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
        val binding = ItemOnboardingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OnboardingViewHolder(binding)
    }

    /**
     * Adapter positions map to items as follows. With 3 items, getItemCount is 5. Position 0 binds
     * item 2, position 4 binds item 0, and positions 1 to 3 bind items 0 to 2.
     */
    override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
        // First page mirrors the last item, last page mirrors the first item
        val actualPosition = if (position == 0) {
            items.size - 1
        } else if (position == itemCount - 1) {
            0
        } else {
            position - 1
        }

        // A recycled holder may still carry an old offset, so the current tilt is applied before
        // the page content is bound.
        holder.updateParallaxEffect(currentTilt)
        holder.bind(items[actualPosition])

        // The contains check keeps each holder listed only once, so updateTilt animates it a
        // single time per call.
        if (!viewHolders.contains(holder)) {
            viewHolders.add(holder)
        }
    }

    fun updateTilt(tilt: Float) {
        // The tilt is stored first, so onBindViewHolder gives any holder bound later this same
        // value.
        this.currentTilt = tilt
        viewHolders.forEach { it.updateParallaxEffect(tilt) }
    }
}
