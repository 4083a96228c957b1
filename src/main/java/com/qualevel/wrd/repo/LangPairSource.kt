/*
 * Gives each language-pair source the event name string it reports.
 */
package com.qualevel.wrd.repo

enum class LangPairSource(val eventName: String) {
  CREATING("creating"),
  ADD("add"),
  MY_LANGS("my_langs")
}
