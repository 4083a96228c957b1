/*
 * Shows a paywall screen whose layout and behaviour depend on launch extras, which getIntent
 * writes and lazy properties read back. The screen binds to SubscriptionsViewModel and reacts to
 * the one-shot SubscriptionState events it emits. These events show or hide a loading overlay,
 * slide in a warning banner, open the plan selector, or leave the screen. Results from the
 * selector come back through selectorLauncher into onSelectorResult, which either exits or hands
 * the chosen plan back to the ViewModel. Every way out, including back presses, goes through exit,
 * which picks the next screen by a fixed priority.
 */
package com.qualevel.wrd.ui.subscription

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivitySubscriptionBinding
import com.qualevel.wrd.databinding.ActivitySubscriptionsOnboardingBinding
import com.qualevel.wrd.model.Subscription
import com.qualevel.wrd.model.UserAward
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.ui.award.earned.AwardEarnedActivity
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.memorizing.MemorizingActivity
import com.qualevel.wrd.ui.subscription.selector.SubscriptionSelectorActivity
import com.qualevel.wrd.utils.extensions.addScaleOnHold
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.vibrateError
import com.qualevel.wrd.utils.extensions.visible
import com.qualevel.wrd.utils.log.Logger
import java.io.Serializable
import java.util.Locale

private const val ANIMATION_DURATION = 200L
private const val WARNING_ANIMATION_DURATION = 300L

class SubscriptionActivity : BaseMvvmActivity() {
  override val customExitAnim: Boolean = true

  /**
   * On API 33 and above the typed overload is used; older versions cast instead. A missing or
   * mistyped extra yields null, which selects the regular layout in initBinding and the AUTO
   * fallback in showAllPlans.
   */
  private val payWallType: PayWallType? by lazy {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
      intent?.getSerializableExtra(PAY_WALL_TYPE, PayWallType::class.java)
    else
      intent?.getSerializableExtra(PAY_WALL_TYPE) as? PayWallType
  }

  /**
   * Real metrics give the full physical height including system bars; initDimensions subtracts
   * statusBarHeight from it.
   */
  private val displayHeight: Int by lazy {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getRealMetrics(displayMetrics)
    displayMetrics.heightPixels
  }

  private val goToMain: Boolean by lazy {
    intent?.getBooleanExtra(GO_TO_MAIN, false) == true
  }

  /**
   * Empty when absent; forwarded as-is to the plan selector and to onBigButtonClicked.
   */
  private val newLangCode: String by lazy {
    intent?.getStringExtra(NEW_LANG) ?: ""
  }

  private val startMem: Boolean by lazy {
    intent?.getBooleanExtra(START_MEM, false) == true
  }

  private val wordpackId: String by lazy {
    intent?.getStringExtra(WORDPACK_ID) ?: ""
  }

  /**
   * -1 both when the extra is missing and as the getIntent default; it is only forwarded to
   * MemorizingActivity.
   */
  private val maxIdioms: Int by lazy {
    intent?.getIntExtra(MAX_IDIOMS, -1) ?: -1
  }

  private val sourceId: SourceId by lazy {
    (intent?.getSerializableExtra(SOURCE_ID) as? SourceId) ?: SourceId.DAILY
  }

  /**
   * getIntent stores the list as a Serializable array, so it is cast back to Array and copied into
   * a list; any other shape gives an empty list.
   */
  private val awards: List<UserAward> by lazy {
    ((intent.getSerializableExtra(AWARDS)) as? Array<UserAward>)?.toList() ?: emptyList()
  }

  /**
   * Registered at construction, because registerForActivityResult has to be called before the
   * activity is started.
   */
  private val selectorContract = ActivityResultContracts.StartActivityForResult()
  private val selectorLauncher = registerForActivityResult(selectorContract) {
    onSelectorResult(it.resultCode, it.data)
  }

  private val viewModel: SubscriptionsViewModel by viewModels()

  /**
   * Set while a warning is on screen and cleared when its hide animation ends, so animateWarning
   * ignores overlapping requests.
   */
  private var isWarningVisible = false

