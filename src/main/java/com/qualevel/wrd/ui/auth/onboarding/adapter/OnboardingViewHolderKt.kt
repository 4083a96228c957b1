package com.qualevel.wrd.ui.auth.onboarding.adapter

/**
 * Tilt at or beyond ±20 yields the full parallax offset.
 */
internal const val MAX_TILT_ANGLE = 20f
