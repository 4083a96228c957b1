/*
 * Associates each learn-button source with its lowercase event name string.
 */
package com.qualevel.wrd.repo

enum class LearnButtonSource(val eventName: String) {
  LEARN("learn"),
  DAILY("daily"),
  VOCABULARY("vocabulary"),
}
