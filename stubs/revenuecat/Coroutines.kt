// Stand-in for RevenueCat's Kotlin helpers (com.revenuecat.purchases): the suspending await*
// functions and the lambda *With forms, over the stand-in Purchases.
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

private val ON_ERROR_STUB: (PurchasesError) -> Unit = {}
private val ON_PURCHASE_ERROR_STUB: (PurchasesError, Boolean) -> Unit = { _, _ -> }

private fun customerInfoCallback(onSuccess: (CustomerInfo) -> Unit, onError: (PurchasesError) -> Unit) =
    object : ReceiveCustomerInfoCallback {
        override fun onReceived(customerInfo: CustomerInfo) = onSuccess(customerInfo)
        override fun onError(error: PurchasesError) = onError(error)
    }

fun Purchases.getCustomerInfoWith(
    onError: (error: PurchasesError) -> Unit = ON_ERROR_STUB,
    onSuccess: (customerInfo: CustomerInfo) -> Unit
) = getCustomerInfo(customerInfoCallback(onSuccess, onError))

fun Purchases.getOfferingsWith(
    onError: (error: PurchasesError) -> Unit = ON_ERROR_STUB,
    onSuccess: (offerings: Offerings) -> Unit
) = getOfferings(object : ReceiveOfferingsCallback {
    override fun onReceived(offerings: Offerings) = onSuccess(offerings)
    override fun onError(error: PurchasesError) = onError(error)
})

fun Purchases.getProductsWith(
    productIds: List<String>,
    onError: (error: PurchasesError) -> Unit = ON_ERROR_STUB,
    onGetStoreProducts: (storeProducts: List<StoreProduct>) -> Unit
) = getProducts(productIds, object : GetStoreProductsCallback {
    override fun onReceived(storeProducts: List<StoreProduct>) = onGetStoreProducts(storeProducts)
    override fun onError(error: PurchasesError) = onError(error)
})

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit = ON_PURCHASE_ERROR_STUB,
    onSuccess: (purchase: StoreTransaction?, customerInfo: CustomerInfo) -> Unit
) = purchase(purchaseParams, object : PurchaseCallback {
    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) =
        onSuccess(storeTransaction, customerInfo)

    override fun onError(error: PurchasesError, userCancelled: Boolean) = onError(error, userCancelled)
})

fun Purchases.restorePurchasesWith(
    onError: (error: PurchasesError) -> Unit = ON_ERROR_STUB,
    onSuccess: (customerInfo: CustomerInfo) -> Unit
) = restorePurchases(customerInfoCallback(onSuccess, onError))

fun Purchases.logInWith(
    appUserID: String,
    onError: (error: PurchasesError) -> Unit = ON_ERROR_STUB,
    onSuccess: (customerInfo: CustomerInfo, created: Boolean) -> Unit
) = logIn(appUserID, object : LogInCallback {
    override fun onReceived(customerInfo: CustomerInfo, created: Boolean) = onSuccess(customerInfo, created)
    override fun onError(error: PurchasesError) = onError(error)
})

fun Purchases.logOutWith(
    onError: (error: PurchasesError) -> Unit = ON_ERROR_STUB,
    onSuccess: (customerInfo: CustomerInfo) -> Unit
) = logOut(customerInfoCallback(onSuccess, onError))

@Throws(PurchasesException::class)
suspend fun Purchases.awaitCustomerInfo(fetchPolicy: CacheFetchPolicy = CacheFetchPolicy.default()): CustomerInfo =
    suspendCoroutine { continuation ->
        getCustomerInfo(fetchPolicy, customerInfoCallback({ continuation.resume(it) },
            { continuation.resumeWithException(PurchasesException(it)) }))
    }

@Throws(PurchasesException::class)
suspend fun Purchases.awaitOfferings(): Offerings = suspendCoroutine { continuation ->
    getOfferingsWith({ continuation.resumeWithException(PurchasesException(it)) }) { continuation.resume(it) }
}

@Throws(PurchasesTransactionException::class)
suspend fun Purchases.awaitGetProducts(productIds: List<String>, type: ProductType? = null): List<StoreProduct> =
    suspendCoroutine { continuation ->
        getProducts(productIds, type, object : GetStoreProductsCallback {
            override fun onReceived(storeProducts: List<StoreProduct>) = continuation.resume(storeProducts)
            override fun onError(error: PurchasesError) =
                continuation.resumeWithException(PurchasesTransactionException(error, false))
        })
    }

@Throws(PurchasesTransactionException::class)
suspend fun Purchases.awaitPurchase(purchaseParams: PurchaseParams): PurchaseResult = suspendCoroutine { continuation ->
    purchase(purchaseParams, object : PurchaseCallback {
        override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) =
            continuation.resume(PurchaseResult(storeTransaction, customerInfo))

        override fun onError(error: PurchasesError, userCancelled: Boolean) =
            continuation.resumeWithException(PurchasesTransactionException(error, userCancelled))
    })
}

@Throws(PurchasesTransactionException::class)
suspend fun Purchases.awaitRestore(): CustomerInfo = suspendCoroutine { continuation ->
    restorePurchasesWith({ continuation.resumeWithException(PurchasesTransactionException(it, false)) }) {
        continuation.resume(it)
    }
}

@Throws(PurchasesTransactionException::class)
suspend fun Purchases.awaitLogIn(appUserID: String): LogInResult = suspendCoroutine { continuation ->
    logInWith(appUserID, { continuation.resumeWithException(PurchasesTransactionException(it, false)) }) { info, created ->
        continuation.resume(LogInResult(info, created))
    }
}

@Throws(PurchasesTransactionException::class)
suspend fun Purchases.awaitLogOut(): CustomerInfo = suspendCoroutine { continuation ->
    logOutWith({ continuation.resumeWithException(PurchasesTransactionException(it, false)) }) { continuation.resume(it) }
}
