/*
 * Shows one idiom on a square card, with its word and translation in text switchers, a background
 * tint, and an icon or a two-letter text fallback. It forwards the learn, later and I-know taps to
 * the hosting MemorizingActivity. While the fragment is STARTED, the view model's idioms and
 * replace flows drive setIdioms and replaceIdiom. Both set the inherited idiom property and start
 * loadIcon on a background coroutine; setIcon later joins that job and shows the result on the
 * main thread. Because iconJob and nextIcon are shared, loadIcon must run before setIcon for the
 * same idiom.
 */
package com.qualevel.wrd.ui.memorizing.fragments.present

import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentPresentWordBinding
import com.qualevel.wrd.local.getCardFlipDuration
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.MemorizingIdiom
import com.qualevel.wrd.model.MemorizingIdiomType
import com.qualevel.wrd.model.MemorizingMechanic
import com.qualevel.wrd.ui.memorizing.MemorizingActivity
import com.qualevel.wrd.ui.memorizing.fragments.base.BaseMvvmMemFragment
import com.qualevel.wrd.utils.extensions.addScaleOnHold
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.flipCard
import com.qualevel.wrd.utils.extensions.getBitmapPdf
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.newCapitalize
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.shadowShift
import com.qualevel.wrd.utils.extensions.visible
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.instance

class PresentWordFragment : BaseMvvmMemFragment<FragmentPresentWordBinding>() {

    /**
     * Read only to get the card flip duration, which times the delayed text change in
     * showIdiomText.
     */
    private val preferences: SharedPreferences by MyApp.kodein.instance()

    private val viewModel: PresentWordViewModel by viewModels()
    override fun getCurrentMemViewModel(): PresentWordViewModel = viewModel

    /**
     * Holds the most recent icon load; setIcon joins it, and each loadIcon call replaces the
     * reference.
     */
    private var iconJob: Job? = null

    // Set when an idiom is replaced manually, so the next idioms emission is skipped
    private var ignoreIdiom = false
    /**
     * Written by loadIcon and read by setIcon; null after a FileNotFoundException, which makes
     * setIcon show the text fallback instead.
     */
    private var nextIcon: Bitmap? = null

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPresentWordBinding {
        return FragmentPresentWordBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(binding: FragmentPresentWordBinding) {
        initObservers(binding)
        initClickListeners(binding)
        initCardSize(binding)
        initTextSwitchers(binding)
    }

    /**
     * Both collectors stop when the fragment drops below STARTED and resume on restart, so a flow
     * that replays its value is rendered again after a restart.
     */
    private fun initObservers(binding: FragmentPresentWordBinding) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.idioms.collect {
                    if (ignoreIdiom) {
                        ignoreIdiom = false
                    } else {
                        setIdioms(binding, it)
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.replace.collect {
                    replaceIdiom(binding, it)
                }
            }
        }
    }

    /**
     * An empty list changes nothing on screen. loadIcon is started before setIcon so that
     * setIcon's join waits for this idiom's bitmap.
     */
    private fun setIdioms(binding: FragmentPresentWordBinding, idioms: List<Idiom>) {
        idioms.firstOrNull()?.let {
            // The click listeners read this inherited idiom property, so the buttons do nothing
            // until an idiom has been set here or in replaceIdiom.
            idiom = MemorizingIdiom("", it, MemorizingMechanic.PRESENT, MemorizingIdiomType.CURRENT)
            showIdiomText(binding, it, false)
            setBgColor(it.bgColorDay, binding)
            loadIcon(binding, it.icon)
            setIcon(binding, it.bgColorDay, it.accentColorDay, it.targetWord?.spelling ?: "")
        }
    }

