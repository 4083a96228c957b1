/*
 * Route events for the onboarding screen; each new instance's mutable isConsumed flag starts
 * false.
 */
package com.qualevel.wrd.ui.auth.onboarding

sealed class OnboardingRoutes(var isConsumed: Boolean = false) {
  class Resume : OnboardingRoutes()
  class StartLoading : OnboardingRoutes()
  class LanguageSelector : OnboardingRoutes()
  class NoInternet : OnboardingRoutes()
  class Error : OnboardingRoutes()
}
