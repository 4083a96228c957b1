/*
 * Holds one word-cloud entry: its text and an optional icon string.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.levelchange

class WordCloudItem(val text: String, val icon: String?)
