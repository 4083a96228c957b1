// Stand-in for Google Play services' API errors (com.google.android.gms.common.api): ApiException
// and Status, as the Google sign-in stand-in reports a cancelled sign-in.
package com.google.android.gms.common.api

class Status(val statusCode: Int, val statusMessage: String? = null)

class ApiException(val status: Status) : Exception("${status.statusCode}: ${status.statusMessage ?: ""}") {
    val statusCode: Int get() = status.statusCode
}
