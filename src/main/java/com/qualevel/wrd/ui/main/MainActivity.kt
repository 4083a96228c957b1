/*
 * Hosts the four main tabs in one fragment container above a bottom bar, and turns view-model
 * events into screen changes. Bar clicks go to the view model as tab numbers, and the view model
 * answers through mainState. initState handles each MainState once by switching tabs, fading the
 * loading overlay, sliding in a warning or starting another activity. Fragments push deeper
 * screens with startFragment, whose back stack entry names tell the back stack listener whether to
 * show the bar. Fragments also read learnState and cooldownTimerTime through this activity, and
 * resume and pause are passed on to the view model.
 */
package com.qualevel.wrd.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityMainBinding
import com.qualevel.wrd.model.GemStoreSource
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.ui.auth.createprofile.CreateProfileActivity
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.ui.bigreward.BigRewardActivity
import com.qualevel.wrd.ui.languageselector.LanguageSelectorActivity
import com.qualevel.wrd.ui.levelcompleted.LevelCompletedActivity
import com.qualevel.wrd.ui.main.fragments.learn.LearnFragment
import com.qualevel.wrd.ui.main.fragments.listen.ListenFragment
import com.qualevel.wrd.ui.main.fragments.profile.ProfileFragment
import com.qualevel.wrd.ui.main.fragments.vocabulary.VocabularyFragment
import com.qualevel.wrd.ui.memorizing.refillgemstore.RefillGemStoreActivity
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.ui.subscription.SubscriptionActivity
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.vibrateError
import com.qualevel.wrd.utils.extensions.visible
import com.qualevel.wrd.utils.view.MainScreenPages
import io.reactivex.disposables.Disposable

/**
 * Milliseconds for each fade of the overlay and each slide of the warning bar.
 */
private const val ANIMATION_DURATION = 300L

/**
 * Tab numbers read by selectTab; bar page ordinals are sent to the view model as tab numbers, so
 * the page order has to match these.
 */
private const val INDEX_LEARN = 0
private const val INDEX_LISTEN = 1
private const val INDEX_VOCABULARY = 2
private const val INDEX_PROFILE = 3

/**
 * Back stack entry names: whether the bottom bar shows while that fragment is on top.
 */
private const val WITH_BOTTOM_BAR = "WITH_BOTTOM_BAR"
private const val WITHOUT_BOTTOM_BAR = "WITHOUT_BOTTOM_BAR"

class MainActivity : BaseMvvmActivity() {

    companion object {
        /**
         * Clears the task, so Main becomes the root and a restart (e.g. after the app language
         * changed) rebuilds it.
         */
        fun getIntent(context: Context): Intent =
            Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
    }

    private val viewModel: MainViewModel by viewModels()
    private lateinit var binding: ActivityMainBinding
    /**
     * Subscription to bar page clicks, held so onDestroy can dispose it.
     */
    private var pageDisposable: Disposable? = null

    /**
     * -1 means no tab has been built yet, so the first selectTab always creates a fragment; after
     * recreation it is -1 again, so a TabSelected for the restored tab replaces that fragment with
     * a new one.
     */
    private var currentTab = -1
    /**
     * True from the start of a warning's slide-in until its slide-out ends; animateWarning drops
     * any text that arrives while it is true.
     */
    private var isWarningVisible = false

    /**
     * Pass-through getters so fragments can observe the view model's LiveData through their
     * activity.
     */
    val learnState: LiveData<LearnState> get() = viewModel.learnState
    val cooldownTimerTime: LiveData<String> get() = viewModel.cooldownTimerTime

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        super.onCreate(savedInstanceState)
        initBottomNavigation()
        initBackStackListener()
        initState()
        // A recreated activity keeps its restored fragments; only a fresh start opens Learn. It is
        // opened at once: a posted state could be overwritten by the states posted on resume.
        if (savedInstanceState == null) selectTab(INDEX_LEARN)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onDestroy() {
        pageDisposable?.dispose()
        super.onDestroy()
    }

    private fun initBottomNavigation() {
        // Only the page ordinal is reported here; the visible tab changes in selectTab, which is
        // reached from a TabSelected state and not from this click directly.
        pageDisposable = binding.vBottomNavigation.selectedPageObservable.subscribe { page ->
            viewModel.onTabSelected(page.ordinal)
        }
    }

