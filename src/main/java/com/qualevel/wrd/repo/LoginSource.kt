/*
 * Maps each login entry point to its event name string.
 */
package com.qualevel.wrd.repo

enum class LoginSource(val eventName: String) {
  ONBOARDING("onboarding"),
  PROFILE("profile"),
  SETTINGS("settings"),
  POP_UP("pop-up")
}
