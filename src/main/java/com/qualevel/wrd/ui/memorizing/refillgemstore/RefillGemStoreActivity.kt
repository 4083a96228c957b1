/*
 * Shows the gem refill store as a bottom sheet, binds its layout to RefillGemStoreViewModel and
 * reacts to the events that view model posts. Launch parameters are put into the intent by
 * getIntent and read back lazily, with defaults when an extra is missing. The title depends on the
 * launch source, and the terms text gets two clickable links. Loading events fade an overlay in
 * and out, a gem purchase closes the sheet, and a subscription opens the next screen before
 * finishing.
 */
package com.qualevel.wrd.ui.memorizing.refillgemstore

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.databinding.DataBindingUtil
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityRefillGemStoreBinding
import com.qualevel.wrd.model.GemStoreSource
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.ui.base.BaseBottomSheetActivity
import com.qualevel.wrd.ui.memorizing.MemorizingActivity
import com.qualevel.wrd.ui.newword.NewWordActivity
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.visible
import com.qualevel.wrd.utils.log.Logger
import java.util.Locale

/**
 * Fade length in milliseconds, shared by the overlay fade-in and fade-out.
 */
private const val ANIMATION_DURATION = 300L

class RefillGemStoreActivity : BaseBottomSheetActivity() {

  companion object {
    private const val WORDPACK_ID = "WORDPACK_ID"
    private const val MAX_IDIOMS = "MAX_IDIOMS"
    private const val SOURCE_ID = "SOURCE_ID"
    private const val SOURCE = "SOURCE"

    /**
     * wordpackId and maxIdioms are only passed on to MemorizingActivity after a subscription from
     * a non-DAILY source, so their defaults matter only for DAILY launches.
     */
    fun getIntent(
      context: Context,
      source: GemStoreSource,
      sourceId: SourceId = SourceId.DAILY,
      wordpackId: String = "", maxIdioms: Int = -1,
    ): Intent {
      return Intent(context, RefillGemStoreActivity::class.java).apply {
        putExtra(WORDPACK_ID, wordpackId)
        putExtra(MAX_IDIOMS, maxIdioms)
        putExtra(SOURCE_ID, sourceId)
        putExtra(SOURCE, source)
      }
    }
  }

  private val wordpackId: String by lazy {
    intent?.getStringExtra(WORDPACK_ID).orEmpty()
  }

  private val maxIdioms: Int by lazy {
    intent?.getIntExtra(MAX_IDIOMS, -1) ?: -1
  }

  private val sourceId: SourceId by lazy {
    intent?.getSerializableExtra(SOURCE_ID) as? SourceId ?: SourceId.DAILY
  }

  /**
   * Null when the extra is missing, in which case initTitle falls back to the generic header.
   */
  private val source: GemStoreSource? by lazy {
    intent.getSerializableExtra(SOURCE) as? GemStoreSource
  }

