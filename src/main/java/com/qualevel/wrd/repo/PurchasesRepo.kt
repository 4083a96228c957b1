package com.qualevel.wrd.repo

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.qualevel.wrd.local.PurchasesManager
import com.qualevel.wrd.local.getUserStatus
import com.qualevel.wrd.local.setLatestExpirationDate
import com.qualevel.wrd.local.setUserStatus
import com.qualevel.wrd.model.ExtGemsPrices
import com.qualevel.wrd.model.Subscription
import com.qualevel.wrd.model.SubscriptionInfo
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.net.responses.UserResponse
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.utils.log.Logger
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesTransactionException
import com.revenuecat.purchases.WebPurchaseRedemption
import com.revenuecat.purchases.awaitCustomerInfo
import com.revenuecat.purchases.awaitGetProducts
import com.revenuecat.purchases.awaitLogIn
import com.revenuecat.purchases.awaitLogOut
import com.revenuecat.purchases.awaitOfferings
import com.revenuecat.purchases.awaitPurchase
import com.revenuecat.purchases.awaitRestore
import com.revenuecat.purchases.getProductsWith
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.purchaseWith
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/** Store product ids of the two gem packs. */
private const val G1000_PRODUCT_ID = "gems_1000"
private const val G2500_PRODUCT_ID = "gems_2500"

/**
 * The RevenueCat wrapper and the single source of the PRO status: USER_STATUS is written here
 * only, from the active entitlements of the customer, and every change is emitted on
 * userStatusChangedObservable. Subscription and gem prices are cached through PurchasesManager so
 * the paywalls can show them before the store answers.
 */
