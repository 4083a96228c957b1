/*
 * Enumerates the routes of the email login flow, covering link sending, loading, errors and going
 * back.
 */
package com.qualevel.wrd.ui.auth.login.email

enum class EmailLoginRoutes {
    OPEN_EMAIL_APP,
    VALID_EMAIL,
    INVALID_EMAIL,
    ON_LINK_SENT,
    START_LOADING,
    EMAIL_FORMAT_ERROR,
    NO_INTERNET,
    ERROR,
    BACK_TO_EMAIL,
    BACK
}
