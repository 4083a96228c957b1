/*
 * Runs the onboarding screen: a pager of three onboarding items that advances itself every six
 * seconds, shifts page art with the device's tilt, and offers login or, through the view model,
 * language selection. Accelerometer x readings go to OnboardingViewModel, whose tilt LiveData is
 * pushed into the adapter, while drags and settles toggle the adapter's tilt flag and pause or
 * resume auto-scroll. View-model routes and the launch intent's error extras end in a single
 * slide-in warning banner or in the loading state of the start and login buttons. Auto-scroll and
 * the sensor listener run only between onResume and onPause.
 */
package com.qualevel.wrd.ui.auth.onboarding

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityOnboardingBinding
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.LangPairSource
import com.qualevel.wrd.repo.LoginSource
import com.qualevel.wrd.ui.auth.login.LoginActivity
import com.qualevel.wrd.ui.auth.onboarding.adapter.OnboardingAdapter
import com.qualevel.wrd.ui.auth.onboarding.adapter.OnboardingItem
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.ui.newlanguagepicker.baselang.BaseLanguageActivity
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.vibrateError
import com.qualevel.wrd.utils.extensions.visible
import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

class OnboardingActivity : BaseMvvmActivity(), SensorEventListener {

    private val viewModel: OnboardingViewModel by viewModels()

    /**
     * Built in setupAutoScroll; until then startAutoScroll and stopAutoScroll do nothing.
     */
    private var pageRunnable: Runnable? = null

    /**
     * Main-thread handler for the auto-scroll runnable, so page changes happen on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Cleared when the user starts dragging, so the next idle state knows it must restart
     * auto-scroll.
     */
    var isAutoScrolling = true

    /**
     * True while the warning banner is shown or sliding out; warnings requested during that time
     * are dropped until the hide animation ends.
     */
    private var isNoAcceptedWarningVisible = false

    private lateinit var sensorManager: SensorManager

