/*
 * Shows the screen for changing the level of one learning language and forwards the user's choice
 * to a Moxy presenter. The language and starting level come from the fragment arguments and go to
 * the presenter in onCreateView. Selector positions are mapped to levels and sent as
 * onLevelSelected, and Apply asks the presenter to commit. The presenter answers through the view
 * methods, which animate the matching level card, move the selector, rebuild a word cloud of
 * sample idioms, and drive the loading overlay, the paywall and the result notices on
 * MainActivity.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.levelchange

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentLevelChangeBinding
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.ui.base.BaseMvpFragment
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.ui.subscription.SubscriptionActivity
import com.qualevel.wrd.utils.extensions.addScaleOnHold
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.getBitmapPdf
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.visible
import io.reactivex.disposables.Disposable
import java.io.FileNotFoundException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Duration in milliseconds shared by the level-card and word animations.
 */
private const val ANIMATION_DURATION = 200L

class LevelChangeFragment : BaseMvpFragment(), LevelChangeView {

    /**
     * Set in onCreateView; view callbacks go through ?. so calls that arrive without a binding do
     * nothing.
     */
    private var binding: FragmentLevelChangeBinding? = null
    /**
     * Kept so onDestroyView can end the selector subscription.
     */
    private var selectorDisposable: Disposable? = null

    @InjectPresenter
    lateinit var presenter: LevelChangePresenter

    /**
     * Falls back to ENGLISH when the arguments are missing or hold another type; newInstance
     * writes both values.
     */
    private val language: Language by lazy {
        arguments?.getSerializable(LANGUAGE) as? Language ?: Language.ENGLISH
    }

    private val languageLevel: LanguageLevel by lazy {
        arguments?.getSerializable(LANGUAGE_LEVEL) as? LanguageLevel ?: LanguageLevel.INTERMEDIATE
    }

    /**
     * Full physical display width in pixels, read once. If the activity is gone the metrics stay
     * at 0, so rowSpace in setIdioms is always negative and every word starts a new row.
     */
    private val displayWidth: Int by lazy {
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getRealMetrics(metrics)
        metrics.widthPixels
    }

