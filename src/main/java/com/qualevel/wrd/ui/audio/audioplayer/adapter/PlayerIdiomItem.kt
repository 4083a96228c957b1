/*
 * Pairs an idiom with whether it is playing; equality compares both fields.
 */
package com.qualevel.wrd.ui.audio.audioplayer.adapter

import com.qualevel.wrd.model.Idiom

data class PlayerIdiomItem(val idiom: Idiom, val isPlaying: Boolean)
