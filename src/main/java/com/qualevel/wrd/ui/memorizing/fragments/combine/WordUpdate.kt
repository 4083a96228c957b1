/*
 * Pairs typed text with its underscore placeholder for the view.
 */
package com.qualevel.wrd.ui.memorizing.fragments.combine

class WordUpdate(val word: String, val placeholder: String)
