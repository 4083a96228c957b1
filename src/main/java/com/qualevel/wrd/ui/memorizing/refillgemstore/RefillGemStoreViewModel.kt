/*
 * Backs a gem refill store screen. onCreate fills data-binding fields with the monthly
 * subscription offer and the gem pack prices, which come from flows in the purchases repo. A load
 * that fails sets shouldReloadOnConnection, and a network status collector clears that flag and
 * reruns both loads when the connection returns. The purchase methods pass callbacks into the
 * repo: the gem-credit callback updates userRepo, and the outcome goes out as Event values on the
 * event LiveData. Separate lambdas send purchase-start and purchase-success analytics on an IO
 * scope that is not tied to the ViewModel.
 */
package com.qualevel.wrd.ui.memorizing.refillgemstore

import android.app.Activity
import android.content.Context

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.qualevel.wrd.MyApp
import com.qualevel.wrd.R
import com.qualevel.wrd.model.Event
import com.qualevel.wrd.model.GemStorePack
import com.qualevel.wrd.model.GemStoreSource
import com.qualevel.wrd.model.Subscription
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.utils.NetworkStateObserver
import com.qualevel.wrd.utils.OnInternetStatusChanged
import com.qualevel.wrd.utils.log.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.kodein.di.instance

class RefillGemStoreViewModel : BaseViewModel() {
    // Set when loading fails, so the data is reloaded once the connection is back
    private var shouldReloadOnConnection = false

    private val purchasesRepo: PurchasesRepo by MyApp.kodein.instance()
    private val networkStateObserver: NetworkStateObserver by MyApp.kodein.instance()
    private val userRepo: UserRepo by MyApp.kodein.instance()

    /**
     * These fields start empty and are set from IO coroutines, so they stay blank until the
     * matching repo flow emits.
     */
    val bigButtonText = ObservableField("")
    val subscriptionDescription = ObservableField("")
    val g1000Price = ObservableField("")
    val g2500Price = ObservableField("")

    /**
     * mutableEvent is written only from inside the class with postValue, which works from any
     * thread; event exposes the same instance read-only.
     */
    private val mutableEvent by lazy { MutableLiveData<Event<RefillStoreEvent>>() }
    val event: LiveData<Event<RefillStoreEvent>> by lazy { mutableEvent }

    /**
     * This uses a new CoroutineScope instead of viewModelScope, so the analytics call is not
     * cancelled when the ViewModel is cleared. The trailing Unit makes the lambda return Unit
     * instead of the Job.
     */
    private val onPurchaseButtonClicked = { id: String, currency: String, price: Double, gemStorePack: GemStorePack, source: GemStoreSource ->
        CoroutineScope(Dispatchers.IO).launch {
            val gemsBefore = dataManager.getGemsCount()
            AnalyticsRepo.gemPurchaseInitEvent(id,
                currency,
                price,
                gemStorePack.count,
                gemsBefore,
                source)
        }
        Unit
    }

    /**
     * The reported total is not read back after the purchase; it is worked out as the gem count
     * read here plus the pack size. For example, 300 gems held and a pack count of 500 report 800.
     */
    private val onPurchaseSuccess = { id: String, currency: String, price: Double, gemStorePack: GemStorePack, source: GemStoreSource ->
        CoroutineScope(Dispatchers.IO).launch {
            val gemsBefore = dataManager.getGemsCount()
            AnalyticsRepo.gemPurchaseEvent(id,
                currency,
                price,
                gemStorePack.count,
                gemsBefore + gemStorePack.count,
                source)
        }
        Unit
    }

    /**
     * Each loader sets the reload flag on failure, so the listener only acts on a CONNECTED status
     * that arrives after a failed load.
     */
    fun onCreate(context: Context) {
        initSubscriptionText(context)
        initNetworkListener(context)
        loadGemPrices()
    }

