/*
 * Maps each language-level change source to its lowercase event name string.
 */
package com.qualevel.wrd.repo

enum class LangLevelChangeSource(val eventName: String) {
  MY_LANGS("my_langs"),
  TOO_EASY("too_easy"),
  COMPLETE_LVL_LANG("complete_lvl_lang")
}