  /**
   * initBinding runs before super.onCreate, and every later init step relies on findViewById, so
   * all of them need the content view already set.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    initBinding()

    super.onCreate(savedInstanceState)

    // Only a fresh start initialises the ViewModel; after recreation the same instance from
    // viewModels() is reused and keeps its state.
    if (savedInstanceState == null) {
      viewModel.onCreate(this, payWallType)
    }

    initDimensions()
    initState()
    initListMargin()
    initTermsAndConditions()
    initClickListeners()

    if (intent.getBooleanExtra(LINK_ERROR, false)) {
      showLinkWarning()
    }
  }

  private fun initDimensions() {
    findViewById<ImageView>(R.id.vIvImage)?.let { imageView ->
      val imageLayoutParams = imageView.layoutParams as MarginLayoutParams
      // For example, with a 2400 px display and a 100 px status bar, the top margin is 2300 × 0.12
      // = 276 px and the image height is 2300 × 0.3 = 690 px.
      imageLayoutParams.topMargin = ((displayHeight - statusBarHeight) * 0.12).toInt()
      imageLayoutParams.height = ((displayHeight - statusBarHeight) * 0.3).toInt()
      imageView.layoutParams = imageLayoutParams
    }
  }

  private fun initListMargin() {
    findViewById<ConstraintLayout>(R.id.vClBottom)?.let { layout ->
      OneShotPreDrawListener.add(layout) {
        findViewById<TextView>(R.id.vTvTermsAndConditions)?.let { textView ->
          val textLayoutParams = textView.layoutParams as MarginLayoutParams
          textLayoutParams.bottomMargin = layout.height + 16.dpToPx()
          textView.layoutParams = textLayoutParams
        }
      }
    }
  }

  private fun initBinding() {
    // Only ONBOARDING gets the onboarding layout; every other type, including null, gets the
    // regular one. Both layouts receive the same ViewModel.
    when (payWallType) {
      PayWallType.ONBOARDING -> initOnboardingBinding()
      else -> initRegularBinding()
    }
  }

  private fun initOnboardingBinding() {
    DataBindingUtil.setContentView<ActivitySubscriptionsOnboardingBinding>(
      this,
      R.layout.activity_subscriptions_onboarding
    ).apply {
      viewModel = this@SubscriptionActivity.viewModel
    }
  }

  private fun initRegularBinding() {
    DataBindingUtil.setContentView<ActivitySubscriptionBinding>(
      this,
      R.layout.activity_subscription
    ).apply {
      viewModel = this@SubscriptionActivity.viewModel
    }
  }

  /**
   * The top inset goes to the content padding and the top-button margin, and the bottom inset goes
   * to the root padding. Views missing from the current layout are skipped.
   */
  override fun onInsets(insets: Insets, rootView: View) {
    findViewById<LinearLayout>(R.id.vLlContent)?.setPadding(0, insets.top, 0, 0)

    findViewById<FrameLayout>(R.id.vFlTopButtons)?.let { layout ->
      val layoutParams = layout.layoutParams as MarginLayoutParams
      layoutParams.topMargin = insets.top
      layout.layoutParams = layoutParams
    }

    rootView.setPadding(0, 0, 0, insets.bottom)
  }

  private fun initState() {
    // LiveData redelivers its latest value to a new observer, for example after rotation. The
    // isConsumed flag makes each state object act only once, so an exit or selector launch is not
    // repeated.
    viewModel.state.observe(this) { state ->
      if (!state.isConsumed) {
        state.isConsumed = true
        when (state) {
          is SubscriptionState.Error -> error()
          is SubscriptionState.Finish -> exit(fromSuccess = false)
          is SubscriptionState.Success -> exit(fromSuccess = true)
          is SubscriptionState.RestoreError -> showRestoreError()
          is SubscriptionState.AllPlans -> showAllPlans(state.selectedSub)
          is SubscriptionState.StartLoading -> startLoading()
          is SubscriptionState.StopLoading -> stopLoading()
        }
      }
    }
  }

  private fun startLoading() {
    // The overlay is made visible first so that its fade from transparent to opaque can be seen.
    findViewById<FrameLayout>(R.id.vFlOverlay)?.let { overlay ->
      overlay.visible()
      overlay
        .animate()
        .alpha(1F)
        .setDuration(200L)
    }
  }

  /**
   * The selector's result returns to onSelectorResult through selectorLauncher. A null pay wall
   * type is sent as AUTO.
   */
  private fun showAllPlans(selectedSubType: Subscription) {
    selectorLauncher.launch(
      SubscriptionSelectorActivity.getIntent(
        this,
        selectedSubType,
        payWallType ?: PayWallType.AUTO,
        newLangCode
      )
    )
    overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
  }

