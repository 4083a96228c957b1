// Stand-in for RevenueCat's callback interfaces (com.revenuecat.purchases.interfaces).
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction

interface ReceiveCustomerInfoCallback {
    fun onReceived(customerInfo: CustomerInfo)
    fun onError(error: PurchasesError)
}

interface ReceiveOfferingsCallback {
    fun onReceived(offerings: Offerings)
    fun onError(error: PurchasesError)
}

interface GetStoreProductsCallback {
    fun onReceived(storeProducts: List<StoreProduct>)
    fun onError(error: PurchasesError)
}

interface PurchaseErrorCallback {
    fun onError(error: PurchasesError, userCancelled: Boolean)
}

interface PurchaseCallback : PurchaseErrorCallback {
    fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo)
}

interface LogInCallback {
    fun onReceived(customerInfo: CustomerInfo, created: Boolean)
    fun onError(error: PurchasesError)
}

fun interface UpdatedCustomerInfoListener {
    fun onReceived(customerInfo: CustomerInfo)
}

fun interface RedeemWebPurchaseListener {
    fun handleResult(result: Result)

    sealed class Result {
        class Success(val customerInfo: CustomerInfo) : Result()
        class Error(val error: PurchasesError) : Result()
        object InvalidToken : Result()
        object PurchaseBelongsToOtherUser : Result()
        class Expired(val obfuscatedEmail: String) : Result()
    }
}
