/*
 * Marks awards as shown when the earned-awards screen opens, and on close decides the next
 * destination. That decision is sent as a one-off event on a shared flow that the screen collects.
 */
package com.qualevel.wrd.ui.award.earned

import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.AwardsManager
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.kodein.di.instance

class AwardsEarnedViewModel : BaseViewModel() {

    private val userRepo by MyApp.kodein.instance<UserRepo>()
    private val awardsManager by MyApp.kodein.instance<AwardsManager>()

    private val mutableEvent = MutableSharedFlow<AwardEarnedEvent>()
    val event: SharedFlow<AwardEarnedEvent> = mutableEvent

    fun onCreate() {
        viewModelScope.launch(Dispatchers.Default) {
            awardsManager.markShownAwards()
        }
    }

    fun close(toMain: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            // The sign-in pop-up check comes first, so even with toMain true the result is
            // SignInPopUp whenever the repo says the pop-up is due.
            val event = when {
                userRepo.shouldShowSignInPopUp() -> AwardEarnedEvent.SignInPopUp
                toMain -> AwardEarnedEvent.Main
                else -> AwardEarnedEvent.Close
            }
            mutableEvent.emit(event)
        }
    }

}
