/*
 * Drives the login screen: the user signs in with Google, Facebook or email, each result goes to
 * LoginPresenter, and the presenter answers through the LoginView methods implemented here. Google
 * and Facebook taps show a loading overlay and check the network first. Google's result returns
 * through onActivityResult with GOOGLE_SIGN_IN_REQUEST_CODE, and every other result goes to the
 * Facebook CallbackManager, whose success callback fetches the email from the Graph API before
 * calling the presenter. Failures sign the user out and slide a warning banner down from the top
 * for three seconds. The binding, callbackManager and Google client are set up in onCreateActivity
 * and must exist before any click or activity result is handled, and the intent's data URI is
 * passed on to the onboarding, email-login and language-picker screens.
 */
package com.qualevel.wrd.ui.auth.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityLoginBinding
import com.qualevel.wrd.model.AuthMethod
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.LangPairSource
import com.qualevel.wrd.repo.LoginSource
import com.qualevel.wrd.ui.auth.login.email.EmailLoginActivity
import com.qualevel.wrd.ui.auth.onboarding.OnboardingActivity
import com.qualevel.wrd.ui.base.BaseMvpActivity
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.newlanguagepicker.baselang.BaseLanguageActivity
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.ui.subscription.SubscriptionActivity
import com.qualevel.wrd.utils.NetworkUtils
import com.qualevel.wrd.utils.extensions.addScaleOnHold
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.vibrateError
import com.qualevel.wrd.utils.extensions.visible
import com.qualevel.wrd.utils.log.Logger
import org.json.JSONException
import java.util.Locale

/**
 * Request code for the Google sign-in intent. onActivityResult sends results with this code to the
 * Google handler and all others to Facebook's CallbackManager.
 */
private const val GOOGLE_SIGN_IN_REQUEST_CODE = 6969

class LoginActivity : BaseMvpActivity(), LoginView {

    companion object{
        /**
         * Builds the launch intent. source is stored as a Serializable extra and read back by the
         * lazy source property, and the data URI is set only when non-null so a deep link can be
         * carried on to later screens.
         */
        fun getIntent(
                context: Context,
                source: LoginSource,
                errorLink: Boolean = false,
                noInternet: Boolean = false,
                data:Uri?=null
        ): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(NO_INTERNET,noInternet)
            intent.putExtra(ERROR_LINK,errorLink)
            intent.putExtra(SOURCE,source)
            data?.let { intent.data=it }
            return intent
        }

