/*
 * Maps the two listen modes to their lowercase event name strings.
 */
package com.qualevel.wrd.repo

enum class ListenMode(val eventName: String) {
  CAROUSEL("carousel"),
  LIST("list")
}
