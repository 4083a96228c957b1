/*
 * Entry screen that makes the window edge-to-edge, sets up Dimensions, then passes the launch
 * intent to SplashViewModel. It decides where to go by observing the view model's route. For every
 * AppStartFirstScreen case except AccountAlreadyExists, it starts the target activity with a slide
 * transition and finishes itself. In that one case it shows a dialog instead, and the dialog's
 * buttons call back into the view model. Any toast message the view model emits is shown for a
 * long duration.
 */
package com.qualevel.wrd.ui.auth.splash

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.qualevel.wrd.R
import com.qualevel.wrd.model.UserAward
import com.qualevel.wrd.repo.LangPairSource
import com.qualevel.wrd.ui.auth.login.AccountAlreadyExistsDialogHelper
import com.qualevel.wrd.ui.auth.onboarding.OnboardingActivity
import com.qualevel.wrd.ui.award.earned.AwardEarnedActivity
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.newlanguagepicker.baselang.BaseLanguageActivity
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.ui.subscription.SubscriptionActivity
import com.qualevel.wrd.utils.Dimensions

class SplashActivity : AppCompatActivity() {

    private val viewModel by viewModels<SplashViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        Dimensions.init(windowManager)
        setContentView(R.layout.activity_splash)

        viewModel.toast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }

        // The route is observed only after this call. LiveData still delivers its latest value to
        // a new observer, so a route set during onCreate is not lost.
        viewModel.onCreate(this, intent)

        initRoute()
    }

    private fun initRoute() {
        // The when covers every case of the sealed class, so a new screen type has to be handled
        // here.
        viewModel.route.observe(this) {
            when (it) {
                // Nothing is started and the splash is not finished here; the dialog's callbacks
                // let the view model emit a later route.
                AppStartFirstScreen.AccountAlreadyExists -> onAccountAlreadyExists()

                is AppStartFirstScreen.LanguageSelector -> goToLanguageSelector(it.data)

                AppStartFirstScreen.Main -> goToMainActivity()

                is AppStartFirstScreen.Onboarding -> {
                    goToOnboarding(it.errorLink, it.noInternet)
                }

                is AppStartFirstScreen.Subscription -> goToSubscriptions(it.errorLink, it.awards)
                is AppStartFirstScreen.Awards -> goToAwards(it.awards)
            }
        }
    }

    private fun applyEdgeToEdge() {
        // Lets content draw behind the system bars, which are made transparent below.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.apply {
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
        }
    }

    private fun goToMainActivity() {
        startActivity(MainActivity.getIntent(this))
        // Only the route to the main screen uses the long-delay animations.
        overridePendingTransition(R.anim.pull_in_right_long_delay, R.anim.push_out_left_long_delay)
        finish()
    }

    private fun goToLanguageSelector(data: Uri?) {
        startActivity(
            BaseLanguageActivity.getIntent(
                context = this,
                langPairSource = LangPairSource.CREATING,
                data = data
            )
        )
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
        // Finishing the splash removes it from the back stack, so Back cannot return to it; every
        // route that opens another screen does this.
        finish()
    }

    private fun goToSubscriptions(linkError: Boolean, awards: List<UserAward>) {
        startActivity(
            SubscriptionActivity.getIntent(
                context = this,
                payWallType = PayWallType.AUTO,
                goToMain = true,
                linkError = linkError,
                awards = awards
            )
        )
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
        finish()
    }

    private fun goToOnboarding(errorLink: Boolean, noInternet: Boolean) {
        startActivity(
            OnboardingActivity.getIntent(
                context = this,
                errorLink = errorLink,
                noInternet = noInternet,
                data = intent.data
            )
        )
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
        finish()
    }

    private fun goToAwards(awards: List<UserAward>) {
        // toMain = true is passed to the awards screen opened from here.
        startActivity(AwardEarnedActivity.getIntent(this, awards, toMain = true))
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
        finish()
    }

    private fun onAccountAlreadyExists() {
        AccountAlreadyExistsDialogHelper(
            context = this,
            onPositive = { viewModel.replaceAnonUser(this) },
            onNegative = { viewModel.declineReplaceUser() })
    }

    companion object {
        /**
         * Builds a launch intent whose data is newData, so the view model can read a Uri on
         * restart; null leaves the data unset.
         */
        fun getIntent(context: Context, newData: Uri?): Intent =
            Intent(context, SplashActivity::class.java).apply {
                data = newData
            }
    }
}
