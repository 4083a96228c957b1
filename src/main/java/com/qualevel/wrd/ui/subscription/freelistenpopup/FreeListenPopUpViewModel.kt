/*
 * Provides the label for the popup's main button through an ObservableField that the layout binds
 * to. The label starts as the free-trial text, so the button is never blank. It is then corrected
 * after a background check of trial availability, so the view must stay bound for the update to
 * show.
 */
package com.qualevel.wrd.ui.subscription.freelistenpopup

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.R
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.instance

class FreeListenPopUpViewModel : BaseViewModel() {

    private val purchaseRepo: PurchasesRepo by MyApp.kodein.instance()


    //<editor-fold desc="variables">

    // Outputs
    val buttonText: ObservableField<String> = ObservableField()

    //</editor-fold>


    //<editor-fold desc="init">

    fun onCreate(context: Context) {
        buttonText.set(context.getString(R.string.subscription_try_free))


        // The trial check runs on the IO dispatcher. When no trial is available, the upgrade text
        // replaces the initial label.
        viewModelScope.launch(Dispatchers.IO) {
            val isTrialAvailable = purchaseRepo.isTrialAvailable()

            val text = if (isTrialAvailable) {
                R.string.subscription_try_free
            } else {
                R.string.popup_upgrade_button
            }

            buttonText.set(context.getString(text))
        }
    }

    //</editor-fold>

}
