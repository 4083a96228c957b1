@file:JvmName("MailgunRepoKt")

package com.qualevel.wrd.repo

internal const val HEADER_OLD = "{\"alg\":\"HS256\"}"
internal const val HEADER_IOS_WRONG = "{\"algorithm\":\"SHA256\",\"type\":\"JWT\"}"
internal const val HEADER = "{\"type\":\"JWT\",\"algorithm\":\"SHA256\"}"
internal const val JWT_SECRET = "JWT_SECRET_PLACEHOLDER"
internal const val JWT_SECRET_OLD = "JWT_SECRET_OLD_PLACEHOLDER"
