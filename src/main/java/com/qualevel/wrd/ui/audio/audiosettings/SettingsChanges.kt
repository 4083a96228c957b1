/*
 * A sealed, serializable set of setting edits, each carrying one new value, so that a collection
 * of them can travel as an Intent extra.
 */
package com.qualevel.wrd.ui.audio.audiosettings

import java.io.Serializable

sealed class SettingsChanges : Serializable {
    class Shuffle(val shuffle: Boolean) : SettingsChanges()
    class TranslationCount(val count: Int) : SettingsChanges()
    class LongPause(val longPause: Boolean) : SettingsChanges()
    class WordCount(val count: Int) : SettingsChanges()
    class StartFromTranslation(val startFromTranslation: Boolean) : SettingsChanges()
}
