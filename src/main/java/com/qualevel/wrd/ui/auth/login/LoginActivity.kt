package com.qualevel.wrd.ui.auth.login

/**
 * FragmentActivity request codes must fit in the lower 16 bits; 6969 does.
 */
private const val GOOGLE_SIGN_IN_REQUEST_CODE = 6969
