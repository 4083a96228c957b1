/*
 * Runs the settings screen: it inflates the data-bound layout, hands the context to
 * SettingsViewModel, wires each button to a fragment pushed through MainActivity or to an external
 * intent, and writes a version footer. After that the screen reacts only to LiveData from the view
 * model. One-shot SettingsState events drive the loading overlay, a toast, a vibration or the move
 * to onboarding, and each event is marked consumed so it is handled once. The authMethod and
 * userStatus values instead restyle the screen every time they arrive.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.qualevel.wrd.BuildConfig
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentSettingsBinding
import com.qualevel.wrd.model.AuthMethod
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.repo.LoginSource
import com.qualevel.wrd.ui.auth.login.LoginActivity
import com.qualevel.wrd.ui.auth.onboarding.OnboardingActivity
import com.qualevel.wrd.ui.base.BaseMvvmFragment
import com.qualevel.wrd.ui.debug.DebugFragment
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.SubscriptionDetailsFragment
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.mylanguages.MyLanguagesFragment
import com.qualevel.wrd.ui.main.fragments.profile.fragments.userprofile.UserProfileFragment
import com.qualevel.wrd.utils.extensions.addScaleOnHold
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.vibrateLight
import com.qualevel.wrd.utils.extensions.visible
import io.reactivex.disposables.CompositeDisposable

class SettingsFragment : BaseMvvmFragment() {

    private val viewModel: SettingsViewModel by viewModels()
    override fun getCurrentViewModel(): SettingsViewModel = viewModel
    private val compositeDisposable = CompositeDisposable()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = FragmentSettingsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        // viewModel.onCreate runs before initStateObserver attaches observers, so anything it
        // posts is still delivered, because LiveData replays its latest value to a new observer.
        context?.let {
            viewModel.onCreate(it)
        }

        initClickListeners(binding)
        setVersionName(binding)
        initStateObserver(binding)

        return binding.root
    }

    private fun initClickListeners(binding: FragmentSettingsBinding) {
        binding.vBtnBack.setSafeOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // The safe cast means the tap does nothing if the host is not MainActivity; the same holds
        // for every startFragment call below.
        binding.vBtnProfile.setSafeOnClickListener {
            (activity as? MainActivity)?.startFragment(UserProfileFragment.newInstance(), showBottomBar = false)
        }

        binding.vBtnUserLanguages.setSafeOnClickListener {
            (activity as? MainActivity)?.startFragment(MyLanguagesFragment.newInstance(), showBottomBar = false)
        }

        binding.vBtnLogin.setSafeOnClickListener {
            context?.let { ctx ->
                activity?.startActivity(LoginActivity.getIntent(ctx, LoginSource.SETTINGS))
            }
        }

        // Debug screen is only reachable in debug builds
        if (BuildConfig.DEBUG) {
            // Outside debug builds no listener is set here, so tapping this button has no effect.
            binding.vBtnDebug.setSafeOnClickListener {
                (activity as? MainActivity)?.startFragment(DebugFragment.newInstance(), showBottomBar = false)
            }
        }

        binding.vBtnTerms.setSafeOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://vocab-app.example/terms.html")
            startActivity(intent)
        }

        binding.vBtnInstagram.setSafeOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://www.instagram.com/vocab.learning.app/")
            startActivity(intent)
        }

        binding.vBtnShare.setSafeOnClickListener {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.vocab")
            sendIntent.type = "text/plain"
            // A null chooser title still makes the system show the picker on every share rather
            // than reusing a default app.
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivityNoAnimation(shareIntent)
        }

        binding.vBtnSubscription.setSafeOnClickListener {
            (activity as? MainActivity)?.startFragment(SubscriptionDetailsFragment.newInstance(), showBottomBar = false)
        }


    }

    private fun setVersionName(binding: FragmentSettingsBinding) {
        try {
            context?.let {
                // Flag 0 requests only the basic package info for this app's own package; the
                // footer shows versionName and versionCode, and if the lookup throws, the footer
                // keeps its layout text.
                val packageInfo: PackageInfo = it.packageManager.getPackageInfo(it.packageName, 0)
                binding.vTvVersionName.text =
                    getString(R.string.settings_versionFooter, packageInfo.versionName, packageInfo.versionCode.toString())
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun initStateObserver(binding: FragmentSettingsBinding) {
        viewModel.state.observe(viewLifecycleOwner) { state ->

            if (state.isConsumed) return@observe
            // The flag lives on the state object itself, so when LiveData redelivers the same
            // instance, for example after the view is recreated from the back stack, it is skipped
            // instead of showing the overlay or vibrating a second time.
            state.isConsumed = true

            // Loading shows the overlay, and both RestoredPurchases and RestoreError hide it, so
            // each restore attempt ends with the overlay removed whichever way it goes.
            when (state) {
                is SettingsState.RestoredPurchases -> {
                    onRestore()
                }
                is SettingsState.RestoreError -> {
                    showRestoreError()
                }
                is SettingsState.GoToOnboarding -> {
                    goToOnboarding()
                }
                is SettingsState.Loading -> {
                    startLoading()
                }
                is SettingsState.Vibrate -> {
                    context?.vibrateLight()
                }
            }
        }

        // Unlike state, these two values are never marked consumed, because they describe lasting
        // screen content that must be applied again on each replay.
        viewModel.authMethod.observe(viewLifecycleOwner) { method ->
            setUserAuthMethod(binding, method)
        }

        viewModel.userStatus.observe(viewLifecycleOwner) { userStatus ->
            setUserStatus(binding, userStatus)
        }
    }


    private fun startLoading() {
        (activity as? MainActivity)?.showLoadingOverlay()
    }

    private fun setUserStatus(binding: FragmentSettingsBinding, userStatus: UserStatus) {
        // Only PRO shows the subscription name; every other status, whatever its value, falls
        // through to the free-user label.
        when (userStatus) {
            UserStatus.PRO -> {
                binding.vTvSubscriptionName.visible()
                binding.vTvFreeUser.gone()
            }
            else -> {
                binding.vTvSubscriptionName.gone()
                binding.vTvFreeUser.visible()
            }
        }
    }


    private fun setUserAuthMethod(binding: FragmentSettingsBinding, authMethod: AuthMethod) {

        // The icon is set for every method, ANONYMOUS included, before the two layouts are chosen.
        binding.vIvAuthMethod.setImageResource(authMethod.settingsIconId)

        if (authMethod == AuthMethod.ANONYMOUS) {
            setAnonUser(binding)
        } else {
            setAuthUser(binding)
        }
    }

    private fun goToOnboarding() {
        context?.let {
            startActivity(OnboardingActivity.getIntent(it))
            // Finishing the activity after starting onboarding keeps Back from returning to this
            // screen; both steps are skipped if the fragment has no context.
            activity?.finish()
        }
    }

    private fun showRestoreError() {
        // The error path reuses onRestore so the overlay is hidden before the failure toast
        // appears.
        onRestore()
        context?.let {
            Toast.makeText(it,
                    getString(R.string.subscription_purchases_restore_failed),
                    Toast.LENGTH_SHORT)
                  .show()
        }
    }

    private fun onRestore() {
        (activity as? MainActivity)?.hideLoadingOverlay()
    }


    private fun setAnonUser(binding: FragmentSettingsBinding) {
        with(binding) {
            vBtnLogout.gone()
            vLlUserData.gone()
            // `also` returns the button itself, so the button is made visible first and then gets
            // the hold-to-scale effect.
            vBtnLogin.also { it.visible() }.addScaleOnHold()
            vTvAnonUser.visible()
        }
    }

    private fun setAuthUser(binding: FragmentSettingsBinding) {
        with (binding) {
            // setAuthUser mirrors setAnonUser over the same four views, so whichever runs last
            // fully decides what the screen shows.
            vBtnLogout.also { it.addScaleOnHold() }.visible()
            vLlUserData.visible()
            vBtnLogin.gone()
            vTvAnonUser.gone()
        }
    }


    override fun onDestroyView() {

        compositeDisposable.dispose()
        super.onDestroyView()
    }

    companion object {
        /**
         * The fragment takes no arguments; it builds its data from the view model.
         */
        fun newInstance() = SettingsFragment()
    }
}