  private val viewModel: RefillGemStoreViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    // The layout is set and bound before super.onCreate, so the base class starts with the content
    // view already in place.
    val binding = initBinding()
    super.onCreate(savedInstanceState)
    viewModel.onCreate(this)
    initTitle(binding)
    initOnClickListener(binding)
    initTermsAndConditions(binding)
    initEventObserver(binding)
  }

  private fun initBinding(): ActivityRefillGemStoreBinding {
    val binding = DataBindingUtil.setContentView<ActivityRefillGemStoreBinding>(
      this, R.layout.activity_refill_gem_store
    )
    binding.viewModel = viewModel
    binding.activity = this
    return binding
  }

  private fun initTitle(binding: ActivityRefillGemStoreBinding) {
    binding.vTvTitle.setText(
      when (source) {
        // Ticket and not-enough-gems launches get the purchase subtitle. Any other source, or
        // none, gets the generic header label.
        GemStoreSource.TICKET, GemStoreSource.NOT_ENOUGH_GEMS -> R.string.gems_purchase_subtitle_memorPurchase
        else -> R.string.gems_purchase_header_label
      }
    )
  }

  override fun onBottomSheetInsets(insets: Insets, bottomSheet: View) {
    val vLlGemStore = findViewById<LinearLayout>(R.id.vLlGemStore)
    // Only the bottom edge is padded, by the inset's bottom value, so the store content sits above
    // it.
    vLlGemStore.setPadding(0, 0, 0, insets.bottom)
  }


  private fun initOnClickListener(binding: ActivityRefillGemStoreBinding) {
    binding.vBtnClose.setOnClickListener {
      animateClose()
    }
  }

  private fun initTermsAndConditions(binding: ActivityRefillGemStoreBinding) {
    binding.vTvTermsAndConditions.text = getTermsAndPolicyStrung()
    binding.vTvTermsAndConditions.isClickable = true
    // LinkMovementMethod lets the ClickableSpans receive taps.
    binding.vTvTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()
  }

  private fun getTermsAndPolicyStrung(): Spannable {
    val termsLabel = getString(R.string.subscription_terms_word)
    val policyLabel = getString(R.string.subscription_policy_word)
    val termsAndPolicyString = SpannableString(
      getString(R.string.subscription_terms_and_conditions)
    )
    // The labels are searched for in a lowercased copy, so case does not matter, and the offsets
    // are then applied to the original text. For example, in "Read Terms and Privacy" with the
    // label "terms", substringBefore gives "read ", so the span covers 5 to 10.
    val source = termsAndPolicyString.toString().lowercase(Locale.ROOT)

    // Each link is set in its own try, so a failure on one leaves the other in place. If a label
    // is absent, substringBefore returns the whole text, the span runs past the end, and setSpan
    // throws. Only a log line is written, and that word stays plain text.
    try {
      val termsTarget = termsLabel.lowercase(Locale.ROOT)
      setClickableSpan(
        spString = termsAndPolicyString,
        url = "https://app.example/terms.html",
        termsStart = source.substringBefore(termsTarget).length,
        termsLabel.length
      )
    } catch (e: Exception) {
      Logger.i("Subscription terms span error")
    }

    try {
      val policyTarget = policyLabel.lowercase(Locale.ROOT)
      setClickableSpan(
        spString = termsAndPolicyString,
        url = "https://app.example/privacy.html",
        termsStart = source.substringBefore(policyTarget).length,
        policyLabel.length
      )
    } catch (e: Exception) {
      Logger.i("Subscription privacy span error")
    }
    return termsAndPolicyString
  }

  private fun setClickableSpan(
    spString: SpannableString,
    url: String,
    termsStart: Int,
    termsLen: Int
  ) {
    // Exclusive-exclusive flags keep text inserted at either edge out of the link.
    spString.setSpan(
      getClickableSpan(url),
      termsStart,
      termsStart + termsLen,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
  }

  private fun getClickableSpan(url: String) = object : ClickableSpan() {
    override fun onClick(textView: View) {
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    // Draws the link underlined, in the fog_500 color, on top of the default style.
    override fun updateDrawState(ds: TextPaint) {
      super.updateDrawState(ds)
      ds.isUnderlineText = true
      ds.color = getColor(R.color.fog_500)
    }
  }

  private fun initEventObserver(binding: ActivityRefillGemStoreBinding) {
    viewModel.event.observe(this) { event ->
      event.ifNotHandled {
        when (it) {
          RefillStoreEvent.CANCEL -> stopLoading(binding)
          RefillStoreEvent.ERROR -> {
            Toast.makeText(this@RefillGemStoreActivity, R.string.error, Toast.LENGTH_LONG).show()
            stopLoading(binding)
          }
          // A subscription moves on to the next screen, while a gem purchase only closes the
          // sheet.
          RefillStoreEvent.SUCCESS_SUBSCRIBE -> onSubscribe()
          RefillStoreEvent.SUCCESS_GEMS -> animateClose()
          RefillStoreEvent.LOADING -> startLoading(binding)
          RefillStoreEvent.STOP_LOADING -> stopLoading(binding)
        }
      }
    }
  }

  private fun onSubscribe() {
    startActivity(
      if (sourceId == SourceId.DAILY) NewWordActivity.getIntent(this, true) else {
        MemorizingActivity.getIntent(
          this, sourceId, wordpackId, maxIdioms,
          paidMem = true
        )
      }
    )
    finish()
  }

  private fun stopLoading(binding: ActivityRefillGemStoreBinding) {
    binding.vFlOverlay.animate()
      .alpha(0F)
      .withEndAction {
        binding.vFlOverlay.gone()
      }
      .setDuration(ANIMATION_DURATION)
  }

  private fun startLoading(binding: ActivityRefillGemStoreBinding) {
    // The overlay is made visible first so the fade to full opacity can be seen.
    binding.vFlOverlay.visible()
    binding.vFlOverlay.animate()
      .alpha(1F)
      .setDuration(ANIMATION_DURATION)
  }

}
