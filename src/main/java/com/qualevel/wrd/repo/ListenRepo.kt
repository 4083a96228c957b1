/*
 * Exposes listen settings and setters that each delegate straight to ListenManager, keeping no
 * state of its own.
 */
package com.qualevel.wrd.repo

import com.qualevel.wrd.local.ListenManager
import com.qualevel.wrd.model.ListenSettings

class ListenRepo(private val listenManager: ListenManager) {
  /**
   * This value is not cached, so each read calls ListenManager.getListenSettings again.
   */
  val listenSettings: ListenSettings
    get() = listenManager.getListenSettings()

  fun setAutoplay(isAutoplay: Boolean) {
    listenManager.setAutoplay(isAutoplay)
  }

  fun setShuffle(isShuffled: Boolean) {
    listenManager.setShuffle(isShuffled)
  }

  fun setLongPause(longPause: Boolean) {
    listenManager.setLongPause(longPause)
  }

  fun setTranslationFirst(translationFirst: Boolean) {
    listenManager.setTranslationFirst(translationFirst)
  }

  /**
   * Counts are forwarded as given, with no range check here.
   */
  fun setWordCount(wordCount: Int) {
    listenManager.setWordCount(wordCount)
  }

  fun setTranslationCount(translationCount: Int) {
    listenManager.setTranslationCount(translationCount)
  }
}
