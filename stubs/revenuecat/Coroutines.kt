// Stand-in for RevenueCat's Kotlin helpers (com.revenuecat.purchases): the suspending await*
// functions and the lambda *With forms that the app calls, over the stand-in Purchases.
package com.revenuecat.purchases

import com.revenuecat.purchases.data.LogInResult
import com.revenuecat.purchases.interfaces.GetStoreProductsCallback
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

private fun customerInfoCallback(onSuccess: (CustomerInfo) -> Unit, onError: (PurchasesError) -> Unit) =
    object : ReceiveCustomerInfoCallback {
        override fun onReceived(customerInfo: CustomerInfo) = onSuccess(customerInfo)
        override fun onError(error: PurchasesError) = onError(error)
    }

fun Purchases.getProductsWith(
    productIds: List<String>,
    onError: (error: PurchasesError) -> Unit,
    onGetStoreProducts: (storeProducts: List<StoreProduct>) -> Unit
) = getProducts(productIds, object : GetStoreProductsCallback {
    override fun onReceived(storeProducts: List<StoreProduct>) = onGetStoreProducts(storeProducts)
    override fun onError(error: PurchasesError) = onError(error)
})

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit,
    onSuccess: (purchase: StoreTransaction?, customerInfo: CustomerInfo) -> Unit
) = purchase(purchaseParams, object : PurchaseCallback {
    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) =
        onSuccess(storeTransaction, customerInfo)

    override fun onError(error: PurchasesError, userCancelled: Boolean) = onError(error, userCancelled)
})

@Throws(PurchasesException::class)
suspend fun Purchases.awaitCustomerInfo(fetchPolicy: CacheFetchPolicy = CacheFetchPolicy.default()): CustomerInfo =
    suspendCoroutine { continuation ->
        getCustomerInfo(fetchPolicy, customerInfoCallback({ continuation.resume(it) },
            { continuation.resumeWithException(PurchasesException(it)) }))
    }

@Throws(PurchasesException::class)
suspend fun Purchases.awaitOfferings(): Offerings = suspendCoroutine { continuation ->
    getOfferings(object : ReceiveOfferingsCallback {
        override fun onReceived(offerings: Offerings) = continuation.resume(offerings)
        override fun onError(error: PurchasesError) = continuation.resumeWithException(PurchasesException(error))
    })
}

@Throws(PurchasesTransactionException::class)
suspend fun Purchases.awaitGetProducts(productIds: List<String>): List<StoreProduct> =
    suspendCoroutine { continuation ->
        getProductsWith(productIds, { continuation.resumeWithException(PurchasesTransactionException(it, false)) }) {
            continuation.resume(it)
        }
    }

/**
 * Resumes with the customer info only, because this stub's PurchaseResult has no transaction
 * field, unlike the SDK's PurchaseResult, which also carries the StoreTransaction.
 */
@Throws(PurchasesTransactionException::class)
suspend fun Purchases.awaitPurchase(purchaseParams: PurchaseParams): PurchaseResult = suspendCoroutine { continuation ->
    purchaseWith(purchaseParams, { error, userCancelled ->
        continuation.resumeWithException(PurchasesTransactionException(error, userCancelled))
    }) { _, customerInfo -> continuation.resume(PurchaseResult(customerInfo)) }
}

@Throws(PurchasesTransactionException::class)
suspend fun Purchases.awaitRestore(): CustomerInfo = suspendCoroutine { continuation ->
    restorePurchases(customerInfoCallback({ continuation.resume(it) },
        { continuation.resumeWithException(PurchasesTransactionException(it, false)) }))
}

@Throws(PurchasesTransactionException::class)
suspend fun Purchases.awaitLogIn(appUserID: String): LogInResult = suspendCoroutine { continuation ->
    logIn(appUserID, object : LogInCallback {
        // The created flag is dropped here, unlike the SDK's LogInResult, which carries created
        // next to the customer info.
        override fun onReceived(customerInfo: CustomerInfo, created: Boolean) = continuation.resume(LogInResult(customerInfo))
        override fun onError(error: PurchasesError) = continuation.resumeWithException(PurchasesTransactionException(error, false))
    })
}

@Throws(PurchasesTransactionException::class)
suspend fun Purchases.awaitLogOut(): CustomerInfo = suspendCoroutine { continuation ->
    logOut(customerInfoCallback({ continuation.resume(it) },
        { continuation.resumeWithException(PurchasesTransactionException(it, false)) }))
}
