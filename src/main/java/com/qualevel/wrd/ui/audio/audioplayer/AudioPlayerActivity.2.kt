package com.qualevel.wrd.ui.audio.audioplayer

/**
 * Length of the list animation, six times the 100 ms row fade.
 */
private const val LIST_ANIMATION_DURATION = 600L
