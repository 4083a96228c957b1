/*
 * Names the profile screen's navigation targets; each constant carries one mutable string.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.userprofile

enum class UserProfileRoutes(var value: String = "") {

    ONBOARDING,

    EDIT_FIRST_NAME,

    EDIT_LAST_NAME
}