  /**
   * Loading is stopped first so the banner is not left under the overlay.
   */
  private fun showRestoreError() {
    stopLoading()
    animateWarning(R.string.subscription_purchases_restore_failed)
  }

  private fun error() {
    stopLoading()
    animateWarning(R.string.error)
  }

  /**
   * gone() runs only after the fade ends, so the overlay disappears from layout only once it is
   * fully transparent.
   */
  private fun stopLoading() {
    findViewById<FrameLayout>(R.id.vFlOverlay)?.let { overlay ->
      overlay
        .animate()
        .alpha(0F)
        .withEndAction {
          overlay.gone()
        }
        .setDuration(200L)
    }
  }

  /**
   * Branches are checked in order. A success with startMem opens memorizing; otherwise goToMain
   * opens main whatever the result; then a bottom-slide exit; then the awards screen; then a plain
   * finish. For example, fromSuccess=false, startMem=true, goToMain=false and one award lead to
   * AwardEarnedActivity.
   */
  fun exit(fromSuccess: Boolean) {
    when {
      fromSuccess && startMem -> {
        startActivityNoDelay(
          MemorizingActivity.getIntent(
            this,
            sourceId,
            wordpackId = wordpackId,
            maxIdioms
          )
        )
        super.finish()
        overridePendingTransition(R.anim.pull_in_right_no_delay, R.anim.push_out_left_no_delay)
      }
      goToMain -> {
        startActivityLongDelay(MainActivity.getIntent(this))
        super.finish()
      }
      intent.getBooleanExtra(BOTTOM_SLIDE, false) -> {
        super.finish()
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down)
      }
      awards.isNotEmpty() -> {
        startActivityNoDelay(AwardEarnedActivity.getIntent(this, awards))
        super.finish()
        overridePendingTransition(R.anim.pull_in_right_no_delay, R.anim.push_out_left_no_delay)
      }
      else -> {
        super.finish()
        overridePendingTransition(R.anim.pull_in_right_no_delay, R.anim.push_out_left_no_delay)
      }
    }
  }

  private fun initTermsAndConditions() {
    findViewById<TextView>(R.id.vTvTermsAndConditions)?.apply {
      text = getTermsAndPolicyStrung()
      isClickable = true
      // LinkMovementMethod is what makes taps on the ClickableSpans register.
      movementMethod = LinkMovementMethod.getInstance()
    }
  }

  /**
   * Each keyword is searched for without regard to case, and its link starts after the text before
   * it. For example, in "By continuing you agree to Terms", "terms" starts at 27 and the span
   * covers 27 to 32. A keyword that is not found makes substringBefore return the whole text, so
   * the span runs past the end. setSpan then throws, and the catch only logs, leaving that word
   * unlinked.
   */
  private fun getTermsAndPolicyStrung(): Spannable {

    val termsString = getString(R.string.subscription_terms_word)
    val policyString = getString(R.string.subscription_policy_word)

    val stringSpan = SpannableString(getString(R.string.subscription_terms_and_conditions))

    val wholeText = stringSpan.toString().lowercase(Locale.ROOT)

    try {
      val word = termsString.lowercase(Locale.ROOT)
      // Only the first occurrence of the word gets the link, and the length comes from the
      // original string.
      setClickableSpan(
        stringSpan, "https://app.example/terms.html",
        start = wholeText.substringBefore(word).length,
        length = termsString.length
      )
    } catch (e: Exception) {
      Logger.i("Subscription terms span error")
    }

    try {
      val word = policyString.lowercase(Locale.ROOT)
      setClickableSpan(
        stringSpan, "https://app.example/privacy.html",
        start = wholeText.substringBefore(word).length,
        length = policyString.length
      )
    } catch (e: Exception) {
      Logger.i("Subscription privacy span error")
    }

    return stringSpan
  }

  private fun setClickableSpan(string: SpannableString, url: String, start: Int, length: Int) {
    string.setSpan(
      getClickableSpan(url),
      start,
      start + length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
  }

  /**
   * Tapping opens the URL in whatever app handles ACTION_VIEW. updateDrawState replaces the
   * default link look with an underline and the fog_500 colour.
   */
  private fun getClickableSpan(url: String): ClickableSpan {
    return object : ClickableSpan() {
      override fun onClick(textView: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
      }

      override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.color = getColor(R.color.fog_500)
      }
    }
  }

  private fun showLinkWarning() {
    animateWarning(R.string.login_link_already_authorized)
  }

  /**
   * Missing data or a missing SELECTED_SUB extra falls back to MONTH. Any result code other than
   * the two below, such as a cancel, leaves the screen as it is.
   */
  private fun onSelectorResult(resultCode: Int, resultData: Intent?) {
    val selectedSubType = ((resultData?.getSerializableExtra("SELECTED_SUB") as? Subscription)
      ?: Subscription.MONTH)

    Logger.i("resultCode: $resultCode")
    // Result codes returned by the plan selector screen
    when (resultCode) {
      420 -> exit(true)
      69 -> viewModel.onNewSubscriptionSelected(
        this,
        selectedSubType
      )
    }
  }

  private fun initClickListeners() {
    findViewById<View>(R.id.vBtnPurchase).addScaleOnHold()
    findViewById<View>(R.id.vBtnPurchase).setSafeOnClickListener {
      viewModel.onBigButtonClicked(this, newLangCode)
    }

    // Back presses are routed through exit(false), so they follow the same navigation as a Finish
    // state, for example to main when goToMain is set.
    onBackPressedDispatcher.addCallback {
      exit(false)
    }
  }

  /**
   * The banner drops to translationY 80 with overshoot over 300 ms and vibrates when it lands.
   * Three seconds after the start it rises to -150 dp, and only then is isWarningVisible cleared.
   * Any warning requested during those ~3.3 s is dropped.
   */
  private fun animateWarning(textId: Int) {
    findViewById<TextView>(R.id.vTvLinkWarning)?.let { warningTextView ->

      if (!isWarningVisible) {
        isWarningVisible = true

        warningTextView.setText(textId)
        warningTextView
          .animate()
          .translationY(80F)
          .withEndAction {
            vibrateError(this)
          }
          .setInterpolator(OvershootInterpolator())
          .setDuration(300L)

        Handler(Looper.getMainLooper()).postDelayed({
          warningTextView
            .animate()
            .translationY(-150.dpToPx().toFloat())
            .withEndAction {
              isWarningVisible = false
            }
            .setInterpolator(AnticipateInterpolator())
            .setDuration(300L)
        }, 3000L)
      }
    }
  }

  companion object {
    private const val GO_TO_MAIN = "GO_TO_MAIN"
    private const val BOTTOM_SLIDE = "BOTTOM_SLIDE"
    private const val LINK_ERROR = "LINK_ERROR"
    private const val PAY_WALL_TYPE = "PAY_WALL_TYPE"
    private const val NEW_LANG = "NEW_LANG"
    private const val START_MEM = "START_MEM"
    private const val WORDPACK_ID = "WORDPACK_ID"
    private const val MAX_IDIOMS = "MAX_IDIOMS"
    private const val SOURCE_ID = "SOURCE_ID"
    private const val AWARDS = "AWARDS"

    /**
     * Every extra is written, defaults included, under the keys above. The awards list is stored
     * as an array because that is the Serializable shape the awards property reads.
     */
    fun getIntent(
      context: Context,
      payWallType: PayWallType,
      goToMain: Boolean = false,
      linkError: Boolean = false,
      bottomSlide: Boolean = false,
      startMem: Boolean = false,
      sourceId: SourceId = SourceId.DAILY,
      wordpackId: String = "",
      maxIdioms: Int = -1,
      newLangCode: String = "",
      awards: List<UserAward> = emptyList()
    ): Intent =
      Intent(context, SubscriptionActivity::class.java).apply {
        putExtra(PAY_WALL_TYPE, payWallType)
        putExtra(GO_TO_MAIN, goToMain)
        putExtra(LINK_ERROR, linkError)
        putExtra(BOTTOM_SLIDE, bottomSlide)
        putExtra(START_MEM, startMem)
        putExtra(WORDPACK_ID, wordpackId)
        putExtra(MAX_IDIOMS, maxIdioms)
        putExtra(SOURCE_ID, sourceId)
        putExtra(NEW_LANG, newLangCode)
        putExtra(AWARDS, awards.toTypedArray() as Serializable)
      }
  }
}
