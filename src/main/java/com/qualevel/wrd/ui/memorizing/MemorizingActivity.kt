package com.qualevel.wrd.ui.memorizing

private const val ANIMATION_DURATION = 300L
private const val MISTAKE_IDIOM_GEMS_REWARD = 3
private const val DAILY_MEM_IDIOM_GEMS_REWARD = 5
private const val PACK_MEM_IDIOM_GEMS_REWARD = 1
