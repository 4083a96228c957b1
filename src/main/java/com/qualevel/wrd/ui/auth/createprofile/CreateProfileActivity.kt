/*
 * Prompts the user to create a profile. On creation it has the view model record that the prompt
 * was shown, and the buttons report analytics for closing or creating. Every exit passes through
 * the overridden finish, which reads the two boolean extras written by getIntent. With toMain it
 * starts MainActivity before closing; with only fromMain it slides out to the right; otherwise it
 * plays the default pull-in/push-out pair. The create button starts LoginActivity and then calls
 * finish, so the same routing applies after login is opened.
 */
package com.qualevel.wrd.ui.auth.createprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityCreateProfileBinding
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.LoginSource
import com.qualevel.wrd.ui.auth.login.LoginActivity
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.utils.extensions.addScaleOnHold
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.vibrateSuccess

class CreateProfileActivity : BaseMvvmActivity() {

    companion object {

        private const val TO_MAIN = "TO_MAIN"

        private const val FROM_MAIN = "FROM_MAIN"

        /*
        **************************************************
                   INTENT FUNCTIONS
        **************************************************
        */
        fun getIntent(
            context: Context,
            toMain: Boolean = false,
            fromMain: Boolean = false
        ): Intent {
            // Both extras are always written, and each defaults to false.
            return Intent(context, CreateProfileActivity::class.java).also {
                it.putExtra(TO_MAIN, toMain)
                it.putExtra(FROM_MAIN, fromMain)
            }
        }
    }

    override val customExitAnim: Boolean
        get() = true

    /**
     * These are read lazily on first use, normally inside finish. A missing extra counts as false.
     */
    private val toMain by lazy { intent.getBooleanExtra(TO_MAIN, false) }
    private val fromMain by lazy { intent.getBooleanExtra(FROM_MAIN, false) }

    /**
     * The view model is scoped to this activity and survives recreation.
     */
    private val viewModel: CreateProfileViewModel by viewModels()

    /**
     * The binding is set before super.onCreate. viewModel.onCreate runs on every creation of the
     * activity, including recreation after rotation, so the shown event can be recorded more than
     * once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        /* -- Init Binding ------------------------------------------------ */
        val binding = initBinding()

        /* -- Base Class Functions ----------------------------------------- */
        super.onCreate(savedInstanceState)

        /* -- Viewmodel onCreate ------------------------------------------ */
        viewModel.onCreate()

        /* -- Click Listeners --------------------------------------------- */
        initClickListeners(binding)

        /* -- Vibrate ----------------------------------------------------- */
        vibrate()

    }

    /**
     * Inits the databinding
     * */
    private fun initBinding(): ActivityCreateProfileBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_create_profile)

    /**
     * Inits click listeners
     * */
    private fun initClickListeners(
        binding: ActivityCreateProfileBinding
    ) {
        /* -- Go back ----------------------------------------------------- */
        binding.vBtnBack.setSafeOnClickListener {
            // The back and later buttons report the same closed event and then take the same
            // finish routing.
            AnalyticsRepo.onLoginPopUpClosed()
            finish()
        }
        /* -- Go Later ---------------------------------------------------- */
        binding.vBtnLater.setSafeOnClickListener {
            AnalyticsRepo.onLoginPopUpClosed()
            finish()
        }

        /* -- Open Login Page --------------------------------------------- */
        binding.vBtnCreate.addScaleOnHold()
        binding.vBtnCreate.setSafeOnClickListener {
            AnalyticsRepo.onLoginPopUpCreate()
            // LoginActivity is started before finish runs. With toMain set, finish then also
            // starts MainActivity.
            startActivity(LoginActivity.getIntent(this, LoginSource.POP_UP))
            finish()
        }

        /* -- Back Press Callback ----------------------------------------- */
        onBackPressedDispatcher.addCallback(this) {
            // System back goes straight to finish, so no closed event is reported, unlike the two
            // buttons.
            finish()
        }
    }

    /**
     * Vibrates the device
     * */
    private fun vibrate() {
        // The vibration fires 300 ms after onCreate, on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({ vibrateSuccess(this) }, 300)
    }

    /* -- Override Finish --------------------------------------------- */
    override fun finish() {
        // toMain is checked first, so if both flags are true the MainActivity branch wins and
        // fromMain is ignored.
        if (toMain) {
            startActivity(MainActivity.getIntent(this))
            super.finish()
            // The transition is set right after super.finish so that it applies to this closing.
            overridePendingTransition(
                R.anim.pull_in_right_long_delay,
                R.anim.push_out_left_long_delay
            )
        } else {
            if (fromMain) {
                super.finish()
                overridePendingTransition(0, R.anim.push_out_right)
            } else {
                super.finish()
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
            }
        }
    }
}