    private fun initCardSize(binding: FragmentPresentWordBinding) {
        val displayHeight = (activity as MemorizingActivity).displayHeight

        // The card is a square sized from the display height; for example, a 2000 px height gives
        // a 540 px card and a 378 px icon.
        val cardHeight = (displayHeight * 0.27).toInt()
        binding.vFlCard.apply {
            layoutParams = layoutParams.apply {
                height = cardHeight
                width = cardHeight
            }
        }

        (cardHeight * 0.7).toInt().let { iconSize ->
            binding.vIvCardIcon.apply {
                layoutParams = layoutParams.apply {
                    height = iconSize
                    width = iconSize
                }
            }
        }

        // Splits the free space above the buttons 40/60 between top and bottom margins
        (binding.vLlIKnowButtons.layoutParams as ViewGroup.MarginLayoutParams).run {
            // Uses the button row's own layout height; for example, a display of 2000 and a height
            // of 100 give free = 320, so top = 128 and bottom = 192.
            val free = (displayHeight * 0.21) - height
            topMargin = (free * 0.4).toInt()
            bottomMargin = (free * 0.6).toInt()
            binding.vLlIKnowButtons.layoutParams = this
        }
    }

    private fun initTextSwitchers(binding: FragmentPresentWordBinding) {
        // The switchers call these factories to build their child views, so every word or
        // translation view gets the same style and auto-sizing.
        binding.vTsWord.setFactory { getWordView() }
        binding.vTsTranslation.setFactory { getTranslationView() }
    }

