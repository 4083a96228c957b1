/*
 * States for a word-pack list; each carries a mutable isConsumed flag, false by default, so the
 * code holding a state can mark it as already handled.
 */
package com.qualevel.wrd.ui.vocabulary.worpacks

import com.qualevel.wrd.model.WordPack

sealed class WordpackListState(var isConsumed: Boolean = false) {
  class UnblockScreen : WordpackListState()
  data class DownloadNotComplete(
      val name: String,
      val idioms: List<Int>
  ) : WordpackListState()
  data class Player(val name: String, val idioms: List<Int>) : WordpackListState()
  data class Pack(val pack: WordPack) : WordpackListState()
}
