package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.levelchange

/**
 * Declared Long so it can go straight to animation duration setters, which take milliseconds.
 */
private const val ANIMATION_DURATION = 200L