    private fun initBackStackListener() {
        supportFragmentManager.addOnBackStackChangedListener {
            val count = supportFragmentManager.backStackEntryCount
            // The bar shows when the stack is empty or the top entry is not WITHOUT_BOTTOM_BAR,
            // e.g. entries [WITH, WITHOUT] hide it and popping back to [WITH] shows it again.
            val showBar = count == 0 ||
                    supportFragmentManager.getBackStackEntryAt(count - 1).name != WITHOUT_BOTTOM_BAR
            setBottomBarVisible(showBar)
        }
    }

    private fun initState() {
        // Each state is handled once; a value redelivered to a new observer is skipped.
        viewModel.mainState.observe(this) {
            if (!it.isConsumed) {
                it.isConsumed = true

                // Listen goes back through onTabSelected instead of opening the tab here, and
                // Warning and LevelChangedNotification both use animateWarning, so they are
                // dropped while another warning shows.
                when (it) {
                    is MainState.StartLoading -> animateOverlay(true)
                    is MainState.StopLoading -> animateOverlay(false)
                    is MainState.TabSelected -> selectTab(it.tab)
                    is MainState.Warning -> animateWarning(it.text)
                    is MainState.ShowSignInPopUp ->
                        startActivity(CreateProfileActivity.getIntent(this, fromMain = true))
                    is MainState.Listen -> viewModel.onTabSelected(INDEX_LISTEN)
                    is MainState.ShowVocabularyMarker ->
                        binding.vBottomNavigation.markButton(MainScreenPages.VOCABULARY, true)
                    is MainState.HideVocabularyMarker ->
                        binding.vBottomNavigation.markButton(MainScreenPages.VOCABULARY, false)
                    is MainState.LevelChangedNotification ->
                        animateWarning(getString(it.level.nameId))
                    is MainState.ShowLevelCompleted ->
                        startActivity(LevelCompletedActivity.getIntent(this, it.languageLevel))
                    // Otherwise viewModel.onResume shows it on the next resume.
                    is MainState.ShowLevelCompletedOnResume ->
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) viewModel.levelCompletedOnResume()
                    is MainState.ShowSubscriptions ->
                        startActivity(SubscriptionActivity.getIntent(this, PayWallType.AUTO))
                    is MainState.ShowBigReward ->
                        startActivityNoAnimation(BigRewardActivity.getIntent(this))
                    is MainState.ShowLinkWarning ->
                        animateWarning(getString(R.string.login_link_already_authorized))
                }
            }
        }
    }

    /**
     * Re-selecting the current tab returns it to its root; another tab replaces the container
     * with a fresh fragment of that tab.
     */
    private fun selectTab(tab: Int) {
        // The bar highlight is updated even when the tab is re-selected.
        binding.vBottomNavigation.setSelected(tab)
        if (supportFragmentManager.backStackEntryCount > 0)
            // A null name with POP_BACK_STACK_INCLUSIVE removes every pushed entry, so screens
            // opened by startFragment close whenever any tab is picked.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Set now rather than waiting for the back stack listener, which runs only once the pop
        // executes.
        setBottomBarVisible(true)
        // Runs on every Vocabulary pick, a re-selection included.
        if (tab == INDEX_VOCABULARY) viewModel.onVocabularySelected()
        // A re-selected tab keeps its root fragment after the pop, e.g. Learn picked while on
        // Learn pops, shows the bar and returns here; the container check rebuilds the tab if the
        // container is empty.
        if (tab == currentTab && supportFragmentManager.findFragmentById(R.id.vContainer) != null) return
        currentTab = tab

        // Any unknown number falls back to Learn.
        val fragment: Fragment = when (tab) {
            INDEX_LISTEN -> ListenFragment.newInstance()
            INDEX_VOCABULARY -> VocabularyFragment.newInstance()
            INDEX_PROFILE -> ProfileFragment.newInstance()
            else -> LearnFragment.newInstance()
        }
        // Not added to the back stack, so Back does not step through tab changes.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            .replace(R.id.vContainer, fragment)
            .commit()
    }

    /**
     * Pushes a screen over the current one onto the back stack, and Back pops it with the reverse
     * slide. The entry name records showBottomBar, so the listener restores the right bar state as
     * entries are popped.
     */
    fun startFragment(
        fragment: Fragment,
        withAnimation: Boolean = true,
        showBottomBar: Boolean = true
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        // Enter and exit slides first, then the pair played when Back pops the entry.
        if (withAnimation) transaction.setCustomAnimations(
            R.anim.pull_in_right, R.anim.push_out_left,
            R.anim.pull_in_left, R.anim.push_out_right
        )
        transaction
            .replace(R.id.vContainer, fragment)
            .addToBackStack(if (showBottomBar) WITH_BOTTOM_BAR else WITHOUT_BOTTOM_BAR)
            .commit()
        // Applied at once; the listener applies the same rule again when the entry lands on the
        // stack.
        setBottomBarVisible(showBottomBar)
    }

    private fun setBottomBarVisible(isVisible: Boolean) {
        if (isVisible) binding.vBottomNavigation.visible() else binding.vBottomNavigation.gone()
        // The container leaves room for the bar only while the bar shows.
        val params = binding.vContainer.layoutParams as MarginLayoutParams
        params.bottomMargin = if (isVisible) 64.dpToPx() else 0
        binding.vContainer.layoutParams = params
    }

    fun onFlagClicked() {
        startActivityNoAnimation(LanguageSelectorActivity.getIntent(this))
    }

    fun listenClicked() = viewModel.listenClicked()

    fun onGemClicked(source: GemStoreSource) {
        startActivityNoAnimation(RefillGemStoreActivity.getIntent(this, source))
    }

    fun checkVocabularyMarker() = viewModel.checkVocabularyMarker()

    fun showLoadingOverlay() = viewModel.startLoading()

    fun hideLoadingOverlay() = viewModel.stopLoading()

    /**
     * Warnings go through the view model and come back as Warning states, so the drop rule in
     * animateWarning holds for them too.
     */
    fun showWarning(text: String) = viewModel.warning(text)

    fun showWarning(@StringRes textId: Int) = viewModel.warning(getString(textId))

    fun showNoInternetWarning() = showWarning(R.string.error_network_noInternet)

    fun showLevelChangedNotification(level: LanguageLevel) =
        viewModel.levelChangeNotification(level)

    /**
     * No state of its own: the level that stays is shown at once.
     */
    fun showLevelWasNotChangedNotification(level: LanguageLevel) =
        animateWarning(getString(level.nameId))

    /**
     * The overlay blocks touches while visible and fades in and out over ANIMATION_DURATION.
     */
    private fun animateOverlay(show: Boolean) {
        val overlay = binding.vOverlay
        // Stops a running fade; a cancelled fade-out skips its end action, so a show right after a
        // hide is not undone by a late gone().
        overlay.animate().cancel()
        if (show) {
            // Made visible first; the fade-in starts from whatever alpha the cancelled fade left.
            overlay.visible()
            overlay.animate().alpha(1f).setDuration(ANIMATION_DURATION)
        } else {
            overlay.animate().alpha(0f).setDuration(ANIMATION_DURATION)
                .withEndAction { overlay.gone() }
        }
    }

    /**
     * A warning that arrives while one is showing is dropped. The bar rests about 2.7 s before
     * sliding back above the screen.
     */
    private fun animateWarning(text: String) {
        if (isWarningVisible) return
        // Set before animating, so text that arrives during the slide-in is dropped as well.
        isWarningVisible = true
        val warning = binding.vTvWarning
        warning.text = text
        // Slides the bar down to its resting offset of 0 and vibrates once it arrives.
        warning.animate()
            .translationY(0f)
            .withEndAction { vibrateError() }
            .setInterpolator(OvershootInterpolator())
            .setDuration(ANIMATION_DURATION)

        // Counted from the call, so the slide-out starts 3000 ms after the slide-in began; the
        // flag clears only when the bar is fully up, about 3.3 s after the start.
        Handler(Looper.getMainLooper()).postDelayed({
            warning.animate()
                .translationY(-150.dpToPx().toFloat())
                .withEndAction { isWarningVisible = false }
                .setInterpolator(AnticipateInterpolator())
                .setDuration(ANIMATION_DURATION)
        }, 3000L)
    }
}
