/*
 * Runs an email sign-in screen: the user types an address, asks for a link, then is offered an
 * email app. Text edits, the keyboard's send action, button taps and back presses all go to
 * EmailLoginViewModel. The activity changes its UI only when the view model's route LiveData emits
 * an EmailLoginRoutes value. The binding is created once in onCreate and passed to every setup
 * method and route handler instead of being kept in a field. Loading, the link-sent layout and a
 * sliding warning banner are switched through view visibility and short animations, and a flag
 * lets only one warning show at a time.
 */
package com.qualevel.wrd.ui.auth.login.email

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityEmailLoginBinding
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.hideKeyboard
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.vibrateError
import com.qualevel.wrd.utils.extensions.visible

/**
 * Shared length in milliseconds for every fade in the back-to-email and link-sent transitions.
 */
private const val ANIMATION_DURATION = 300L

class EmailLoginActivity : BaseMvvmActivity() {

    private val viewModel: EmailLoginViewModel by viewModels()

    companion object {
        // A null Uri leaves the intent's data unset. Otherwise the Uri rides on the intent that
        // onSendLinkClicked later receives.
        fun getIntent(context: Context, data: Uri? = null) =
            Intent(context, EmailLoginActivity::class.java).apply {
                data?.let { this.data = it }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view and its view model are bound before super.onCreate runs.
        val binding = initBinding()
        super.onCreate(savedInstanceState)
        initInsets(binding)
        initEmailEditText(binding)
        initRouting(binding)
        initClickListener(binding)
    }

    private fun initBinding() =
        DataBindingUtil.setContentView<ActivityEmailLoginBinding>(
            this,
            R.layout.activity_email_login
        ).apply {
            viewModel = this@EmailLoginActivity.viewModel
        }

    /**
     * Overrides the base hook with an empty body, because inset handling needs the binding and is
     * done by the private overload below.
     */
    override fun initInsets() {}

    private fun initInsets(binding: ActivityEmailLoginBinding) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.vRoot) { v, insets ->
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The bottom padding follows the keyboard while it is open, otherwise the navigation
            // bar. For example, ime.bottom 800 and systemBars.bottom 48 give 800, and with the
            // keyboard closed they give 48.
            v.setPadding(
                v.paddingLeft,
                systemBars.top,
                v.paddingRight,
                if (ime.bottom > 0) ime.bottom else systemBars.bottom
            )
            // Returning CONSUMED stops child views from applying these insets a second time.
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun initEmailEditText(binding: ActivityEmailLoginBinding) {
        // Every edit sends the whole current text, and the view model answers with VALID_EMAIL or
        // INVALID_EMAIL to swap the buttons.
        binding.vEtEmail.addTextChangedListener(
            afterTextChanged = {
                viewModel.onEmailChanged(it.toString())
            },
            beforeTextChanged = { _, _, _, _ -> },
            onTextChanged = { _, _, _, _ -> }
        )
        // The keyboard's send key triggers the same request as the send buttons. Other actions
        // return false so the keyboard handles them as usual.
        binding.vEtEmail.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                viewModel.onSendLinkClicked(this, intent)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun initRouting(binding: ActivityEmailLoginBinding) {
        // Each route value maps to exactly one UI handler, so the view model alone decides the
        // order of screen states.
        viewModel.route.observe(this) {
            when (it) {
                EmailLoginRoutes.OPEN_EMAIL_APP -> openEmailApp()
                EmailLoginRoutes.VALID_EMAIL -> onValidEmail(binding)
                EmailLoginRoutes.INVALID_EMAIL -> onInvalidEmail(binding)
                EmailLoginRoutes.ON_LINK_SENT -> onLinkSent(binding)
                EmailLoginRoutes.START_LOADING -> startLoading(binding)
                EmailLoginRoutes.BACK -> finish()
                EmailLoginRoutes.EMAIL_FORMAT_ERROR -> onEmailFormatError(binding)
                EmailLoginRoutes.NO_INTERNET -> onNoInternet(binding)
                EmailLoginRoutes.ERROR -> onError(binding)
                EmailLoginRoutes.BACK_TO_EMAIL -> onBackToEmail(binding)
            }
        }
    }

    private fun initClickListener(binding: ActivityEmailLoginBinding) {
        // The inactive button still reports taps, and the view model decides what to do with an
        // address that is not yet valid.
        binding.vBtnSendLinkInactive.setSafeOnClickListener {
            viewModel.onSendLinkClicked(this, intent)
        }

        binding.vBtnSendLinkActive.setSafeOnClickListener {
            viewModel.onSendLinkClicked(this, intent)
        }

        // Shown once the link is sent; the view model answers the same handler with OPEN_EMAIL_APP.
        binding.vBtnOpenEmailApp.setSafeOnClickListener {
            viewModel.onSendLinkClicked(this, intent)
        }

        // Back presses go to the view model instead of closing the screen, and the activity
        // finishes only when BACK is emitted.
        onBackPressedDispatcher.addCallback { viewModel.onBackPressed() }
    }

    private fun openEmailApp() {
        try {
            // ACTION_MAIN with CATEGORY_APP_EMAIL opens an email app's main screen and sends no
            // message. The chooser lets the user pick one, and if no app matches, the catch shows
            // a toast.
            val intent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_APP_EMAIL)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(Intent.createChooser(intent, ""))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "no email app", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onValidEmail(binding: ActivityEmailLoginBinding) {
        binding.vBtnSendLinkActive.visible()
        binding.vBtnSendLinkInactive.gone()
    }

    private fun onInvalidEmail(binding: ActivityEmailLoginBinding) {
        binding.vBtnSendLinkInactive.visible()
        binding.vBtnSendLinkActive.gone()
    }

    private fun startLoading(binding: ActivityEmailLoginBinding) {
        binding.vEtEmail.hideKeyboard()

        // The field is blocked for input while the request runs. stopLoading puts back the
        // email-address input type.
        binding.vEtEmail.inputType = InputType.TYPE_NULL
        binding.vEtEmail.isEnabled = false
        // Makes the active button unclickable so a second request cannot start while one is
        // loading.
        binding.vBtnSendLinkActive.isClickable = false

        binding.vTvSendLinkActive.gone()
        binding.vPbLoading.visible()
    }

    private fun stopLoading(binding: ActivityEmailLoginBinding) {
        binding.vEtEmail.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        binding.vEtEmail.isEnabled = true
        binding.vBtnSendLinkActive.isClickable = true

        binding.vTvSendLinkActive.visible()
        binding.vPbLoading.gone()
    }

    /**
     * Every error route first undoes startLoading, so the field and button work again before the
     * warning slides in.
     */
    private fun onEmailFormatError(binding: ActivityEmailLoginBinding) {
        stopLoading(binding)
        showWarning(binding, R.string.error_app_invalidEmail)
    }

    private fun onNoInternet(binding: ActivityEmailLoginBinding) {
        stopLoading(binding)
        showWarning(binding, R.string.error_network_noInternet)
    }

    private fun onError(binding: ActivityEmailLoginBinding) {
        stopLoading(binding)
        showWarning(binding, R.string.error)
    }

    /**
     * Reverses onLinkSent. Clearing the text fires the text watcher with an empty string, and the
     * inactive button is shown straight away.
     */
    private fun onBackToEmail(binding: ActivityEmailLoginBinding) {
        binding.vEtEmail.text.clear()

        binding.vBtnOpenEmailApp.gone()
        binding.vBtnSendLinkActive.gone()
        binding.vBtnSendLinkInactive.visible()

        binding.vTvTitle.setText(R.string.authorization_link_continue_title)
        binding.vTvSubtitle.setText(R.string.authorization_link_continue_description)

        binding.vEtEmail.visible()
        // onLinkSent faded the field and divider to alpha 0, so they must be faded back in as well
        // as made visible.
        binding.vEtEmail.animate().alpha(1.0f).setDuration(ANIMATION_DURATION)

        binding.vDivider.visible()
        binding.vDivider.animate().alpha(1.0f).setDuration(ANIMATION_DURATION)

        binding.vIvIcon.animate().alpha(0.0f).withEndAction { binding.vIvIcon.gone() }
            .setDuration(ANIMATION_DURATION)
    }

    private fun onLinkSent(binding: ActivityEmailLoginBinding) {
        stopLoading(binding)

        binding.vBtnOpenEmailApp.visible()
        binding.vBtnSendLinkActive.gone()
        binding.vBtnSendLinkInactive.gone()

        binding.vTvTitle.setText(R.string.authorization_link_check_mail_title)

        // Word joiners keep the address from being broken across lines
        val email = "\u2060" + binding.vEtEmail.text.toString().trim().lowercase() + "\u2060"
        // The format string gets the wrapped address in place of its argument.
        val descriptionText =
            SpannableString(getString(R.string.authorization_link_check_mail_description, email))
        val color = ForegroundColorSpan(getColor(R.color.purple))
        // The colour runs from the start of the address to the end of the whole text, so any text
        // after the address is coloured too.
        descriptionText.setSpan(
            color,
            descriptionText.indexOf(email),
            descriptionText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.vTvSubtitle.text = descriptionText

        binding.vEtEmail.animate().alpha(0.0f).withEndAction { binding.vEtEmail.gone() }
            .setDuration(ANIMATION_DURATION)

        binding.vDivider.animate().alpha(0.0f).withEndAction { binding.vDivider.gone() }
            .setDuration(ANIMATION_DURATION)

        // Alpha is reset to 0 before the icon becomes visible, so it fades in instead of flashing
        // at full opacity.
        binding.vIvIcon.alpha = 0.0f
        binding.vIvIcon.visible()
        binding.vIvIcon.animate().alpha(1.0f).setDuration(ANIMATION_DURATION)
    }

    /**
     * While this flag is true, a new warning is dropped without showing its text. It is cleared
     * only after the banner has slid fully out.
     */
    private var isNoAcceptedWarningVisible = false
    private fun showWarning(binding: ActivityEmailLoginBinding, @StringRes textId: Int) {
        if (!isNoAcceptedWarningVisible) {
            isNoAcceptedWarningVisible = true

            binding.vTvNotAcceptedWarning.setText(textId)

            // Slides the banner down 120 px from where it rests, then vibrates once it arrives.
            binding.vTvNotAcceptedWarning.animate()
                .translationY(120f)
                .withEndAction {
                    vibrateError()
                }

            // After 3000 ms the banner slides up by its own height plus the status bar plus 11 dp.
            // For example, height 100, status bar 60 and 11 dp as 33 px give a translationY of
            // -193, which hides it fully.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.vTvNotAcceptedWarning.animate()
                    .translationY(-(binding.vTvNotAcceptedWarning.measuredHeight + statusBarHeight + 11.dpToPx()).toFloat())
                    .withEndAction {
                        isNoAcceptedWarningVisible = false
                    }
            }, 3000)
        }
    }
}
