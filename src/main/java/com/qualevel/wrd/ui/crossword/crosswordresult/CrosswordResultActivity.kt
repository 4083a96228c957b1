/*
 * Shows the crossword completion screen. It reads the gem count from the launching Intent and
 * passes it to the view model, which fills the text bound into the layout. A confetti animation
 * starts after a short delay. The single button sends non-PRO users to the paywall and closes this
 * screen, while PRO users simply go back.
 */
package com.qualevel.wrd.ui.crossword.crosswordresult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityReviewResultBinding
import com.qualevel.wrd.local.getUserStatus
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.ui.subscription.SubscriptionActivity
import com.qualevel.wrd.utils.extensions.addScaleOnHold

class CrosswordResultActivity : BaseMvvmActivity() {

    private val viewModel by viewModels<CrosswordResultViewModel>()

    /**
     * Read once, on first access. A missing intent or a missing extra both give 0, so the screen
     * then shows "+0".
     */
    private val gemsAdded: Int by lazy {
        intent?.getIntExtra(GEMS_ADDED, 0) ?: 0
    }


    companion object {

        private const val GEMS_ADDED = "GEMS_ADDED"

        /**
         * Builds the launch Intent under the same key that gemsAdded reads, so callers never need
         * to know the extra's name.
         */
        fun getIntent(context: Context, gemsAdded: Int): Intent {
            val intent = Intent(context, CrosswordResultActivity::class.java)
            intent.putExtra(GEMS_ADDED, gemsAdded)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //initialize and bind data to views
        val binding: ActivityReviewResultBinding = initBinding()

        // The layout and its binding are set up before the base class's onCreate runs. Keep that
        // order unless the base class is checked.
        super.onCreate(savedInstanceState)

        //pass needed data to vm
        viewModel.onCreate(this, gemsAdded)

        //hide toolbar and make window transparent
        initToolBar()

        //add handlers to buttons
        initButtons(binding)

        //show firework animation
        showConfetti(binding)

    }

    /**
     * initToolBar turns off decor fitting, so content is drawn under the system bars. Only the top
     * inset is applied here, which means content can extend beneath the navigation bar.
     */
    override fun onInsets(insets: Insets, rootView: View) {
        //pad the top of the screen for the status bar
        rootView.setPadding(0, insets.top, 0, 0)
    }

    private fun initBinding(): ActivityReviewResultBinding {
        //set activity layout
        val binding: ActivityReviewResultBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_review_result
        )

        //bind data to views
        binding.viewModel = viewModel
        return binding
    }

    private fun initToolBar() {
        //make toolbar invisible
        supportActionBar?.hide()

        //transparent status & nav bar
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // A colour value of 0 is fully transparent, so the content behind shows through both bars.
        window.statusBarColor = 0
        window.navigationBarColor = 0
    }

    private fun initButtons(binding: ActivityReviewResultBinding) {
        //add scale animation to primary button
        binding.vBtnBigButton.addScaleOnHold()

        //set on click listener
        binding.vBtnBigButton.setOnClickListener {
            // Every status other than PRO leads to the paywall.
            if (preferences.getUserStatus() != UserStatus.PRO) goToSubscriptions()
            else onBackPressed()
        }
    }

    private fun showConfetti(binding: ActivityReviewResultBinding) {
        // The handler posts to the main looper, so the view is touched on the UI thread. The
        // confetti file is set 300 ms after onCreate.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding.vAnimationView.setAnimation(R.raw.confetti)
            }, 300
        )
    }


    private fun goToSubscriptions(){
        startActivity(SubscriptionActivity.getIntent(this, PayWallType.AUTO))
        // Finishing here removes the result screen, so leaving the paywall does not return to it.
        finish()
    }
}
