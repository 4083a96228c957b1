/*
 * Pairs each language-pair screen with the event name string it reports.
 */
package com.qualevel.wrd.repo

enum class LangPairScreen(val eventName: String) {
  I_SPEAK("i_speak"),
  WANT_LEARN("want_learn"),
  MY_LEVEL("my_level")
}
