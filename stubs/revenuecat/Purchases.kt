// Stand-in for RevenueCat's Purchases SDK (com.revenuecat.purchases, 8.12 API) and the Play store
// behind it: no store and no RevenueCat backend can be reached here. It answers unpaid: no active
// entitlement, purchases end in an error, restore finds nothing, web purchase links do not redeem.
// Offerings and prices come from the small fixed catalogue in Catalogue.kt. Callbacks run on the
// main thread, as the SDK's do: at once when called there, otherwise posted to it.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.GetStoreProductsCallback
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.interfaces.RedeemWebPurchaseListener
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.StoreProduct
import java.util.UUID

class Purchases private constructor() {

    @Volatile
    var appUserID: String = anonymousId()
        private set

    val isAnonymous: Boolean
        get() = appUserID.startsWith(ANONYMOUS_PREFIX)

    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null
        set(value) {
            field = value
            value?.onReceived(customerInfo())
        }

    internal fun customerInfo(): CustomerInfo = testCustomerInfo ?: CustomerInfo()

    fun getCustomerInfo(fetchPolicy: CacheFetchPolicy, callback: ReceiveCustomerInfoCallback) =
        dispatch { callback.onReceived(customerInfo()) }

    fun getOfferings(callback: ReceiveOfferingsCallback) = dispatch { callback.onReceived(catalogueOfferings()) }

    fun getProducts(productIds: List<String>, callback: GetStoreProductsCallback) =
        dispatch { callback.onReceived(catalogueProducts().filter { it.id in productIds }) }

    /** The store cannot be reached: every purchase ends in a store error, not cancelled by the user. */
    fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) =
        dispatch { callback.onError(PurchasesError(PurchasesErrorCode.StoreProblemError, "The store is not available"), false) }

    /** Nothing was ever bought in the store, so restoring finds nothing new. */
    fun restorePurchases(callback: ReceiveCustomerInfoCallback) = dispatch { callback.onReceived(customerInfo()) }

    fun logIn(newAppUserID: String, callback: LogInCallback? = null) {
        if (newAppUserID.isBlank()) {
            dispatch { callback?.onError(PurchasesError(PurchasesErrorCode.InvalidAppUserIdError, "Invalid app user id")) }
            return
        }
        appUserID = newAppUserID
        dispatch { callback?.onReceived(customerInfo(), false) }
    }

    fun logOut(callback: ReceiveCustomerInfoCallback? = null) {
        if (isAnonymous) {
            dispatch { callback?.onError(PurchasesError(PurchasesErrorCode.LogOutWithAnonymousUserError)) }
            return
        }
        appUserID = anonymousId()
        dispatch { callback?.onReceived(customerInfo()) }
    }

    /** No RevenueCat backend can be reached: attributes go nowhere. */
    fun setAttributes(attributes: Map<String, String?>) {}

    fun setEmail(email: String?) {}

    /** No RevenueCat backend can be reached, so redemption fails in its error result. */
    fun redeemWebPurchase(webPurchaseRedemption: WebPurchaseRedemption, listener: RedeemWebPurchaseListener) = dispatch {
        listener.handleResult(
            RedeemWebPurchaseListener.Result.Error(
                PurchasesError(PurchasesErrorCode.NetworkError, "Web purchase redemption is not available")
            )
        )
    }

    companion object {
        private const val ANONYMOUS_PREFIX = "\$RCAnonymousID:"

        private fun dispatch(action: () -> Unit) {
            if (Looper.myLooper() == Looper.getMainLooper()) action() else Handler(Looper.getMainLooper()).post(action)
        }

        private fun anonymousId() = ANONYMOUS_PREFIX + UUID.randomUUID().toString().replace("-", "")

        @Volatile
        private var backingFieldSharedInstance: Purchases? = null

        /** The configured instance; an unconfigured app gets an anonymous one. */
        @JvmStatic
        val sharedInstance: Purchases
            @Synchronized get() = backingFieldSharedInstance ?: Purchases().also { backingFieldSharedInstance = it }

        @JvmStatic
        @Synchronized
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases().also { backingFieldSharedInstance = it }

        internal fun notifyCustomerInfo() {
            backingFieldSharedInstance?.let { purchases ->
                purchases.updatedCustomerInfoListener?.onReceived(purchases.customerInfo())
            }
        }
    }
}

/** A link redeems when its host is redeem_web_purchase and it carries a redemption_token. */
fun Intent.asWebPurchaseRedemption(): WebPurchaseRedemption? {
    val uri: Uri = data ?: return null
    if (uri.host != "redeem_web_purchase") return null
    return if (uri.getQueryParameter("redemption_token").isNullOrBlank()) null else WebPurchaseRedemption()
}

class WebPurchaseRedemption

enum class CacheFetchPolicy {
    FETCH_CURRENT, CACHED_OR_FETCHED;

    companion object {
        fun default() = CACHED_OR_FETCHED
    }
}

class PurchasesConfiguration {

    open class Builder(context: Context, apiKey: String) {
        open fun build() = PurchasesConfiguration()
    }
}

class PurchaseParams {

    open class Builder {
        constructor(activity: Activity, packageToPurchase: Package)

        constructor(activity: Activity, storeProduct: StoreProduct)

        open fun build() = PurchaseParams()
    }
}

class PurchaseResult(val customerInfo: CustomerInfo)
