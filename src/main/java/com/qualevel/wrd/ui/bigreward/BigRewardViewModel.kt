/*
 * Supplies the reward label and grants the gems through the user repository on the IO dispatcher,
 * inside viewModelScope.
 */
package com.qualevel.wrd.ui.bigreward

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.repo.UserRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.instance

class BigRewardViewModel : ViewModel() {
    private val userRepo: UserRepo by MyApp.kodein.instance()
    /**
     * This literal is separate from the 175 in addGems, so both must be changed together.
     */
    val gemsToAdd: ObservableField<String> = ObservableField("+175")

    fun addGems() {
        viewModelScope.launch(Dispatchers.IO) {
            userRepo.modifyGemsCount(175)
        }
    }
}
