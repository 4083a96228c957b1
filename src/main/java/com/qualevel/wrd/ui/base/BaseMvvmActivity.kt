/*
 * Base activity that puts the saved app locale into its context, draws edge to edge with
 * system-bar padding on the root view, locks portrait orientation and reports resume and pause to
 * analytics. Navigation helpers wrap startActivity with fixed slide, delay or no-animation
 * transitions, and finish plays a closing slide unless customExitAnim is true. The locale is
 * chosen twice from the same preferences: once in attachBaseContext for resources, and again in
 * onCreate, where it is passed to UserRepo.
 */
package com.qualevel.wrd.ui.base

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.R
import com.qualevel.wrd.local.getAppLanguage
import com.qualevel.wrd.local.getDefaultLocale
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.auth.onboarding.OnboardingActivity
import com.qualevel.wrd.utils.Dimensions
import org.kodein.di.DIAware
import org.kodein.di.instance
import java.util.Locale

abstract class BaseMvvmActivity : AppCompatActivity() {

    private val kodein: DIAware = MyApp.kodein
    protected val userRepo: UserRepo by kodein.instance()
    /**
     * Subclasses set this to true to skip the default closing transition in finish.
     */
    open val customExitAnim: Boolean = false

    private fun applyEdgeToEdge() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    /**
     * Pixel height of the platform status_bar_height dimension, computed once on first access; it
     * is 0 when the resource is missing or the lookup throws.
     */
    val statusBarHeight by lazy {
        try {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        } catch (e: Exception) {
            0
        }
    }

    protected val preferences: SharedPreferences by kodein.instance()

    override fun attachBaseContext(newBase: Context) {
        // Onboarding uses the default locale preference and other screens use the stored app
        // language code; if that is null, the device language is used, for example "en" from
        // Locale.getDefault().
        val language = if (this is OnboardingActivity) preferences.getDefaultLocale()
        else preferences.getAppLanguage()?.code
        val locale = language ?: Locale.getDefault().language

        // Create a new configuration with the desired locale
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(Locale.forLanguageTag(locale))

        // Create a new context with the updated configuration
        val context = newBase.createConfigurationContext(config)
        super.attachBaseContext(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        // The layout with id vRoot must already be set by this point; otherwise no insets listener
        // is installed.
        initInsets()
        Dimensions.init(windowManager)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        initAppLang()

    }

    protected open fun initInsets() {
        val rootView = findViewById<View>(R.id.vRoot) ?: return
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            onInsets(insets, rootView)

            // Insets are returned unconsumed, so child views can still apply them.
            windowInsets
        }
    }

    protected open fun onInsets(
        insets: Insets,
        rootView: View
    ) {
        // Only top and bottom follow the system bars; horizontal padding is reset to 0.
        rootView.setPadding(0, insets.top, 0, insets.bottom)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsRepo.onActivityResume()
    }

    override fun onPause() {
        super.onPause()
        AnalyticsRepo.onActivityPause(javaClass.simpleName)
    }

    private fun initAppLang() {
        val isOnboarding = this is OnboardingActivity
        val language =
            if (isOnboarding) preferences.getDefaultLocale() else preferences.getAppLanguage()?.code
        // An unknown or null code gives no Language, and setAppLang is then skipped.
        val appLanguage = Language.getByCode(language)

        appLanguage?.let { userRepo.setAppLang(this, it, setPrefs = isOnboarding) }

    }

    /**
     * Every one-argument startActivity call gets the right-to-left slide; the helpers below call
     * the two-argument overload, which this class leaves unchanged.
     */
    override fun startActivity(intent: Intent?) {
        startActivity(
            intent,
            ActivityOptions.makeCustomAnimation(
                this,
                R.anim.pull_in_right,
                R.anim.push_out_left
            ).toBundle()
        )
    }

    fun startActivityNoDelay(intent: Intent?) = startActivity(
        intent,
        ActivityOptions.makeCustomAnimation(
            this,
            R.anim.pull_in_right_no_delay,
            R.anim.push_out_left_no_delay
        ).toBundle()
    )

    fun startActivityLongDelay(intent: Intent?) = startActivity(
        intent,
        ActivityOptions.makeCustomAnimation(
            this, R.anim.pull_in_right_long_delay, R.anim.push_out_left_long_delay
        ).toBundle()
    )

    fun startActivityFromBottom(intent: Intent?) = startActivity(
        intent,
        ActivityOptions.makeCustomAnimation(
            this, R.anim.slide_up, R.anim.no_animation
        ).toBundle()
    )

    fun startActivityNoAnimation(intent: Intent?) = startActivity(
        intent,
        ActivityOptions.makeCustomAnimation(
            this, R.anim.no_animation, R.anim.no_animation
        ).toBundle()
    )

    /**
     * Passing zero animation resources to overridePendingTransition suppresses the transition for
     * the started activity.
     */
    fun startActivityForResultNoAnimation(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        overridePendingTransition(0, 0)
    }

    /**
     * при закрытии нужно указывать в случае, если вы хотите поменять дэфолтную анимацию на другую
     */
    override fun finish() {
        super.finish()
        // This is called after super.finish, so it replaces the transition for this closing.
        if (!customExitAnim) overridePendingTransition(
            R.anim.pull_in_left,
            R.anim.push_out_right
        )
    }

}