    private fun getWordView() = TextView(context).also { textView ->
        FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
            textView.layoutParams = this
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_audio, 0)
        textView.compoundDrawablePadding = 12.dpToPx()
        textView.setTextAppearance(R.style.LearnWord)
        textView.gravity = Gravity.CENTER
        textView.setPadding(40.dpToPx(), 0, 8.dpToPx(), 2.dpToPx())
        textView.initAutoSizeTextView(26)
    }

    private fun getTranslationView() = TextView(context).also { textView ->
        FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
            textView.layoutParams = this
        }
        textView.setTextAppearance(R.style.LearnWordTranslation)
        textView.gravity = Gravity.CENTER
        textView.initAutoSizeTextView(16)
    }

    private fun TextView.initAutoSizeTextView(maxSize: Int) {
        // Text shrinks in 1 sp steps from maxSize down to 8 sp until it fits the view.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, maxSize, 1, COMPLEX_UNIT_SP)
    }

    private fun showIdiomText(binding: FragmentPresentWordBinding, idiom: Idiom, withDelay: Boolean) {
        // Runs on the main looper. With a delay of half the flip duration minus 100 ms (a 600 ms
        // flip gives 200 ms), the text swaps while the card is mid-flip instead of before it.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.vTsWord.setText(idiom.fullTargetSpelling)
            binding.vTsTranslation.setText(idiom.fullBaseSpelling)
        }, if (withDelay) getCardFlipDuration(preferences) / 2L - 100 else 0L)
    }

    private fun initClickListeners(binding: FragmentPresentWordBinding) {
        binding.vBtnLearn.setSafeOnClickListener {
            // The safe cast means a host other than MemorizingActivity silently ignores the tap.
            idiom?.idiom?.let { (activity as? MemorizingActivity)?.onLearnClicked(it) }
        }
        binding.vBtnLearn.addScaleOnHold()
        binding.vBtnLater.setSafeOnClickListener {
            idiom?.idiom?.let { (activity as? MemorizingActivity)?.onLaterClicked(it) }
        }
        binding.vBtnIKnow.setSafeOnClickListener {
            idiom?.idiom?.let { (activity as? MemorizingActivity)?.onIKnowClicked(it) }
        }
        binding.vTsWord.setSafeOnClickListener {
            playAudio()
        }
    }

    /**
     * Public entry point; it raises ignoreIdiom before asking the view model, so the swap arrives
     * through the replace flow with a flip animation.
     */
    fun replaceIdiom(idiom: Idiom) {
        ignoreIdiom = true
        viewModel.replaceIdiom(idiom)
    }

    /**
     * Updates the idiom at once, delays the text, starts the icon load, then flips. setIcon is
     * passed as flipCard's callback, so the new background and icon are applied there and not
     * before the flip begins.
     */
    private fun replaceIdiom(binding: FragmentPresentWordBinding, nextIdiom: Idiom) {
        idiom = MemorizingIdiom("", nextIdiom, MemorizingMechanic.PRESENT, MemorizingIdiomType.CURRENT)

        autoplayAudio(false)
        showIdiomText(binding, nextIdiom, true)
        loadIcon(binding, nextIdiom.icon)

        binding.vShadow.shadowShift(true)
        binding.vFlCard.flipCard(true) {
            setIcon(binding, nextIdiom.bgColorDay, nextIdiom.accentColorDay, nextIdiom.targetWord?.spelling ?: "")
        }
    }

    private fun showTextIcon(binding: FragmentPresentWordBinding, accentColor: Int, word: String) {
        binding.vIvCardIcon.gone()
        binding.vTvBigText.visible()
        // Shows at most the first two characters, so "apple" becomes "ap" passed through
        // newCapitalize; an empty spelling leaves the text empty.
        binding.vTvBigText.text = word.take(2).newCapitalize()
        binding.vTvBigText.setTextColor(accentColor)
    }

    private fun loadIcon(binding: FragmentPresentWordBinding, path: String) {
        // Decodes on Dispatchers.Default. Only FileNotFoundException is turned into null; any
        // other exception is not caught here.
        iconJob = lifecycleScope.launch(Dispatchers.Default) {
            nextIcon = try {
                getBitmapPdf(path, binding.vIvCardIcon)
            } catch (e: FileNotFoundException) {
                null
            }
        }
    }

    private fun setIcon(binding: FragmentPresentWordBinding, bgColor: Int, accentColor: Int, idiomWord: String) {
        setBgColor(bgColor, binding)
        // Joins off the main thread, then switches to Main, because views may only be touched
        // there.
        lifecycleScope.launch(Dispatchers.Default) {
            // Waits for the icon started by loadIcon before showing it
            iconJob?.join()
            withContext(Dispatchers.Main) {
                nextIcon?.let { icon ->
                    binding.vIvCardIcon.visible()
                    binding.vTvBigText.gone()
                    binding.vIvCardIcon.setImageBitmap(icon)
                } ?: showTextIcon(binding, accentColor, idiomWord)
            }
        }
    }

    private fun setBgColor(color: Int, binding: FragmentPresentWordBinding) {
        // Darkens each channel to 95%, for example (200, 100, 50) becomes (190, 95, 47). Color.rgb
        // makes the result opaque, so any alpha in color is dropped.
        val shadowColor = Color.rgb(
            (Color.red(color) * 0.95).toInt(),
            (Color.green(color) * 0.95).toInt(),
            (Color.blue(color) * 0.95).toInt()
        )
        context?.let { context ->
            // Night mode uses fixed colors instead of the idiom's ones
            when (context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
                Configuration.UI_MODE_NIGHT_UNDEFINED -> setBgColors(binding, color, shadowColor)
                Configuration.UI_MODE_NIGHT_NO -> setBgColors(binding, color, shadowColor)
                Configuration.UI_MODE_NIGHT_YES -> setBgColors(
                    binding,
                    ContextCompat.getColor(context, R.color.fog_800),
                    ContextCompat.getColor(context, R.color.fog_900)
                )
            }
        }
    }

    private fun setBgColors(binding: FragmentPresentWordBinding, color: Int, shadowColor: Int) {
        // SRC_ATOP tints only the drawable's opaque pixels, keeping its shape; a view with no
        // background is skipped.
        binding.vShadow.background?.setColorFilter(shadowColor, PorterDuff.Mode.SRC_ATOP)
        binding.vBackground.background?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    companion object {
        /**
         * The idiom is stored under the "IDIOM" key with putSerializable, so MemorizingIdiom has
         * to be Serializable.
         */
        fun newInstance(idiom: MemorizingIdiom): PresentWordFragment = PresentWordFragment().apply {
            arguments = Bundle().apply {
                putSerializable("IDIOM", idiom)
            }
        }
    }

}
