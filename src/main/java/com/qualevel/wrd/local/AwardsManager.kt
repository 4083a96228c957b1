package com.qualevel.wrd.local

// === Achievements ===

private const val DAY_MILLS = 1000 * 60 * 60 * 24