    /**
     * Null on devices without an accelerometer, in which case no listener is registered and the
     * tilt never changes.
     */
    private var accelerometer: Sensor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = initBinding()
        super.onCreate(savedInstanceState)
        initToolBar(binding)
        setupTabLayout(binding)
        // Must run before onResume so that pageRunnable exists when startAutoScroll is first
        // called.
        setupAutoScroll(binding)
        initSensors()
        initViewPager(binding)
        initClickListener(binding)
        initRoutes(binding)
        // If both extras are set, only the no-internet warning appears, because showWarning
        // ignores calls while a warning is visible.
        checkNoInternetError(binding)
        checkLinkError(binding)
    }

    override fun onResume() {
        super.onResume()
        // Each resume restarts the full six-second countdown before the first automatic page
        // change.
        startAutoScroll()
        accelerometer?.let {
            sensorManager.registerListener(
                this,
                it,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
        viewModel.onResume()
        AnalyticsRepo.onboardingShowed()
    }

    override fun onPause() {
        super.onPause()
        stopAutoScroll()
        sensorManager.unregisterListener(this)
    }

    private fun initBinding(): ActivityOnboardingBinding {
        return DataBindingUtil
            .setContentView<ActivityOnboardingBinding>(
                this,
                R.layout.activity_onboarding
            ).also { binding ->
                binding.viewModel = viewModel
            }
    }

    private fun initToolBar(binding: ActivityOnboardingBinding) {
        // The three colors spread evenly from top to bottom, so the upper half of the cover is
        // solid and the lower half fades to transparent over the pages.
        binding.vToolbarCover.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ContextCompat.getColor(this, R.color.white_black),
                ContextCompat.getColor(this, R.color.white_black),
                ContextCompat.getColor(this, android.R.color.transparent)
            )
        )
    }

    override fun onInsets(insets: Insets, rootView: View) {
        rootView.apply {
            // Only the bottom inset pads the root; the top inset is handled by sizing
            // vToolbarCover below.
            setPadding(0, 0, 0, insets.bottom)
        }

        val vToolbarCover = findViewById<View>(R.id.vToolbarCover)
        val toolbarCoverParams = vToolbarCover.layoutParams
        // The cover reaches 40% past the top inset, e.g. a 100 px inset gives a 140 px cover.
        toolbarCoverParams.height = (insets.top * 1.4).toInt()
        vToolbarCover.layoutParams = toolbarCoverParams
    }

    private fun initSensors() {
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // values[0] is acceleration along the device's x axis, which changes as the phone tilts
        // left or right.
        val x = event.values[0]
        viewModel.onTiltChanged(x)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    private fun initViewPager(binding: ActivityOnboardingBinding) {
        val adapter = OnboardingAdapter(
            listOf(
                OnboardingItem(
                    0,
                    R.drawable.ic_onboarding_1,
                    R.drawable.bg_onboarding_1,
                    R.string.onboarding_v2_secondPage_title,
                    R.string.onboarding_v2_firstPage_subtitle,
                    true,
                ),
                OnboardingItem(
                    1,
                    R.drawable.ic_onboarding_2,
                    R.drawable.bg_onboarding_2,
                    R.string.onboarding_v2_fourthPage_title,
                    R.string.onboarding_v2_fourthPage_subtitle,
                ),
                OnboardingItem(
                    2,
                    R.drawable.ic_onboarding_3,
                    R.drawable.bg_onboarding_3,
                    R.string.onboarding_v2_firstPage_title,
                    R.string.onboarding_v2_secondPage_subtitle,
                ),
            )
        )
        binding.vVpOnboarding.adapter = adapter
        // Starts on position 1 without animation; onPageSelected maps position 1 to the first
        // indicator tab.
        binding.vVpOnboarding.setCurrentItem(1, false)
        viewModel.tilt.observe(this) { tilt ->
            adapter.updateTilt(tilt)
        }

        // Pending wrap-around target, set in onPageSelected and applied only once scrolling goes
        // idle, so the jump never interrupts a running scroll.
        var newPage: Int? = null
        binding.vVpOnboarding.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.vVpOnboarding.adapter?.let { adapter ->
                    newPage = when (position) {
                        0 -> adapter.itemCount - 2
                        adapter.itemCount - 1 -> 1
                        else -> newPage
                    }
                    // Maps pager positions onto the three tabs; position 0 shares tab 2 with
                    // position 3, and positions with no case, such as 1, select tab 0.
                    val tabPosition = when (position) {
                        0 -> 2
                        3 -> 2
                        2 -> 1
                        else -> 0
                    }
                    binding.vIndicator.selectTab(binding.vIndicator.getTabAt(tabPosition))
                }

            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        // A drag turns off tilt and cancels the pending auto-scroll so it does not
                        // move the page under the user's finger.
                        adapter.isTiltEnabled = false
                        isAutoScrolling = false
                        stopAutoScroll()
                    }

                    ViewPager2.SCROLL_STATE_IDLE -> {
                        adapter.isTiltEnabled = true
                        // The jump is not animated, so the swap to the equivalent page is not
                        // visible.
                        newPage?.let { position ->
                            binding.vVpOnboarding.setCurrentItem(
                                position,
                                false
                            )   // jump to real page
                            newPage = null
                        }

                        // Auto-scroll restarts only if a drag stopped it, and then with a fresh
                        // full delay.
                        if (isAutoScrolling.not()) {
                            isAutoScrolling = true
                            startAutoScroll()
                        }
                    }

                    ViewPager2.SCROLL_STATE_SETTLING -> {
                        adapter.isTiltEnabled = false
                    }
                }

            }
        })
    }

    private fun setupAutoScroll(binding: ActivityOnboardingBinding) {
        // Each run moves one page forward with a 300 ms fake drag and reschedules itself, so the
        // chain continues until its callback is removed.
        pageRunnable = object : Runnable {
            override fun run() {
                val nextItem = binding.vVpOnboarding.currentItem + 1
                // The Int literal 300 is accepted as the Long duration, so this calls the
                // extension at the end of the file rather than ViewPager2's Boolean overload.
                binding.vVpOnboarding.setCurrentItem(nextItem, 300)
                handler.postDelayed(this, AUTO_SCROLL_TIMER)
            }
        }
    }

    fun startAutoScroll() {
        pageRunnable?.let { runnable ->
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, AUTO_SCROLL_TIMER)
        }
    }

    fun stopAutoScroll() {
        pageRunnable?.let { runnable ->
            handler.removeCallbacks(runnable)
        }
    }

    private fun setupTabLayout(binding: ActivityOnboardingBinding) {
        for (i in 0..2) {
            binding.vIndicator.newTab().apply {
                // Consuming every touch makes the tabs a read-only indicator; only onPageSelected
                // changes the selection.
                view.setOnTouchListener { _, _ ->
                    true
                }
                binding.vIndicator.addTab(this)
            }
        }
    }

    private fun initClickListener(binding: ActivityOnboardingBinding) {
        binding.vBtnLogin.setSafeOnClickListener {
            AnalyticsRepo.onOnboardingPassed()
            // The intent on the right-hand side is the activity's launch intent, not the local
            // being declared, so any incoming link data is passed on to login.
            val intent = LoginActivity.getIntent(this, LoginSource.ONBOARDING, data = intent?.data)
            startActivity(intent)
        }
    }

    private fun initRoutes(binding: ActivityOnboardingBinding) {
        viewModel.routes.observe(this) {
            // The isConsumed check stops a route from running again when LiveData redelivers its
            // latest value to an observer that becomes active again.
            if (!it.isConsumed) {
                when (it) {
                    is OnboardingRoutes.LanguageSelector -> {
                        val intent = BaseLanguageActivity.getIntent(
                            this,
                            langPairSource = LangPairSource.CREATING,
                            data = intent?.data
                        )
                        startActivity(intent)
                    }

                    is OnboardingRoutes.NoInternet -> {
                        showWarning(R.string.error_network_noInternet, binding = binding)
                    }

                    is OnboardingRoutes.StartLoading -> {
                        startLoading(binding)
                    }

                    is OnboardingRoutes.Error -> {
                        showWarning(R.string.error_app_common, binding = binding)
                    }

                    is OnboardingRoutes.Resume -> {
                        stopLoading(binding)
                    }
                }
            }
            // Marked consumed whether it was handled just now or earlier.
            it.isConsumed = true
        }
    }

    private fun checkNoInternetError(binding: ActivityOnboardingBinding) {
        // Missing extras read as false, so a plain launch shows no warning.
        val noInternet = intent.getBooleanExtra(NO_INTERNET, false)
        if (noInternet) {
            showWarning(R.string.error_network_noInternet, binding = binding)
        }
    }

    private fun checkLinkError(binding: ActivityOnboardingBinding) {
        val errorLink = intent.getBooleanExtra(ERROR_LINK, false)
        if (errorLink) {
            showWarning(R.string.login_link_expired_or_broken, binding = binding)
        }
    }

    private fun showWarning(res: Int, binding: ActivityOnboardingBinding) {
        // Any loading state is cleared first so both buttons take clicks again once an error is
        // shown.
        stopLoading(binding)
        if (!isNoAcceptedWarningVisible) {
            isNoAcceptedWarningVisible = true
            binding.vTvNotAcceptedWarning.setText(res)
            // Slides the banner down to a 150 px offset and vibrates when it arrives.
            binding.vTvNotAcceptedWarning.animate()
                .translationY(150f)
                .withEndAction {
                    vibrateError()
                }
            // After 3 s the banner slides up by its own height plus the status bar plus 11 dp,
            // e.g. 120 + 60 + 33 px on a 3x screen gives -213 px; only after that can another
            // warning show.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.vTvNotAcceptedWarning.animate()
                    .translationY(
                        -(binding.vTvNotAcceptedWarning.measuredHeight
                            .plus(statusBarHeight)
                            .plus(11.dpToPx())).toFloat()
                    )
                    .withEndAction {
                        isNoAcceptedWarningVisible = false
                    }
            }, 3000)

        }
    }

    fun startLoading(binding: ActivityOnboardingBinding) {
        binding.vTvStart.gone()
        binding.vPbLoading.visible()
        // Both buttons stop taking clicks while the progress bar is showing.
        binding.vBtnStart.isClickable = false
        binding.vBtnLogin.isClickable = false
    }

    fun stopLoading(binding: ActivityOnboardingBinding) {
        // Guarded by the progress bar's visibility, so calls made when nothing is loading, as from
        // showWarning, change nothing.
        if (binding.vPbLoading.isVisible) {
            binding.vPbLoading.gone()
            binding.vTvStart.visible()
            binding.vBtnStart.isClickable = true
            binding.vBtnLogin.isClickable = true
        }
    }

    companion object {
        private const val NO_INTERNET = "NO_INTERNET"
        private const val ERROR_LINK = "ERROR_LINK"
        fun getIntent(
            context: Context,
            errorLink: Boolean = false,
            noInternet: Boolean = false,
            data: Uri? = null
        ) =
            Intent(
                context,
                OnboardingActivity::class.java
            ).apply {
                // Assigning flags replaces any earlier ones; together they clear the existing task
                // so this activity becomes its root.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(NO_INTERNET, noInternet)
                putExtra(ERROR_LINK, errorLink)
                // The data URI is set only when one is given.
                data?.let {
                    this.data = it
                }
            }
    }
}

