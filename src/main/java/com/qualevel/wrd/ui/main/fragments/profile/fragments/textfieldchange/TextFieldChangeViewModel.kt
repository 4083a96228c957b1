/*
 * Sends a save request to the user repository method for the chosen field and signals completion
 * through saved. The repository gets onSuccess as a callback, so saved emits only when that
 * callback is invoked.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.textfieldchange

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import org.kodein.di.instance

class TextFieldChangeViewModel : BaseViewModel() {

    private val userRepo: UserRepo by MyApp.kodein.instance()

    private val mutableSaved: MutableLiveData<Any> by lazy { MutableLiveData() }
    val saved: LiveData<Any> by lazy { mutableSaved }


    fun onSaveClicked(value: String, field: TextFieldChangeFragment.Field) {
        // postValue can be called from any thread the callback runs on; the 1 is never read, and
        // the fragment only reacts to the emission.
        val onSuccess: () -> Unit = { mutableSaved.postValue(1) }
        when (field) {
            TextFieldChangeFragment.Field.FIRST_NAME -> userRepo.setUserFirstName(value, onSuccess)
            TextFieldChangeFragment.Field.LAST_NAME -> userRepo.setUserLastName(value, onSuccess)
        }
    }
}
