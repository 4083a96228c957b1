/*
 * Two account statuses, each carrying a string resource id for its label.
 */
package com.qualevel.wrd.model

import com.qualevel.wrd.R

enum class UserStatus constructor(val nameId: Int) {
    PRO(R.string.profile_status_subscribed),
    FREE(R.string.profile_status_free)
}