    private var isStoppedLoading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentLevelChangeBinding.inflate(inflater, container, false)
        presenter.onCreate(language, languageLevel)
        initSelectorListener(binding!!)
        initOnClickListeners(binding!!)
        return binding?.root
    }

    private fun initSelectorListener(binding: FragmentLevelChangeBinding) {
        // Positions 0 to 2 map to the three levels, the inverse of setLevel; any other position
        // throws NotImplementedError.
        selectorDisposable = binding.vVSelector.positionChangedObservable.subscribe { position ->
            when (position) {
                0 -> presenter.onLevelSelected(LanguageLevel.BEGINNER)
                1 -> presenter.onLevelSelected(LanguageLevel.INTERMEDIATE)
                2 -> presenter.onLevelSelected(LanguageLevel.ADVANCED)
                else -> throw NotImplementedError()
            }
        }
    }

    private fun initOnClickListeners(binding: FragmentLevelChangeBinding) {
        binding.vBtnBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.vBtnApply.apply {
            addScaleOnHold()
            setOnClickListener { presenter.onApplyClicked() }
        }
    }

    /**
     * Each show method animates one card in and the other two out; only scale and alpha change, so
     * hidden cards keep their place in the layout.
     */
    override fun showBeginner() {
        binding?.vLlBeginner?.show()
        binding?.vLlIntermediate?.hide()
        binding?.vLlAdvanced?.hide()
    }

    override fun showIntermediate() {
        binding?.vLlBeginner?.hide()
        binding?.vLlIntermediate?.show()
        binding?.vLlAdvanced?.hide()
    }

    override fun showAdvanced() {
        binding?.vLlBeginner?.hide()
        binding?.vLlIntermediate?.hide()
        binding?.vLlAdvanced?.show()
    }

    /**
     * A when expression on an enum must cover every LanguageLevel, so a new level will not compile
     * here until it gets a position.
     */
    override fun setLevel(level: LanguageLevel) {
        binding?.vVSelector?.setSelectedPosition(
            when (level) {
                LanguageLevel.BEGINNER -> 0
                LanguageLevel.INTERMEDIATE -> 1
                LanguageLevel.ADVANCED -> 2
            }
        )
    }

    /**
     * Rebuilds the word cloud by greedy packing: each word goes into the last row unless its width
     * exceeds the room left, and then into a new row. measure(0, 0) uses unspecified specs, so
     * widths are natural content widths. For example, a 1080 px display at a density where 40 dp
     * is 110 px, with a row already 700 px wide, leaves 270 px, so a 300 px word opens a new row.
     */
    override fun setIdioms(idioms: List<WordCloudItem>) {
        val binding = binding ?: return

        binding.vLlWordCloud.removeAllViews()
        val horizontalPadding = 40.dpToPx()

        idioms.forEachIndexed { _, idiom ->
            var row = binding.vLlWordCloud.children.lastOrNull() as? LinearLayout ?: getRow(binding)
            row.measure(0, 0)
            val rowSpace = (displayWidth - horizontalPadding) - row.measuredWidth
            val item = getItem(idiom, row)
            item.measure(0, 0)
            if (rowSpace < item.measuredWidth) {
                row = getRow(binding)
            }
            // The item was inflated against the earlier row only for its layout params and was not
            // attached, so it can be added to whichever row was chosen.
            row.addView(item)
        }
    }

    /**
     * Adds the row to the cloud at once so that it becomes lastOrNull for the next word.
     */
    private fun getRow(binding: FragmentLevelChangeBinding): LinearLayout {
        return LinearLayout(context).also { row ->
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            row.orientation = LinearLayout.HORIZONTAL
            row.gravity = Gravity.CENTER_HORIZONTAL
            row.layoutParams = params
            binding.vLlWordCloud.addView(row)
        }
    }

    /**
     * Inflates one word chip. When the item has an icon, getBitmapPdf renders it off the main
     * thread and the image is shown; a FileNotFoundException hides the image and shows the spacer
     * instead.
     */
    private fun getItem(idiom: WordCloudItem, parent: LinearLayout): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_level_change_word, parent, false)
        view.findViewById<TextView>(R.id.vTvWord).text = idiom.text
        idiom.icon?.let { icon ->
            lifecycleScope.launch(Dispatchers.IO) {
                val imageView = view.findViewById<ImageView>(R.id.vIvImage)
                val spacer = view.findViewById<View>(R.id.vSpacer)
                try {
                    val bitmap = icon.getBitmapPdf(imageView)
                    withContext(Dispatchers.Main) {
                        imageView.visible()
                        spacer.gone()
                        imageView.setImageBitmap(bitmap)
                    }
                } catch (e: FileNotFoundException) {
                    withContext(Dispatchers.Main) {
                        imageView.gone()
                        spacer.visible()
                    }
                }
            }
        }

        // Each chip starts invisible at zero scale and pops in after a random 0 to 399 ms delay,
        // so the words appear staggered rather than all at once.
        view.alpha = 0f
        view.scaleX = 0f
        view.scaleY = 0f

        Handler(Looper.getMainLooper()).postDelayed({
            view.animate().alpha(1f).scaleY(1f).scaleX(1f).setInterpolator(OvershootInterpolator()).setDuration(ANIMATION_DURATION)
        }, Random.nextLong(400))

        return view
    }

    override fun setLanguageName(language: Language) {
        binding?.vTvTitle?.text = getString(R.string.createAccount_lang_level_title, getString(language.specialNameId))
    }

    /**
     * Closes the screen first, then asks MainActivity to show the confirmation notice with the new
     * level.
     */
    override fun onLevelChanged(level: LanguageLevel) {
        activity?.onBackPressed()
        (activity as? MainActivity)?.showLevelChangedNotification(level)
    }

    override fun startLoading() {
        (activity as? MainActivity)?.showLoadingOverlay()
    }

    /**
     * Hides the overlay shown by startLoading; it is called on error, no internet, paywall
     * navigation and view teardown.
     */
    private fun stopLoading() {
        isStoppedLoading = true
        (activity as? MainActivity)?.hideLoadingOverlay()
    }

    override fun onError() {
        stopLoading()
    }

    override fun onNoInternet() {
        stopLoading()
        (activity as? MainActivity)?.showNoInternetWarning()
    }

    /**
     * Opens the paywall for the level-change case with a bottom slide; nothing happens when the
     * fragment has no context.
     */
    override fun goToSubscriptions() {
        stopLoading()
        context?.let {
            startActivityFromBottom(
                SubscriptionActivity.getIntent(
                    it,
                    PayWallType.CHANGE_LANG_LVL,
                    bottomSlide = true
                )
            )
        }
    }

    override fun onLevelNotChanged(languageLevel: LanguageLevel) {
        activity?.onBackPressed()
        (activity as? MainActivity)?.showLevelWasNotChangedNotification(languageLevel)
    }

    override fun onDestroyView() {
        // Disposed before super so that selector emissions stop reaching the presenter once the
        // view is torn down.
        selectorDisposable?.dispose()
        stopLoading()
        super.onDestroyView()
    }

    /**
     * hide shrinks a view to zero with an anticipate curve and show grows it back with an
     * overshoot, both over ANIMATION_DURATION; neither changes visibility.
     */
    fun View.hide() {
        animate().alpha(0f).scaleX(0f).scaleY(0f).setInterpolator(AnticipateInterpolator()).setDuration(ANIMATION_DURATION)
    }

    fun View.show() {
        animate().alpha(1f).scaleX(1f).scaleY(1f).setInterpolator(OvershootInterpolator()).setDuration(ANIMATION_DURATION)
    }

    companion object {
        private const val LANGUAGE = "LANGUAGE"
        private const val LANGUAGE_LEVEL = "LANGUAGE_LEVEL"

        /**
         * Packs both values as Serializable arguments so they survive fragment recreation and are
         * read back by the lazy fields.
         */
        fun newInstance(language: Language, languageLevel: LanguageLevel): LevelChangeFragment {
            val fragment = LevelChangeFragment()
            val args = Bundle()
            args.putSerializable(LANGUAGE, language)
            args.putSerializable(LANGUAGE_LEVEL, languageLevel)
            fragment.arguments = args
            return fragment
        }
    }
}
