/*
 * Drives a paywall screen. onCreate records the paywall analytics, may store the auto-show time,
 * starts a network watcher and begins loading prices. Each price list from
 * purchasesRepo.subscriptionsFlow goes through onPricesLoaded, which fills two ObservableFields
 * the layout binds to. If loading fails, shouldReloadOnConnection is set so the network collector
 * retries once the connection is back. User actions such as close, restore, purchase and all plans
 * post SubscriptionState values to state for the screen to react to.
 */
package com.qualevel.wrd.ui.subscription

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.R
import com.qualevel.wrd.local.UserManager
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.Subscription
import com.qualevel.wrd.model.SubscriptionInfo
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.utils.NetworkStateObserver
import com.qualevel.wrd.utils.OnInternetStatusChanged
import com.qualevel.wrd.utils.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.instance

class SubscriptionsViewModel : BaseViewModel() {
    private val purchasesRepo: PurchasesRepo by MyApp.kodein.instance()
    private val networkStateObserver: NetworkStateObserver by MyApp.kodein.instance()
    private val userManager: UserManager by MyApp.kodein.instance()
    private val userRepo: UserRepo by MyApp.kodein.instance()

    /**
     * Stays null until onCreate runs; a purchase made before then falls back to PayWallType.AUTO.
     */
    private var payWallType: PayWallType? = null

    private val mutableState by lazy { MutableLiveData<SubscriptionState>() }
    /**
     * A read-only view of mutableState; values are set with postValue because most writers run on
     * Dispatchers.IO.
     */
    val state: LiveData<SubscriptionState> by lazy { mutableState }

    /**
     * Starts at MONTH; onPricesLoaded picks the list entry whose type matches this value.
     */
    private var selectedSubscription = Subscription.MONTH

    // Set when loading prices failed, so they are reloaded once the connection is back
    internal var shouldReloadOnConnection = false

    fun onCreate(context: Context, payWallType: PayWallType?) {
        AnalyticsRepo.onPaywallShown(payWallType)
        this.payWallType = payWallType

        saveAutoTime()
        initNetworkListener(context)
        initSubPrice(context)
    }

    private fun saveAutoTime() {
        // Only the AUTO and ONBOARDING paywalls store the time; other types leave the saved value
        // as it was.
        if (payWallType == PayWallType.AUTO || payWallType == PayWallType.ONBOARDING) {
            userManager.saveLastAutoSubscriptions(System.currentTimeMillis())
        }
    }

    private fun initNetworkListener(context: Context) {
        viewModelScope.launch {
            // Runs on viewModelScope for the ViewModel's lifetime. The flag is cleared before
            // reloading, so a later CONNECTED emission does not start a second load unless a new
            // failure sets it again.
            networkStateObserver.networkStatus.collect {
                if (shouldReloadOnConnection && it == OnInternetStatusChanged.CONNECTED) {
                    shouldReloadOnConnection = false
                    initSubPricesSuspend(context)
                }
            }
        }
    }

    private fun initSubPrice(context: Context) {
        // Loads on the IO dispatcher so the screen is not blocked while the repo fetches prices.
        viewModelScope.launch(Dispatchers.IO) {
            initSubPricesSuspend(context)
        }
    }

    internal suspend fun initSubPricesSuspend(context: Context) {
        try {
            // Each emitted list is handed on. An exception from the flow or from onPricesLoaded
            // ends collection and marks prices for reload on reconnect.
            purchasesRepo.subscriptionsFlow.collect {
                onPricesLoaded(context, it)
            }
        } catch (e: Exception) {
            shouldReloadOnConnection = true
        }
    }

    private suspend fun onPricesLoaded(context: Context, infos: List<SubscriptionInfo>) {
        // If the selected plan is missing from the list, both fields keep their previous text,
        // which is "-" at first.
        val subscriptionInfo = infos.find { it.type == selectedSubscription } ?: return
        // A plan without a trial shows the continue label and its offerId string formatted with
        // the price.
        if (!subscriptionInfo.hasTrial) {
            bigButtonText.set(context.getString(R.string.subscription_continue))
            subscriptionPrice.set(context.getString(selectedSubscription.offerId, subscriptionInfo.price))
            return
        }

        // A trial plan shows the free-trial text only while the repo still allows a trial. The
        // string is formatted with price, trialDuration and the localized duration unit.
        if (purchasesRepo.isTrialAvailable()) {
            bigButtonText.set(context.getString(R.string.subscription_try_free))
            subscriptionPrice.set(
                context.getString(
                    selectedSubscription.trialOfferId,
                    subscriptionInfo.price,
                    selectedSubscription.trialDuration,
                    context.getString(selectedSubscription.trialDurationId)
                )
            )
        } else {
            bigButtonText.set(context.getString(R.string.subscription_continue))
            subscriptionPrice.set(context.getString(selectedSubscription.offerId, subscriptionInfo.price))
        }
    }

    fun close() {
        AnalyticsRepo.onPaywallSkip(payWallType)
        mutableState.postValue(SubscriptionState.Finish())
    }

    fun restore() {
        viewModelScope.launch(Dispatchers.IO) {
            // The return in the catch block makes sure Success is never posted after a failed
            // restore.
            mutableState.postValue(SubscriptionState.StartLoading())
            try {
                purchasesRepo.restorePurchases()
            } catch (e: Exception) {
                mutableState.postValue(SubscriptionState.RestoreError())
                return@launch
            }
            try {
                mutableState.postValue(SubscriptionState.Success())
            } catch (e: Exception) {
                mutableState.postValue(SubscriptionState.RestoreError())
            }
        }
    }

    fun allPlans() {
        mutableState.postValue(SubscriptionState.AllPlans(selectedSubscription))
    }

    fun onNewSubscriptionSelected(context: Context, selected: Subscription) {
        this.selectedSubscription = selected
        Logger.i("onNewSubscriptionSelected")
        initSubPrice(context)
    }

    /**
     * "-" is shown until the first price list is handled.
     */
    val subscriptionPrice = ObservableField("-")
    val bigButtonText = ObservableField("-")

    fun onBigButtonClicked(activity: SubscriptionActivity, newLangCode: String) {
        // Posted before the coroutine starts, so the loading state appears at once.
        mutableState.postValue(SubscriptionState.StartLoading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A false result is treated as a cancelled purchase, so only StopLoading is posted
                // and no error.
                val success = purchasesRepo.purchaseSubscription(activity, selectedSubscription, payWallType ?: PayWallType.AUTO, "main")
                if (!success) {
                    mutableState.postValue(SubscriptionState.StopLoading())
                    return@launch
                }
                // The language is changed only after a successful purchase and for a non-blank
                // code. An unknown code, or a null result from getLearningLanguage, is skipped and
                // Success is still posted.
                if (newLangCode.isNotBlank()) {
                    val language = Language.getTargetByCode(newLangCode)
                    if (language != null) {
                        val validLanguage = dataManager.getLearningLanguage(language)
                        validLanguage?.let { userRepo.changeTargetLanguage(it) }
                    }
                }
                mutableState.postValue(SubscriptionState.Success())
            } catch (e: Exception) {
                Logger.e(e)
                mutableState.postValue(SubscriptionState.Error())
            }
        }
    }
}
