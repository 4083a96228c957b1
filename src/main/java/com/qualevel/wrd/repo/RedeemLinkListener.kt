/*
 * Adapts a web-purchase redemption callback to a suspended coroutine by resuming the continuation
 * it was built with. Success runs checkExpirationDate with the returned customer info on a new IO
 * coroutine, then resumes with true; each failure outcome resumes with an exception describing it.
 */
package com.qualevel.wrd.repo

import com.qualevel.wrd.utils.log.Logger
import com.revenuecat.purchases.interfaces.RedeemWebPurchaseListener
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RedeemLinkListener(
	private val continuation: CancellableContinuation<Boolean>,
	private val repo: PurchasesRepo
) :
	RedeemWebPurchaseListener {

	override fun handleResult(result: RedeemWebPurchaseListener.Result) {
		Logger.i("redeemLink handleResult")
		// A cancelled or already completed continuation is left untouched, so the result is only
		// logged.
		if (continuation.isActive) {
			when (result) {
				is RedeemWebPurchaseListener.Result.Success -> {
					// Resumption waits until checkExpirationDate returns, so the caller sees true
					// only after the expiration check.
					CoroutineScope(Dispatchers.IO).launch {
						Logger.i("redeemLink Success")
						repo.checkExpirationDate(result.customerInfo)
						continuation.resume(true)
					}
				}

				is RedeemWebPurchaseListener.Result.Error -> {
					continuation.resumeWithException(Exception("Redemption failed: ${result.error.message} (Code: ${result.error.code})"))
				}

				RedeemWebPurchaseListener.Result.InvalidToken -> {
					continuation.resumeWithException(Exception("Redemption failed: Invalid Token"))
				}

				RedeemWebPurchaseListener.Result.PurchaseBelongsToOtherUser -> {
					continuation.resumeWithException(Exception("Redemption failed: Purchase Belongs To Other User"))
				}

				is RedeemWebPurchaseListener.Result.Expired -> {
					continuation.resumeWithException(Exception("Redemption failed: Link Expired (Obfuscated Email: ${result.obfuscatedEmail})"))
				}
			}
		}
	}
}
