/*
 * Two states that a change in internet connectivity can report.
 */
package com.qualevel.wrd.utils

enum class OnInternetStatusChanged{
    CONNECTED, DISCONNECTED
}
