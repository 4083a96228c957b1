/*
 * Shows a bottom-sheet subscription picker that is started through getIntent with the current
 * subscription, a paywall type and a language code, and reports its outcome back as an activity
 * result. onCreate builds the data-bound layout and hands the intent values to
 * SubscriptionSelectorViewModel, but only on first creation. It then wires the list, the event and
 * state collectors, the click listeners and the terms text. State emissions fade a loading overlay
 * in or out. Events fill the adapter and expand the sheet, show a timed error banner, or set
 * RESULT_PURCHASE and close. When the base sheet calls onBack, RESULT_NEW_SELECTED is returned
 * with the subscription currently held in the ViewModel's selectedFlow.
 */
package com.qualevel.wrd.ui.subscription.selector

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
import android.view.View
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivitySubscriptionSelectorBinding
import com.qualevel.wrd.model.Subscription
import com.qualevel.wrd.ui.base.BaseBottomSheetActivity
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.ui.subscription.selector.adapter.SubscriptionSelectorAdapter
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.expand
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.vibrateError
import com.qualevel.wrd.utils.extensions.vibrateRegular
import com.qualevel.wrd.utils.extensions.visible
import com.qualevel.wrd.utils.log.Logger
import java.util.Locale
import kotlinx.coroutines.launch

class SubscriptionSelectorActivity : BaseBottomSheetActivity() {

 companion object {
  const val SELECTED_SUB = "SELECTED_SUB"
  private const val PAY_WALL_TYPE = "PAY_WALL_TYPE"
  private const val NEW_LANG = "NEW_LANG"

  /**
   * Result codes the caller uses to tell a purchase apart from a plain close that carries the
   * latest selection under SELECTED_SUB.
   */
  const val RESULT_PURCHASE = 420
  const val RESULT_NEW_SELECTED = 69

  fun getIntent(
   context: Context,
   selectedSubscription: Subscription,
   payWallType: PayWallType,
   newLangCode: String
  ): Intent {
   val intent = Intent(context, SubscriptionSelectorActivity::class.java)
   intent.putExtra(SELECTED_SUB, selectedSubscription)
   intent.putExtra(PAY_WALL_TYPE, payWallType)
   intent.putExtra(NEW_LANG, newLangCode)
   return intent
  }
 }

 private val newLangCode: String by lazy {
  intent?.getStringExtra(NEW_LANG) ?: ""
 }

 /**
  * On API 33 and later the typed getSerializableExtra is used; older versions use the untyped call
  * with a safe cast. If the extra is missing or of the wrong type, the value falls back to
  * PayWallType.AUTO.
  */
 private val payWallType: PayWallType by lazy {
  (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent?.getSerializableExtra(
   PAY_WALL_TYPE,
   PayWallType::class.java
  ) else intent?.getSerializableExtra(
   PAY_WALL_TYPE
  ) as? PayWallType) ?: PayWallType.AUTO
 }

 /**
  * Resolved the same way as payWallType, falling back to Subscription.MONTH when the extra is
  * absent or not a Subscription.
  */
 private val selectedSub: Subscription by lazy {
  (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent?.getSerializableExtra(
   SELECTED_SUB,
   Subscription::class.java
  ) else intent?.getSerializableExtra(
   SELECTED_SUB
  ) as? Subscription) ?: Subscription.MONTH
 }

 val viewModel: SubscriptionSelectorViewModel by viewModels()

 /**
  * Tapping an item vibrates and forwards the tapped subscription, with this activity, to
  * viewModel.onSubSelected.
  */
 val adapter: SubscriptionSelectorAdapter by lazy {
  SubscriptionSelectorAdapter(
   viewModel.selectedFlow,
   this
  ) {
   vibrateRegular()
   viewModel.onSubSelected(
    this, it
   )
  }
 }

