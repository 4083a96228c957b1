/*
 * Suspends for delayMillis, logs that the subscription expired, then calls checkUser.
 */
package com.qualevel.wrd.repo

import com.qualevel.wrd.utils.log.Logger
import kotlinx.coroutines.delay

internal suspend fun PurchasesRepo.expireAfterDelay(delayMillis: Long) {
	delay(delayMillis)
	Logger.i("subscription expired")
	checkUser()
}