    private fun initSubscriptionText(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                purchasesRepo.getSubscriptionsFlow().collect { list ->
                    val infoMonth = list.firstOrNull { it.type == Subscription.MONTH }
                    // When the list has no monthly subscription, the offer text shows "-" in place
                    // of a price.
                    val subPrice = infoMonth?.price ?: "-"
                    // This check runs again on every emission of the subscriptions flow, so the
                    // button and description switch between the trial wording and the plain
                    // wording as the flow updates.
                    if (purchasesRepo.isTrialAvailable()) {
                        bigButtonText.set(context.getString(R.string.subscription_try_free))
                        subscriptionDescription.set(context.getString(R.string.new_account_offer_trial_month,
                            subPrice,
                            3,
                            context.getString(R.string.days_couple)))
                    } else {
                        bigButtonText.set(context.getString(R.string.subscription_continue))
                        subscriptionDescription.set(context.getString(R.string.new_account_offer_month,
                            subPrice))
                    }
                }
            } catch (e: Exception) {
                // Unlike loadGemPrices, this failure is not logged; it only arms the retry.
                shouldReloadOnConnection = true
            }
        }
    }

    private fun loadGemPrices() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                purchasesRepo.getGemPrices().collect { prices ->
                    g1000Price.set(prices.smallPackPrice)
                    g2500Price.set(prices.bigPackPrice)
                }
            }catch (e: Exception){
                Logger.e(e)
                shouldReloadOnConnection = true
            }
        }
    }

    private fun initNetworkListener(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            networkStateObserver.networkStatus.collect {
                // The flag is cleared before the loads are relaunched, so a relaunch that fails
                // sets it again and the next CONNECTED status retries. The collector lives as long
                // as viewModelScope.
                if (shouldReloadOnConnection && it == OnInternetStatusChanged.CONNECTED) {
                    shouldReloadOnConnection = false
                    loadGemPrices()
                    initSubscriptionText(context)
                }
            }
        }
    }

    /**
     * Only the third callback credits gems; the first two post ERROR or CANCEL. Both analytics
     * callbacks tag the purchase with GemStorePack.G1000 and GemStoreSource.TICKET.
     */
    fun purchaseG1000(activity: Activity) {
        purchasesRepo.purchaseG1000(
            activity,
            { mutableEvent.postValue(Event(RefillStoreEvent.ERROR)) },
            { mutableEvent.postValue(Event(RefillStoreEvent.CANCEL)) },
            { addGems(GemStorePack.G1000.count) },
            { id, currency, price ->
                onPurchaseButtonClicked(id,
                    currency,
                    price,
                    GemStorePack.G1000,
                    GemStoreSource.TICKET)
            },
            { id, currency, price ->
                onPurchaseSuccess(id,
                    currency,
                    price,
                    GemStorePack.G1000,
                    GemStoreSource.TICKET)
            })
    }

    /**
     * This has the same callback layout as purchaseG1000, but uses the G2500 pack for both
     * crediting and analytics.
     */
    fun purchaseG2500(activity: Activity) {
        purchasesRepo.purchaseG2500(
            activity,
            { mutableEvent.postValue(Event(RefillStoreEvent.ERROR)) },
            { mutableEvent.postValue(Event(RefillStoreEvent.CANCEL)) },
            { addGems(GemStorePack.G2500.count) },
            { id, currency, price ->
                onPurchaseButtonClicked(id,
                    currency,
                    price,
                    GemStorePack.G2500,
                    GemStoreSource.TICKET)
            },
            { id, currency, price ->
                onPurchaseSuccess(id,
                    currency,
                    price,
                    GemStorePack.G2500,
                    GemStoreSource.TICKET)
            })
    }

    /**
     * SUCCESS_GEMS is posted only after modifyGemsCount returns; if that call throws, no event is
     * posted.
     */
    private fun addGems(count: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            userRepo.modifyGemsCount(count, true)
            mutableEvent.postValue(Event(RefillStoreEvent.SUCCESS_GEMS))
        }
    }

    fun subscribe(activity: RefillGemStoreActivity) {
        // LOADING is posted before the coroutine starts, so the screen can show progress at once.
        // A false result posts STOP_LOADING instead of SUCCESS_SUBSCRIBE, and an exception posts
        // ERROR.
        mutableEvent.postValue(Event(RefillStoreEvent.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val isPurchased = purchasesRepo.purchaseSubscription(
                    activity,
                    Subscription.MONTH,
                    PayWallType.TICKET,
                    "main")
                if (isPurchased) {
                    mutableEvent.postValue(Event(RefillStoreEvent.SUCCESS_SUBSCRIBE))
                } else {
                    mutableEvent.postValue(Event(RefillStoreEvent.STOP_LOADING))
                }
            } catch (e: Exception) {
                mutableEvent.postValue(Event(RefillStoreEvent.ERROR))
            }
        }
    }

}
