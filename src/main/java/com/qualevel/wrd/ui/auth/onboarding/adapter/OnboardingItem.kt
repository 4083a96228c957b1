/*
 * Plain data for one onboarding page, bound to its layout; hasHint toggles the swipe hint.
 */
package com.qualevel.wrd.ui.auth.onboarding.adapter

class OnboardingItem(
    val index: Int,
    val iconId: Int,
    val bgId: Int,
    val title: Int,
    val subtitle: Int,
    val hasHint: Boolean = false
)
