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
import com.revenuecat.purchases.models.SubscriptionOption
import java.util.UUID

class Purchases private constructor(val currentConfiguration: PurchasesConfiguration?) {

    @Volatile
    var appUserID: String = currentConfiguration?.appUserID ?: anonymousId()
        private set

    val isAnonymous: Boolean
        get() = appUserID.startsWith(ANONYMOUS_PREFIX)

    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null
        set(value) {
            field = value
            value?.onReceived(customerInfo())
        }

    fun removeUpdatedCustomerInfoListener() {
        updatedCustomerInfoListener = null
    }

    internal fun customerInfo(): CustomerInfo = testCustomerInfo ?: CustomerInfo(originalAppUserId = appUserID)

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) = dispatch { callback.onReceived(customerInfo()) }

    fun getCustomerInfo(fetchPolicy: CacheFetchPolicy, callback: ReceiveCustomerInfoCallback) =
        dispatch { callback.onReceived(customerInfo()) }

    fun getOfferings(callback: ReceiveOfferingsCallback) = dispatch { callback.onReceived(catalogueOfferings()) }

    fun getProducts(productIds: List<String>, callback: GetStoreProductsCallback) =
        getProducts(productIds, null, callback)

    fun getProducts(productIds: List<String>, type: ProductType?, callback: GetStoreProductsCallback) =
        dispatch { callback.onReceived(catalogueProducts().filter { it.id in productIds && (type == null || it.type == type) }) }

    /** The store cannot be reached: every purchase ends in a store error, not cancelled by the user. */
    fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) =
        dispatch { callback.onError(PurchasesError(PurchasesErrorCode.StoreProblemError, "The store is not available"), false) }

    /** Nothing was ever bought in the store, so restoring finds nothing new. */
    fun restorePurchases(callback: ReceiveCustomerInfoCallback) = dispatch { callback.onReceived(customerInfo()) }

    fun syncPurchases() {}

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

    fun setAttributes(attributes: Map<String, String?>) {
        this.attributes.putAll(attributes)
    }

    fun setEmail(email: String?) {
        attributes["\$email"] = email
    }

    private val attributes = mutableMapOf<String, String?>()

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

        @JvmStatic
        var logLevel: LogLevel = LogLevel.INFO

        /** The configured instance; an unconfigured app gets an anonymous one. */
        @JvmStatic
        val sharedInstance: Purchases
            @Synchronized get() = backingFieldSharedInstance ?: Purchases(null).also { backingFieldSharedInstance = it }

        @JvmStatic
        val isConfigured: Boolean
            get() = backingFieldSharedInstance?.currentConfiguration != null

        @JvmStatic
        @Synchronized
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { backingFieldSharedInstance = it }

        /** A link redeems when its host is redeem_web_purchase and it carries a redemption_token. */
        @JvmStatic
        fun parseAsWebPurchaseRedemption(intent: Intent): WebPurchaseRedemption? {
            val data: Uri = intent.data ?: return null
            if (data.host != "redeem_web_purchase") return null
            val token = data.getQueryParameter("redemption_token")
            return if (token.isNullOrBlank()) null else WebPurchaseRedemption(token)
        }

        internal fun notifyCustomerInfo() {
            backingFieldSharedInstance?.let { purchases ->
                purchases.updatedCustomerInfoListener?.onReceived(purchases.customerInfo())
            }
        }
    }
}

fun Intent.asWebPurchaseRedemption(): WebPurchaseRedemption? = Purchases.parseAsWebPurchaseRedemption(this)

class WebPurchaseRedemption(internal val redemptionToken: String)

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

enum class CacheFetchPolicy {
    CACHE_ONLY, FETCH_CURRENT, NOT_STALE_CACHED_OR_CURRENT, CACHED_OR_FETCHED;

    companion object {
        fun default() = CACHED_OR_FETCHED
    }
}

class PurchasesConfiguration(builder: Builder) {
    val context: Context = builder.context
    val apiKey: String = builder.apiKey
    val appUserID: String? = builder.appUserID

    open class Builder(val context: Context, val apiKey: String) {
        internal var appUserID: String? = null

        fun appUserID(appUserID: String?) = apply { this.appUserID = appUserID }

        open fun build() = PurchasesConfiguration(this)
    }
}

class PurchaseParams(val builder: Builder) {

    open class Builder {
        val activity: Activity

        constructor(activity: Activity, packageToPurchase: Package) {
            this.activity = activity
        }

        constructor(activity: Activity, storeProduct: StoreProduct) {
            this.activity = activity
        }

        constructor(activity: Activity, subscriptionOption: SubscriptionOption) {
            this.activity = activity
        }

        open fun build() = PurchaseParams(this)
    }
}

class PurchaseResult(val storeTransaction: com.revenuecat.purchases.models.StoreTransaction, val customerInfo: CustomerInfo)