        private const val NO_INTERNET = "NO_INTERNET"
        private const val ERROR_LINK = "ERROR_LINK"
        private const val SOURCE = "SOURCE"
    }

    private var binding: ActivityLoginBinding? = null
    private lateinit var callbackManager: CallbackManager
    @InjectPresenter
    lateinit var presenter: LoginPresenter
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    private var isNoAcceptedWarningVisible=false

    /**
     * Read once on first use. A missing extra, or one of another type, falls back to
     * LoginSource.ONBOARDING, and the value tags the analytics events and presenter calls made
     * from this screen.
     */
    private val source:LoginSource by lazy {
        intent?.getSerializableExtra(SOURCE) as? LoginSource
                ?: LoginSource.ONBOARDING
    }

    override fun onCreateActivity(savedInstanceState: Bundle?) {
        // Logged only on a fresh start, so recreation after a configuration change does not count
        // the screen twice.
        if(savedInstanceState==null){
        AnalyticsRepo.loginShown(source)
        }
        val binding=DataBindingUtil.setContentView<ActivityLoginBinding>(this@LoginActivity,R.layout.activity_login)
        // Stored before the init calls because startLoading, stopLoading and showWarning read this
        // field, and they do nothing while it is null.
        this.binding = binding
        initTextFields(binding)
        initClickListeners(binding)
        initGoogleSignIn()
        initFacebookSignIn()
        // Signs out of Google at startup, so no account left over from an earlier attempt stays
        // signed in before the user picks a method.
        signOut()
    }

    /**
     * Keeps the terms text at a 24dp bottom margin unless the bottom inset leaves less than 10dp
     * of it; in that case the text sits 10dp above the inset. With a 20dp inset, 24 − 20 = 4 < 10
     * gives 30dp, and with no inset, 24 ≥ 10 gives 24dp. The back button is pushed down by the top
     * inset.
     */
    override fun onInsets(insets: Insets, rootView: View) {
        findViewById<TextView>(R.id.vTvTermsAndConditions)?.let {
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            val defMargin = 10.dpToPx()
            val desiredMargin = 24.dpToPx()
            val spaceAvailable = desiredMargin - insets.bottom
            params.bottomMargin = if (spaceAvailable < defMargin) {
                insets.bottom + defMargin
            } else {
                desiredMargin
            }
            it.layoutParams = params
        }
        findViewById<ImageView>(R.id.vBtnBack)?.let {
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = insets.top
            it.layoutParams = params
        }
    }

    private fun initTextFields(binding: ActivityLoginBinding) {
        binding.vTvTermsAndConditions.text = getTermsAndPolicyString()
        binding.vTvTermsAndConditions.isClickable = true
        // LinkMovementMethod routes taps to the ClickableSpans; without it the terms and policy
        // words are coloured but do nothing.
        binding.vTvTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()

        binding.vTvNotAcceptedWarning.let { warningTextView ->
            val params = warningTextView.layoutParams as ConstraintLayout.LayoutParams
            // Status bar height plus 11dp, the same offset showWarning adds to the banner height
            // when sliding it back up off the screen.
            params.topMargin = getStatusBarHeight() + 11.dpToPx()
            warningTextView.layoutParams = params
        }
    }

    /**
     * Opens url with an ACTION_VIEW intent. The drawing override drops the underline and applies
     * the terms_and_policy_clickable colour.
     */
    private fun getClickableSpan(url: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(textView: View) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.terms_and_policy_clickable)
            }
        }
    }

    private fun getTermsAndPolicyString(): Spannable {
        val termsWord = getString(R.string.authorization_terms_word)
        val policyWord = getString(R.string.authorization_policy_word)
        return SpannableString(getString(R.string.authorization_terms_policy_title1)).apply {
            val termsStart = toString().lowercase(Locale.ROOT).substringBefore(termsWord.lowercase(Locale.ROOT)).length
            val policyStart = toString().lowercase(Locale.ROOT).substringBefore(policyWord.lowercase(Locale.ROOT)).length
            try {
                setSpan(getClickableSpan("https://app.example/terms.html"), termsStart, termsStart + termsWord.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Exception) {
                Logger.i("Login span error")
            }
            try {
                setSpan(getClickableSpan("https://app.example/privacy.html"), policyStart, policyStart + policyWord.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Exception) {
                Logger.i("Login span error")
            }
        }
    }

    private fun initClickListeners(binding: ActivityLoginBinding) {
        // Registering this callback takes over the back press, so the activity does not finish by
        // itself; it logs the close and leaves the outcome to presenter.onBackPressed.
        onBackPressedDispatcher.addCallback {
            AnalyticsRepo.loginClosed(source)
            presenter.onBackPressed()
        }
        binding.vBtnGoogle.apply {
            addScaleOnHold()
            setSafeOnClickListener {
                AnalyticsRepo.loginButtonTapped(AuthMethod.GOOGLE,source)
                // Google and Facebook share onLoginButtonClicked: the overlay comes first, then
                // the network check, and only then the sign-in launch.
                onLoginButtonClicked(binding) {
                    val signInIntent: Intent = mGoogleSignInClient.signInIntent
                    this@LoginActivity.startActivityForResult(signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE)
                }
            }
        }
        binding.vBtnEmail.apply {
            addScaleOnHold()
            setSafeOnClickListener {
                // The email tap goes through the presenter; its analytics event is sent in
                // toEmailLogin, once the presenter routes there.
                presenter.emailLogin(lifecycleScope,this@LoginActivity,source)
            }
        }
        binding.vBtnFacebook.apply {
            addScaleOnHold()
            setSafeOnClickListener {
                AnalyticsRepo.loginButtonTapped(AuthMethod.FACEBOOK,source)
                onLoginButtonClicked(binding) {
                    LoginManager.getInstance().logInWithReadPermissions(this@LoginActivity, listOf("email", "public_profile"))
                }
            }
        }
        binding.vBtnBack.setSafeOnClickListener {
            // Routed through the dispatcher so the on-screen back button runs the same callback as
            // the system back press.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun goToOnboarding() {
        // The data URI goes along to onboarding, and this screen is finished so it is not left
        // beneath it.
        startActivityBack(OnboardingActivity.getIntent(this, data = intent?.data))
        finish()
    }

    override fun toEmailLogin() {
        AnalyticsRepo.loginButtonTapped(AuthMethod.EMAIL,source)
        startActivity(EmailLoginActivity.getIntent(this,intent?.data))
    }

    private fun onLoginButtonClicked(binding: ActivityLoginBinding, onEverythingOk: () -> Unit) {
        // The overlay is shown before the check. With no network, showWarning removes it again;
        // otherwise it stays up until a sign-in callback or the presenter calls stopLoading.
        startLoading()
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showWarning(binding, R.string.error_network_noInternet)
        } else {
            onEverythingOk()
        }
    }

    /**
     * Removes the overlay on every call, but shows a banner only when none is on screen, so a
     * second warning within the same three seconds is dropped, its text included. The banner
     * slides to translationY 0 and vibrates when it arrives. 3000 ms later it slides up by its
     * height plus status bar plus 11dp, and the flag is cleared only at the end of that slide.
     */
    private fun showWarning(binding: ActivityLoginBinding, textId: Int) {
        stopLoading()
        if(!isNoAcceptedWarningVisible) {
            isNoAcceptedWarningVisible=true
            binding.vTvNotAcceptedWarning.apply {
                setText(textId)
                animate().translationY(0f).withEndAction { vibrateError(this@LoginActivity) }
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.vTvNotAcceptedWarning.animate().translationY(-(measuredHeight + getStatusBarHeight() + 11.dpToPx()).toFloat())
                        .withEndAction { isNoAcceptedWarningVisible=false }
                }, 3000)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results carrying GOOGLE_SIGN_IN_REQUEST_CODE are Google's. Everything else goes to
        // callbackManager, which passes Facebook's login result to the callback registered in
        // initFacebookSignIn.
        if (requestCode == GOOGLE_SIGN_IN_REQUEST_CODE) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed, a user cancel included. On
            // success the account goes to the presenter together with source and the launch
            // intent.
            val account = completedTask.getResult(ApiException::class.java)
            account?.let {
                presenter.loginWithGoogle(lifecycleScope, it, this,source,intent)
            }
        } catch (e: ApiException) {
            signOut()
            val message = (e.status.statusMessage ?: "" + " login error: " + e.statusCode)
            Logger.e(message)
            // Only NETWORK_ERROR shows a banner; any other failure, such as a cancel, just signs
            // out and removes the overlay.
            if (e.statusCode == GoogleSignInStatusCodes.NETWORK_ERROR) {
                showNoInternetError()
            }
            stopLoading()
        }
    }

    private fun googleSignOut() {
        // Builds a client of its own instead of using mGoogleSignInClient, so signing out does not
        // depend on initGoogleSignIn having run.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        GoogleSignIn.getClient(this, gso).signOut()
    }

    private fun initGoogleSignIn() {
        // requestEmail makes the returned GoogleSignInAccount include the user's email for the
        // presenter.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    private fun initFacebookSignIn() {
        // Must exist before onActivityResult, which forwards non-Google results to it. The
        // registration on the shared LoginManager routes Facebook's outcome to the callback below.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // On success the access token is used for an asynchronous Graph "me" request for
                // id, name and email. The overlay stays up until the presenter answers.
                val request = GraphRequest.newMeRequest(
                    result.accessToken
                ) { jsonObject, _ ->
                    var mail: String? = ""
                    try {
                        // mail ends up null when the response has no JSON object, and it stays ""
                        // when the object lacks an email field because the JSONException is
                        // swallowed; the presenter is called in both cases.
                        mail = jsonObject?.getString("email")
                    } catch (e: JSONException) {
                    }
                    presenter.loginWithFacebook(lifecycleScope, this@LoginActivity, mail, source, intent)
                    Logger.i("f")
                };
                val parameters = Bundle()
                parameters.putString("fields", "id,name,email")
                request.parameters = parameters
                request.executeAsync()
            }

            override fun onCancel() {
                // A cancel signs out and removes the overlay without a banner.
                signOut()
                stopLoading()
            }

            override fun onError(error: FacebookException) {
                stopLoading()
                signOut()
                // Any Facebook error is shown with the no-internet text, whatever its cause.
                showNoInternetError()
                Logger.e(error)
            }
        })
    }

    private fun facebookSignOut() {
    }

    /**
     * When the warning banner's alpha is above 0, it fades for 100 ms and the activity finishes
     * after the same delay; with no binding, alpha counts as 0 and the activity finishes at once.
     * overridePendingTransition follows super.finish so the slide-back animation replaces that
     * exit transition when slideBack is set.
     */
    override fun finish(slideBack:Boolean) {
        val alpha=binding?.vTvNotAcceptedWarning?.alpha?:0f
       if(alpha>0f){
           binding?.vTvNotAcceptedWarning?.animate()?.alpha(0f)?.setDuration(100)
           Handler(Looper.getMainLooper()).postDelayed({
               super.finish()
               if(slideBack) {
                   overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
               }
           },100)
       }else{
           super.finish()
           if(slideBack) {
               overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
           }
       }

    }

    override fun goToMainActivity() {
        // Login is finished after handing over, so back from the main screen does not return here.
        startActivityLongDelay(MainActivity.getIntent(this))
        finish()
    }

    override fun goToSubscriptions() {
        startActivity(SubscriptionActivity.getIntent(this,PayWallType.AUTO,true))
        finish()
    }

    override fun goToLanguagePicker() {
        // Unlike the other exits, this one does not finish the activity, so the login screen stays
        // beneath the language picker with its overlay already removed.
        startActivity(BaseLanguageActivity.getIntent(this,LangPairSource.CREATING,data=intent?.data))
        stopLoading()
    }

    override fun showNoInternetError() {
        // Signs out before showing the banner, and showWarning also removes the overlay; with no
        // binding nothing is shown.
        googleSignOut()
        facebookSignOut()
        binding?.let { showWarning(it,R.string.error_network_noInternet) }
    }

    override fun showError() {
        googleSignOut()
        facebookSignOut()
        binding?.let { showWarning(it,R.string.error_app_common) }
    }

    override fun startLoading() {
        binding?.let {
            it.vGreyBg.visible()
            // The grey background is made visible before its 300 ms fade to 0.8 alpha. stopLoading
            // reverses both fades and hides the background only at the end of its fade.
            it.vGreyBg.animate().alpha(0.8f).setDuration(300)
            it.vPbLoading.animate().alpha(1f).setDuration(300)
        }

    }

    override fun signOut() {
        googleSignOut()
        facebookSignOut()
    }

    override fun stopLoading() {
        binding?.let {
            it.vGreyBg.animate().alpha(0f).withEndAction { it.vGreyBg.gone() }.setDuration(300)
            it.vPbLoading.animate().alpha(0f).setDuration(300)
        }

    }

    override fun accountAlreadyExists() {
        // The overlay stays up while the dialog is shown. The positive button asks the presenter
        // to replace the anonymous user, and the negative button signs out and removes the
        // overlay.
        AccountAlreadyExistsDialogHelper(this, {
            presenter.replaceAnonUser(lifecycleScope,this,source)
        }, {
            signOut()
            stopLoading()
        })
    }

    // Replacing the anonymous user failed: shown like the other login failures, with the user
    // signed out and the overlay removed.
    override fun replaceAnonUserNoInternet() {
        showNoInternetError()
    }

    override fun replaceAnonUserError() {
        // Handled like a common login failure: sign-out and the generic error banner.
        showError()
    }

}
