/*
 * Holds a shared transition-name key and request code as compile-time constants.
 */
package com.qualevel.wrd.utils

class Constants {
    companion object {
        const val KEY_TRANSITION_NAME = "key_transition_name"
        const val REQUEST_CODE = 1
    }
}