class PurchasesRepo(
    private val context: Context,
    private val purchasesManager: PurchasesManager,
    private val preferences: SharedPreferences
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var expirationJob: Job? = null

    /**
     * Emits only when the status actually changes. Exposed as a plain Observable so only this
     * class emits.
     */
    private val userStatusSubject = PublishSubject.create<UserStatus>().toSerialized()
    val userStatusChangedObservable: Observable<UserStatus> = userStatusSubject

    @JvmName("userStatusChangedObservableOf")
    fun getUserStatusChangedObservable(): Observable<UserStatus> = userStatusChangedObservable

    /**
     * Cached prices first (when there are any), then the prices the store answers. A store error
     * is thrown to the collector after the cached emission.
     */
    val subscriptionsFlow: Flow<List<SubscriptionInfo>> = flow {
        val cached = purchasesManager.getSubscriptionsPrices().mapNotNull { price ->
            Subscription.currentList.firstOrNull { it.identifier == price.id }
                ?.let { SubscriptionInfo(it, price.price, price.hasTrial) }
        }
        if (cached.isNotEmpty()) emit(cached)
        emit(loadSubscriptions())
    }

    @JvmName("subscriptionsFlowOf")
    fun getSubscriptionsFlow(): Flow<List<SubscriptionInfo>> = subscriptionsFlow

    /**
     * Started on the splash screen: fills the price caches without waiting for them.
     */
    fun preloadPrices() {
        scope.launch {
            try {
                loadSubscriptions()
                loadGemPrices()
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    /**
     * On app start: follows later changes of the customer and checks the current one.
     */
    suspend fun init() {
        Purchases.sharedInstance.updatedCustomerInfoListener = UpdatedCustomerInfoListener { info ->
            scope.launch { checkExpirationDate(info) }
        }
        try {
            checkExpirationOnInit(Purchases.sharedInstance.awaitCustomerInfo())
        } catch (e: Exception) {
            Logger.e(e)
            updateUserStatus(UserStatus.FREE)
        }
    }

    /**
     * The RevenueCat app user id; an anonymous account uses it as its token.
     */
    fun getUserId(): String = Purchases.sharedInstance.appUserID

    /**
     * A new account on the backend: the store customer follows the new user id.
     */
    suspend fun createAccount(user: UserResponse) {
        val id = user.id ?: return
        login(id)
        user.email?.takeIf { it.isNotBlank() }?.let { Purchases.sharedInstance.setEmail(it) }
    }

    suspend fun login(id: Int) {
        try {
            checkExpirationDate(Purchases.sharedInstance.awaitLogIn(id.toString()).customerInfo)
        } catch (e: Exception) {
            Logger.e(e)
            updateUserStatus(UserStatus.FREE)
        }
    }

    /**
     * Back to an anonymous store customer, who has no entitlement.
     */
    suspend fun logOut() {
        expirationJob?.cancel()
        try {
            checkExpirationDate(Purchases.sharedInstance.awaitLogOut())
        } catch (e: Exception) {
            Logger.e(e)
            updateUserStatus(UserStatus.FREE)
        }
    }

    /**
     * PRO while the customer has an active entitlement, FREE otherwise. The latest expiration date
     * is stored, and the status is checked again when it passes.
     */
    suspend fun checkExpirationDate(customerInfo: CustomerInfo) {
        val entitlement = customerInfo.entitlements.active.values.firstOrNull()
        val expiration = entitlement?.expirationDate?.time ?: 0L
        setLatestExpirationDate(preferences, expiration)
        updateUserStatus(if (entitlement != null) UserStatus.PRO else UserStatus.FREE)

        expirationJob?.cancel()
        // Only a date still ahead is waited for; the store already counts one that has passed.
        val delayMillis = expiration - System.currentTimeMillis()
        if (entitlement != null && delayMillis > 0L) {
            expirationJob = scope.launch { expireAfterDelay(delayMillis) }
        }
    }

    /**
     * Asks the store for the current customer; without an answer the user is FREE.
     */
    suspend fun checkUser() {
        try {
            checkExpirationDate(Purchases.sharedInstance.awaitCustomerInfo(CacheFetchPolicy.FETCH_CURRENT))
        } catch (e: Exception) {
            Logger.e(e)
            updateUserStatus(UserStatus.FREE)
        }
    }

    /**
     * For the debug panel only (its caller shows it in debug builds): true sets PRO until the next
     * check of the customer, false checks the customer again.
     */
    fun onForcePremium(isForced: Boolean) {
        if (isForced) updateUserStatus(UserStatus.PRO)
        else scope.launch { checkUser() }
    }

    /**
     * True when the customer never had an entitlement, so a trial can still be offered.
     */
    suspend fun isTrialAvailable(): Boolean =
        Purchases.sharedInstance.awaitCustomerInfo().entitlements.all.isEmpty()

    /**
     * Whether the store offers a free trial for this plan.
     */
    suspend fun hasTrial(subscription: Subscription): Boolean =
        getPackage(Purchases.sharedInstance.awaitOfferings(), subscription)?.product?.hasFreeTrial() ?: false

    /**
     * Opens the store purchase of the plan. True when the user is PRO afterwards, false when the
     * user cancelled; any other failure is thrown.
     */
    suspend fun purchaseSubscription(
        activity: Activity,
        newSub: Subscription,
        payWallType: PayWallType,
        source: String
    ): Boolean {
        val pack = getPackage(Purchases.sharedInstance.awaitOfferings(), newSub)
            ?: throw IllegalStateException("No package for ${newSub.identifier}")
        val product = pack.product
        val price = product.price.amountMicros / 1_000_000.0
        val period = product.period?.iso8601 ?: ""
        AnalyticsRepo.paywallSubscribeInitEvent(product.id, period, product.price.currencyCode, price, payWallType)
        val result = try {
            Purchases.sharedInstance.awaitPurchase(PurchaseParams.Builder(activity, pack).build())
        } catch (e: PurchasesTransactionException) {
            if (e.userCancelled) return false
            throw e
        }
        checkExpirationDate(result.customerInfo)
        val isPro = getUserStatus(preferences) == UserStatus.PRO
        if (isPro) {
            AnalyticsRepo.paywallSubscribeEvent(
                product.id, period, product.price.currencyCode, price, payWallType, source, product.hasFreeTrial()
            )
        }
        return isPro
    }

    /**
     * Throws when the restored customer is not PRO: the screens then show that nothing was
     * restored instead of leaving as after a purchase.
     */
    suspend fun restorePurchases() {
        checkExpirationDate(Purchases.sharedInstance.awaitRestore())
        check(getUserStatus(preferences) == UserStatus.PRO) { "Nothing was restored" }
    }

    /**
     * Null without an active subscription; otherwise the plan's title, or "" when the product is
     * not one of the plans.
     */
    suspend fun getSubscriptionName(): String? {
        return try {
            val entitlement = Purchases.sharedInstance.awaitCustomerInfo().entitlements.active.values.firstOrNull()
                ?: return null
            val offerings = Purchases.sharedInstance.awaitOfferings()
            Subscription.values()
                .firstOrNull { getPackage(offerings, it)?.product?.id == entitlement.productIdentifier }
                ?.let { context.getString(it.titleId) } ?: ""
        } catch (e: Exception) {
            Logger.e(e)
            if (getUserStatus(preferences) == UserStatus.PRO) "" else null
        }
    }

    /**
     * Cached gem prices first (when there are any), then the ones the store answers.
     */
    fun getGemPrices(): Flow<ExtGemsPrices> = flow {
        purchasesManager.getGemPrices()?.let { emit(it) }
        loadGemPrices()
        purchasesManager.getGemPrices()?.let { emit(it) }
    }

    fun purchaseG1000(
        activity: Activity,
        onError: () -> Unit,
        onCancel: () -> Unit,
        onSuccess: () -> Unit,
        onInit: (String, String, Double) -> Unit,
        onSuccessAnalytics: (String, String, Double) -> Unit
    ) = purchaseGems(G1000_PRODUCT_ID, activity, onError, onCancel, onSuccess, onInit, onSuccessAnalytics)

    fun purchaseG2500(
        activity: Activity,
        onError: () -> Unit,
        onCancel: () -> Unit,
        onSuccess: () -> Unit,
        onInit: (String, String, Double) -> Unit,
        onSuccessAnalytics: (String, String, Double) -> Unit
    ) = purchaseGems(G2500_PRODUCT_ID, activity, onError, onCancel, onSuccess, onInit, onSuccessAnalytics)

    /**
     * True when the web purchase was redeemed (the status is then checked); false for a failed
     * redemption, whose reason is logged.
     */
    suspend fun redeemLink(redemption: WebPurchaseRedemption): Boolean {
        return try {
            suspendCancellableCoroutine { continuation ->
                Purchases.sharedInstance.redeemWebPurchase(redemption, RedeemLinkListener(continuation, this))
            }
        } catch (e: Exception) {
            Logger.e(e)
            false
        }
    }

    private fun purchaseGems(
        productId: String,
        activity: Activity,
        onError: () -> Unit,
        onCancel: () -> Unit,
        onSuccess: () -> Unit,
        onInit: (String, String, Double) -> Unit,
        onSuccessAnalytics: (String, String, Double) -> Unit
    ) {
        Purchases.sharedInstance.getProductsWith(listOf(productId), { error ->
            Logger.e(error.toString())
            onError()
        }) { products ->
            val product = products.firstOrNull { it.id == productId }
            if (product == null) {
                onError()
                return@getProductsWith
            }
            val price = product.price.amountMicros / 1_000_000.0
            onInit(product.id, product.price.currencyCode, price)
            Purchases.sharedInstance.purchaseWith(PurchaseParams.Builder(activity, product).build(), { error, userCancelled ->
                if (userCancelled) onCancel()
                else {
                    Logger.e(error.toString())
                    onError()
                }
            }) { _, _ ->
                onSuccess()
                onSuccessAnalytics(product.id, product.price.currencyCode, price)
            }
        }
    }

    private suspend fun loadSubscriptions(): List<SubscriptionInfo> {
        val offerings = Purchases.sharedInstance.awaitOfferings()
        val infos = Subscription.currentList.mapNotNull { subscription ->
            getPackage(offerings, subscription)?.product?.let {
                SubscriptionInfo(subscription, it.price.formatted, it.hasFreeTrial())
            }
        }
        purchasesManager.saveSubscriptionsPrices(infos)
        return infos
    }

    private suspend fun loadGemPrices() {
        val products = Purchases.sharedInstance.awaitGetProducts(listOf(G1000_PRODUCT_ID, G2500_PRODUCT_ID))
        purchasesManager.saveGemsPricesSync(
            products.firstOrNull { it.id == G1000_PRODUCT_ID }?.price?.formatted,
            products.firstOrNull { it.id == G2500_PRODUCT_ID }?.price?.formatted
        )
    }

    private fun getPackage(offerings: Offerings, subscription: Subscription): Package? =
        offerings.current?.availablePackages?.firstOrNull { it.identifier == subscription.identifier }

    private fun StoreProduct.hasFreeTrial() = subscriptionOptions?.freeTrial != null

    @Synchronized
    private fun updateUserStatus(status: UserStatus) {
        val changed = getUserStatus(preferences) != status
        setUserStatus(preferences, status)
        if (changed) userStatusSubject.onNext(status)
    }
}
