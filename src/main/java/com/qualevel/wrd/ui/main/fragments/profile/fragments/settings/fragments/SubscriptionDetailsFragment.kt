/*
 * Shows the signed-in user's email and subscription name on a settings screen, with a back button.
 * The email arrives through a callback and is posted to the main thread, while the subscription
 * name is fetched on the IO dispatcher and then set on the main one.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentSubscriptionDetailsBinding
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.ui.base.BaseMvpFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.instance

class SubscriptionDetailsFragment :BaseMvpFragment() {

  private val dataManager: DataManager by MyApp.kodein.instance()
  private val purchasesRepo: PurchasesRepo by MyApp.kodein.instance()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    val binding = FragmentSubscriptionDetailsBinding.inflate(inflater, container, false)

    // The email is set through a main-looper post, so the callback may run on any thread; a null
    // user shows an empty email.
    dataManager.getCurrentUser { user ->
      Handler(Looper.getMainLooper())
        .post { binding.vTvEmail.text = user?.email ?: "" }
    }

    lifecycleScope.launch(Dispatchers.IO) {
      val name = purchasesRepo.getSubscriptionName()
      withContext(Dispatchers.Main) {
        // A null name shows the free status, a blank one such as "  " shows the pro app name, and
        // any other name is shown as given.
        binding.vTvSubscriptionsName.text =
          name?.ifBlank { getString(R.string.app_name_pro) }
            ?: getString(R.string.profile_status_free)
      }
    }

    // Back is routed through the activity's back dispatcher.
    binding.vBtnBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

    return binding.root
  }

  companion object {
    fun newInstance() = SubscriptionDetailsFragment()
  }
}
