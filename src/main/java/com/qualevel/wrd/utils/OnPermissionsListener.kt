/*
 * Callback for a permission request: all granted, or the denied ones.
 */
package com.qualevel.wrd.utils

interface OnPermissionsListener {
    fun onGranted()
    fun onDenied(permissions: List<String>)
}
