/*
 * Account record whose constructor values are all read-only properties.
 */
package com.qualevel.wrd.model

class User constructor(
    val id: Int,
    val gems: Int,
    val email: String,
    val firstName: String,
    val lastName: String,
    val avatar: String?,
    val authMethod: AuthMethod,
    val lastSignInPoUpDate: Long
)