 override fun onCreate(savedInstanceState: Bundle?) {
  val binding = initBinding()
  // The binding and content view are created before super.onCreate runs, so keep this order.
  super.onCreate(savedInstanceState)
  // The ViewModel from viewModels() survives recreation, so it is initialised only once instead of
  // being reset on rotation.
  if (savedInstanceState == null)
   viewModel.onCreate(
    this, payWallType, selectedSub
   )
  initList(binding)
  initEvent(binding)
  initState(binding)
  initClickListeners(binding)
  initTermsAndConditions()
 }


 private fun initBinding(): ActivitySubscriptionSelectorBinding {
  val binding =
   DataBindingUtil.setContentView<ActivitySubscriptionSelectorBinding>(
    this, R.layout.activity_subscription_selector
   )
  binding.viewModel = viewModel
  binding.activity = this
  return binding
 }

 private fun initList(binding: ActivitySubscriptionSelectorBinding) {
  binding.vRvSubs.adapter = adapter
 }

 private fun initEvent(binding: ActivitySubscriptionSelectorBinding) {
  lifecycleScope.launch {
   // Collection is active only while the activity is at least STARTED, and it restarts when the
   // activity becomes STARTED again.
   repeatOnLifecycle(Lifecycle.State.STARTED) {
    viewModel.event.collect {
     it.let {
      when (it) {
       is SubscriptionSelectorEvent.Success -> success()
       is SubscriptionSelectorEvent.Error -> error(binding)
       is SubscriptionSelectorEvent.ListLoaded -> {
        // The trial flag is set before the items are handed over, so the new list is shown with
        // the current flag. The sheet is expanded only once items exist.
        adapter.isTrialAvailable = it.isTrialAvailable
        adapter.setItems(it.subs)
        bottomSheetBehavior.expand()
       }
      }
     }
    }
   }
  }
 }

 private fun initState(binding: ActivitySubscriptionSelectorBinding) {
  lifecycleScope.launch {
   repeatOnLifecycle(Lifecycle.State.STARTED) {
    viewModel.state.collect {
     it.let {
      // Every state emission re-applies the overlay, so a repeated isLoading value simply replays
      // the same fade.
      if (it.isLoading) startLoading(binding)
      else stopLoading(binding)
     }
    }
   }
  }
 }

 private fun success() {
  setResult(
   RESULT_PURCHASE, Intent()
  )
  animateClose()
 }

 private fun startLoading(binding: ActivitySubscriptionSelectorBinding) {
  // The overlay is made visible before its alpha is animated up to 1 over 200 ms, otherwise the
  // fade would not be seen.
  binding.vOverlay.apply {
   visible()
   animate().alpha(
    1F
   )
    .setDuration(
     200L
    )
  }
 }

 private fun stopLoading(binding: ActivitySubscriptionSelectorBinding) {
  // The overlay fades to 0 first and is hidden only in the end action, after the fade completes.
  binding.vOverlay.apply {
   animate().alpha(
    0F
   )
    .withEndAction {
     gone()
    }
    .setDuration(200L)
  }
 }

 override fun onBack(bottomSheet: View) {
  val intent = Intent()
  // Falls back to MONTH when selectedFlow holds null. The result is set before super.onBack so it
  // is in place before the base class handles the close.
  intent.putExtra(SELECTED_SUB, viewModel.selectedFlow.value ?: Subscription.MONTH)
  setResult(RESULT_NEW_SELECTED, intent)
  super.onBack(bottomSheet)
 }

 /**
  * Guards against overlapping banners: errors that arrive while the banner is showing are ignored.
  * It is cleared only when the slide-out animation ends.
  */
 private var isWarningVisible = false

 private fun error(binding: ActivitySubscriptionSelectorBinding) {
  stopLoading(binding)
  animateWarning(R.string.error)
 }

