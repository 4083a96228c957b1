/*
 * Runs userRepo.onLoginPopUpShown in a viewModelScope coroutine on Dispatchers.Default whenever
 * onCreate is called. This keeps the repo call off the main thread and cancels it if the view
 * model is cleared.
 */
package com.qualevel.wrd.ui.auth.createprofile

import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.instance

class CreateProfileViewModel : BaseViewModel() {

    private val userRepo: UserRepo by MyApp.kodein.instance()

    fun onCreate() {
        viewModelScope.launch(Dispatchers.Default) {
            userRepo.onLoginPopUpShown()
        }
    }
}
