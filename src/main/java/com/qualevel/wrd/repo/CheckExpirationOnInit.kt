/*
 * Passes the initial customer info to checkExpirationDate; null info throws.
 */
package com.qualevel.wrd.repo

import com.revenuecat.purchases.CustomerInfo

internal suspend fun PurchasesRepo.checkExpirationOnInit(info: CustomerInfo?) {
	checkExpirationDate(info!!)
}