/**
 * Delay in milliseconds before the first automatic page change and between later ones.
 */
private const val AUTO_SCROLL_TIMER = 6000L

/**
 * Moves the pager to item by fake-dragging it over duration milliseconds with the given easing,
 * giving control over scroll speed.
 */
fun ViewPager2.setCurrentItem(
        item: Int,
        duration: Long,
        interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
                             ) {
  // The distance is one page width per page moved, e.g. width 1080 from page 1 to page 2 gives
  // 1080 px; before layout the width is 0 and nothing moves.
  val pxToDrag: Int = width * (item - currentItem)
  var previousValue = 0

  ValueAnimator.ofInt(0, pxToDrag).apply {

    addUpdateListener { valueAnimator ->
      val currentValue = valueAnimator.animatedValue as Int
      // Only the change since the last frame is dragged because fakeDragBy is relative; the sign
      // is flipped because moving content left advances to a later page.
      val currentPxToDrag: Float = (currentValue - previousValue).toFloat()
      fakeDragBy(-currentPxToDrag)
      previousValue = currentValue
    }

    addListener(object : Animator.AnimatorListener {
      override fun onAnimationEnd(animation: Animator) {
        // Ending the fake drag lets the pager settle onto the page it was dragged to.
        endFakeDrag()
      }

      override fun onAnimationStart(animation: Animator) {

      }

      override fun onAnimationCancel(animation: Animator) {

      }

      override fun onAnimationRepeat(animation: Animator) {

      }

    })
    this.interpolator = interpolator
    this.duration = duration
    // beginFakeDrag must come before start so that the first update's fakeDragBy has an active
    // drag to act on.
    beginFakeDrag()
    start()
  }
}
