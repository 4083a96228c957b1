/*
 * Base activity that, during onCreate, locks portrait orientation, draws content behind
 * transparent system bars, sets up Dimensions, applies any saved app language, and then lets the
 * subclass build its screen through onCreateActivity. Inset handling is attached only after that,
 * to the view with id vRoot, which pads itself by the system bar insets. The start, back-press and
 * finish methods pair each framework call with overridePendingTransition: forward navigation
 * slides in from the right, and back navigation slides in from the left. Resume and pause are
 * reported to AnalyticsRepo.
 */
package com.qualevel.wrd.ui.base

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.R
import com.qualevel.wrd.local.getAppLanguage
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.utils.Dimensions
import com.qualevel.wrd.utils.log.Logger
import org.kodein.di.instance

abstract class BaseMvpActivity : MvpActivity(), BaseMvpView {
    private val userRepo: UserRepo by MyApp.kodein.instance()
    private val preferences: SharedPreferences by MyApp.kodein.instance()

    /**
     * Looks up the platform dimen by name. It returns 0 when the resource id is 0 (not found) or
     * when any exception is thrown, so callers must handle a 0 height.
     */
    fun getStatusBarHeight(): Int = run {
        try {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else 0
        } catch (e: Exception) {
            0
        }
    }

    private fun initAppLang() {
        // Only acts when a language is stored; on null the current locale is left as it is.
        getAppLanguage(preferences)?.let {
            userRepo.setAppLang(this, it, false)
        }
    }

    abstract fun onCreateActivity(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            Logger.e(e)
        }

        applyEdgeToEdge()
        Dimensions.init(windowManager)

        initAppLang()
        // The subclass must set its content view here, because initInsets runs next and looks up
        // vRoot in that layout.
        onCreateActivity(savedInstanceState)

        initInsets()
    }

    private fun applyEdgeToEdge() {
        // Enable edge-to-edge
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Make system bars transparent
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    private fun initInsets() {
        // Layouts without vRoot yield null and get no inset handling at all.
        val rootView = findViewById<View?>(R.id.vRoot)

        if (rootView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

                onInsets(insets, rootView)

                // Consuming the insets keeps them from reaching child views, so rootView's padding
                // is the only place they are applied.
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    /**
     * By default only the top and bottom are padded by the system bar insets; left and right are
     * forced to 0 and any padding from the layout is replaced. Override to handle insets
     * differently.
     */
    protected open fun onInsets(insets: Insets, rootView: View) {
        rootView.setPadding(0, insets.top, 0, insets.bottom)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsRepo.onActivityResume()
    }

    override fun onPause() {
        super.onPause()
        // The activity's simple class name is passed so pauses can be told apart per screen.
        AnalyticsRepo.onActivityPause(javaClass.simpleName)
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
    }

    fun startActivityLongDelay(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.pull_in_right_long_delay, R.anim.push_out_left_long_delay)
    }

    fun startActivityBack(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
    }

    fun startActivityNoAnimation(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
    }

    fun startActivityForResultNoAnimation(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        // Passing 0 for both animations means no transition is shown.
        overridePendingTransition(0, 0)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        super.startActivityForResult(intent, requestCode, options)
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
    }

    override fun startActivity(intent: Intent, options: Bundle?) {
        super.startActivity(intent, options)
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
    }

    fun finishNoAnimation() {
        // The transition is overridden right after finish, so closing shows no animation.
        super.finish()
        overridePendingTransition(0, 0)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // The reverse of the forward transition, so going back slides the other way.
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
    }

}
