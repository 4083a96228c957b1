/*
 * Drives a subscription picker screen. onCreate stores the paywall type, selects the initial plan
 * and starts collecting the repo's subscription list, turning each emission into a ListLoaded
 * event with the current trial availability. Selecting a plan stores it in selectedFlow and
 * recomputes the big button label on a background coroutine. Clicking the button shows loading,
 * buys the selected plan, may switch the target language, then emits Success. A false purchase
 * result clears loading, and an exception emits Error.
 */
package com.qualevel.wrd.ui.subscription.selector

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.R
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.Subscription
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.utils.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.kodein.di.DIAware
import org.kodein.di.instance

class SubscriptionSelectorViewModel : BaseViewModel() {
    private val purchasesRepo by (MyApp.kodein as DIAware).instance<PurchasesRepo>()
    private val userRepo: UserRepo by (MyApp.kodein as DIAware).instance()


    /**
     * Created with no replay, so an event emitted while nothing collects is dropped. It is
     * internal, so other code in the module can emit too.
     */
    internal val mutableEvent = MutableSharedFlow<SubscriptionSelectorEvent>()
    val event: SharedFlow<SubscriptionSelectorEvent> = mutableEvent

    private val mutableState = MutableStateFlow(SubscriptionSelectorState())
    val state: StateFlow<SubscriptionSelectorState> = mutableState

    /**
     * Null until onCreate or onSubSelected runs. onBigButtonClicked treats null as a purchase that
     * returned false.
     */
    private val mutableSelected = MutableStateFlow<Subscription?>(null)
    val selectedFlow: StateFlow<Subscription?> = mutableSelected
    /**
     * Shows "-" until the first onSubSelected coroutine sets a label.
     */
    val bigButtonText = ObservableField("-")
    /**
     * Passed to purchaseSubscription. It stays AUTO unless onCreate sets it.
     */
    private var payWallType: PayWallType = PayWallType.AUTO

    public fun onCreate(
        context: Context,
        payWallType: PayWallType,
        selected: Subscription
    ) {
        this.payWallType = payWallType
        // Selecting before the list loads lets the button label be worked out without waiting for
        // the subscription list.
        onSubSelected(context, selected)
        initSubPricesSuspend(context)
    }

    private fun initSubPricesSuspend(context: Context) {

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Runs once per emitted list until the scope is cancelled. An exception ends
                // collection and is only logged.
                purchasesRepo.getSubscriptionsFlow().collect {


                    val hasTrial = purchasesRepo.isTrialAvailable()

                    val event =
                        SubscriptionSelectorEvent.ListLoaded(
                            it,
                            hasTrial
                        )
                    mutableEvent.emit(
                        event
                    )
                }
            } catch (exception: Exception) {
                Logger.e(exception)
            }
        }
    }

    public fun onSubSelected(context: Context, selected: Subscription) {
        mutableSelected.value = selected

        viewModelScope.launch(Dispatchers.Default) {
            // A failed lookup counts as no trial, so the label falls back to the continue text.
            val hasTrial = try {
                purchasesRepo.hasTrial(
                    selected
                )
            } catch (exception: Exception) {
                Logger.e(exception)
                false
            }
            // Both checks must pass. For example, hasTrial true with isTrialAvailable false gives
            // the continue text.
            val text = if (hasTrial && purchasesRepo.isTrialAvailable()) {
                context.getString(R.string.subscription_try_free)
            } else {
                context.getString(R.string.subscription_continue)
            }
            // Each selection starts its own coroutine, so with fast selections the one that
            // finishes last sets the label.
            bigButtonText.set(text)
        }

    }

    private fun emitEvent(newEvent: SubscriptionSelectorEvent) {
        viewModelScope.launch {
            mutableEvent.emit(newEvent)
        }
    }

    private fun emitState(newState: SubscriptionSelectorState) {
        viewModelScope.launch {
            mutableState.emit(newState)
        }
    }

    public fun onBigButtonClicked(
        activity: SubscriptionSelectorActivity,
        newLangCode: String
    ) {
        // Loading stays set after Success or Error; only the false branch below clears it.
        emitState(SubscriptionSelectorState(isLoading = true))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // No selection gives false, the same as a purchase that returns false.
                val iSelected =
                    selectedFlow.value?.let {
                        purchasesRepo.purchaseSubscription(
                                activity = activity,
                            newSub = it,
                                payWallType = payWallType,
                                source = "popup"
                            )
                    } ?: false
                if (iSelected) {

                    // A blank code, an unmatched code or no matching learning language all leave
                    // the target language unchanged.
                    val lang = if (newLangCode.isBlank()) {
                        null
                    } else {
                        Language.getTargetByCode(newLangCode)
                    }
                    lang?.let {
                        val newLanguage = dataManager.getLearningLanguage(it)
                        newLanguage?.let {
                            userRepo.changeTargetLanguage(newLanguage)
                        }
                    }
                    // Emitted only after any language change has returned.
                    mutableEvent.emit(SubscriptionSelectorEvent.Success)
                } else {
                    emitState(
                        SubscriptionSelectorState(
                            isLoading = false,
                        )
                    )
                }
            } catch (e: Exception) {
                // An exception from the purchase or the language change becomes Error, and loading
                // is not reset here.
                emitEvent(SubscriptionSelectorEvent.Error)
            }
        }


    }
}