 // Slides the warning in, then hides it again after three seconds
 private fun animateWarning(textId: Int) {
  val view = this.findViewById<TextView>(R.id.vTvLinkWarning)
  if (view != null && !isWarningVisible) {
   isWarningVisible = true
   view.setText(
    textId
   )
   // The slide-in uses a raw pixel offset of 80 and vibrates once it lands. The slide-out uses
   // -150 converted through dpToPx.
   view.animate().translationY(
    80F
   )
    .withEndAction {
     vibrateError()
    }
    .setInterpolator(
     OvershootInterpolator()
    )
    .setDuration(300L)
   Handler(Looper.getMainLooper()).postDelayed({
    view.animate().translationY(-150.dpToPx().toFloat())
     .withEndAction {
      isWarningVisible = false
     }
     .setInterpolator(
      AnticipateInterpolator()
     )
     .setDuration(300L)
   }, 3000L)
  }
 }

 private fun initClickListeners(binding: ActivitySubscriptionSelectorBinding) {
  binding.vBtnPurchase.setSafeOnClickListener {
   viewModel.onBigButtonClicked(
    this,
    newLangCode
   )
  }
  binding.vBtnClose.setSafeOnClickListener {
   animateClose()
  }
  // Setting even a null listener makes the view clickable, so taps on the grey background are
  // consumed without doing anything.
  binding.vGreyBg.setOnClickListener(
   null
  )
 }

 private fun initTermsAndConditions() {
  this.findViewById<TextView>(R.id.vTvTermsAndConditions)?.let {
   it.text = getTermsAndPolicyStrung()
   it.isClickable = true
   // Without LinkMovementMethod the ClickableSpan onClick callbacks would not fire.
   it.movementMethod = LinkMovementMethod.getInstance()
  }

 }

 /**
  * Each link's start is found by case-insensitive search through Locale.ROOT lowercased copies.
  * For example, in "Read our Terms" with termsWords "terms", substringBefore yields "read our ",
  * which gives a span from 9 to 14. If a word is not found, substringBefore returns the whole
  * text, so the span end runs past it. setSpan then throws, and the exception is caught and
  * logged, leaving that link out.
  */
 private fun getTermsAndPolicyStrung(): Spannable {
  val termsWords = getString(R.string.subscription_terms_word)
  val policyWords = getString(R.string.subscription_policy_word)
  val wholeString =
   SpannableString(getString(R.string.subscription_terms_and_conditions))
  val wholeStringHelper =
   wholeString.toString().lowercase(Locale.ROOT)
  try {
   setClickableSpan(
    wholeString,
    "https://app.example/terms.html",
    wholeStringHelper.substringBefore(termsWords.lowercase(Locale.ROOT)).length,
    termsWords.length
   )
  } catch (e: java.lang.Exception) {
   Logger.i("Subscription terms span error")
  }
  try {
   setClickableSpan(
    wholeString,
    "https://app.example/privacy.html",
    wholeStringHelper.substringBefore(policyWords.lowercase(Locale.ROOT)).length,
    policyWords.length
   )
  } catch (e: java.lang.Exception) {
   Logger.i("Subscription privacy span error")
  }
  return wholeString
 }

 /**
  * The span covers start up to start + length, with exclusive edges.
  */
 private fun setClickableSpan(
  string: SpannableString,
  url: String,
  start: Int,
  length: Int
 ) =
  string.setSpan(
   getClickableSpan(url),
   start,
   start + length,
   Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
  )

 private fun getClickableSpan(url: String): ClickableSpan = object : ClickableSpan() {
  // Opens the URL with ACTION_VIEW in whatever app handles it.
  override fun onClick(widget: View) {
   this@SubscriptionSelectorActivity.startActivity(
    Intent(
     Intent.ACTION_VIEW,
     Uri.parse(
      url
     )
    )
   )
  }

  override fun updateDrawState(ds: TextPaint) {
   // The default link styling is kept, and underline and the fog_500 colour are then forced on top
   // of it.
   super.updateDrawState(ds)
   ds.isUnderlineText = true
   ds.color = this@SubscriptionSelectorActivity.getColor(R.color.fog_500)
  }
 }

}

private const val ANIMATION_DURATION = 200L
private const val WARNING_ANIMATION_DURATION = 300L
