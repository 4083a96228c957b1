/*
 * Pairs the typed text with its underscore placeholder for one update.
 */
package com.qualevel.wrd.ui.memorizing.fragments.compose

class WordUpdate(val word:String,val placeholder:String)
