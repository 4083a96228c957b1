/*
 * Runs one memorizing exercise: the screen shows an idiom's icon or letters and three answer
 * tiles, and the user taps one of the tiles. onCreateView inflates the binding, gathers the tiles
 * into answers, sizes the card from the display height and routes taps to
 * presenter.onAnswerSelected. The presenter then drives the screen through setIdioms,
 * setBaseIdiomData and the three result methods, all of which index into answers. The icon loads
 * in lifecycleScope and falls back to letters if the path is blank or loading fails. onDestroyView
 * cancels that load and releases the views.
 */
package com.qualevel.wrd.ui.memorizing.fragments.translation

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope

import com.arellomobile.mvp.presenter.InjectPresenter
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentMemorizingTranslationBinding
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.MemorizingIdiom
import com.qualevel.wrd.model.MemorizingMechanic
import com.qualevel.wrd.ui.memorizing.MemorizingActivity
import com.qualevel.wrd.ui.memorizing.fragments.base.BaseMemorizingFragment
import com.qualevel.wrd.utils.extensions.addScaleOnHold
import com.qualevel.wrd.utils.extensions.animateBounce
import com.qualevel.wrd.utils.extensions.animateShake
import com.qualevel.wrd.utils.extensions.animateTextColor
import com.qualevel.wrd.utils.extensions.getBitmapPdf
import com.qualevel.wrd.utils.extensions.newCapitalize
import com.qualevel.wrd.utils.extensions.removeScaleOnHold
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.log.Logger
import com.qualevel.wrd.utils.view.BackgroundSwitcher

import kotlinx.coroutines.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class TranslationFragment : BaseMemorizingFragment(), TranslationView {

    @InjectPresenter
    lateinit var presenter: TranslationPresenter

    override val memorizingPresenter: TranslationPresenter get() = presenter

    override val memMechanic: MemorizingMechanic = MemorizingMechanic.TRANSLATION
    private var binding : FragmentMemorizingTranslationBinding? = null
    private var iconJob: Job? = null
    /**
     * Tile order defines the answer position exchanged with the presenter; the casts below need
     * child 0 of each tile to be a BackgroundSwitcher and child 1 a TextView.
     */
    private var answers = listOf<FrameLayout>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMemorizingTranslationBinding.inflate(inflater, container, false)

        // Must be filled before initClickListeners runs, since that method iterates this list; an
        // empty list would attach no listeners.
        answers = listOf(
                binding!!.vBtnAnswer1,
                binding!!.vBtnAnswer2,
                binding!!.vBtnAnswer3)

        initDimensions(binding!!)
        initClickListeners()

        return binding!!.root
    }

    /**
     * Tile i shows the i-th idiom's target spelling; with only two idioms, getOrNull yields null
     * and tile 3 gets null text.
     */
    override fun setIdioms(idioms: List<Idiom>) = answers.forEachIndexed { i, layout ->
        (layout[1] as TextView).text = idioms.getOrNull(i)?.targetWord?.fullSpelling
    }

    override fun setBaseIdiomData(idiom: Idiom) {
        // The binding is null after onDestroyView, so calls arriving after that are ignored.
        binding?.let {
            initIconBg(it, idiom.bgColorDay)
            loadImage(it, idiom.icon, idiom.accentColorDay, idiom.baseWord?.spelling.orEmpty()
            )
        }
    }

    private fun initDimensions(binding: FragmentMemorizingTranslationBinding) {
        binding.run {
            // Example: displayHeight 2000 gives dim 440, a 308 by 308 icon, a card 440 wide and
            // 440 plus the shadow's top margin tall, and a 240 bottom margin on answer 3.
            val dim = ((activity as MemorizingActivity).displayHeight * 0.22).toInt()
            vIvIcon.updateLayoutParams {
                height = (dim * 0.70).toInt()
                width = height
            }
            // The card also covers the shadow's top offset
            vFlCard.updateLayoutParams {
                // If the shadow's params carry no margins, no offset is added.
                height = dim + ((vShadow.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                width = dim
            }
            vBtnAnswer3.apply {
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = ((activity as MemorizingActivity).displayHeight * 0.12).toInt()
                }
            }
        }
    }

    private fun initClickListeners() = answers.forEachIndexed { i, layout ->
        layout.apply {

            addScaleOnHold()
            // Taps after isFinished is set are dropped; a handled tap strips scale-on-hold from
            // every tile, not just the tapped one.
            setSafeOnClickListener {
                when {
                    isFinished -> return@setSafeOnClickListener
                    else -> presenter.onAnswerSelected(i).also { this@TranslationFragment.removeScaleOnHold() }
                }
            }

        }
    }

    private fun removeScaleOnHold() = answers.forEach { layout ->
        layout.removeScaleOnHold()
    }

    private fun initIconBg(binding: FragmentMemorizingTranslationBinding, bgColor: Int) {
        // Shadow is each channel scaled to 95%, e.g. red 200 becomes 190; Color.rgb makes it fully
        // opaque whatever bgColor's alpha.
        val shadow = Color.rgb(
                (Color.red(bgColor) * 0.95).toInt(),
                (Color.green(bgColor) * 0.95).toInt(),
                (Color.blue(bgColor) * 0.95).toInt()
        )

       context?.run {
           // In night mode the idiom's colour is ignored in favour of fixed fog colours; with no
           // context nothing is tinted.
           when (resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
               Configuration.UI_MODE_NIGHT_NO,
               Configuration.UI_MODE_NIGHT_UNDEFINED -> setBgColors(binding, bgColor, shadow)
               Configuration.UI_MODE_NIGHT_YES -> setBgColors(
                       binding,
                       ContextCompat.getColor(this, R.color.fog_800),
                       ContextCompat.getColor(this, R.color.fog_900)
               )
           }
       }
    }

    private fun setBgColors(binding: FragmentMemorizingTranslationBinding, bgColor: Int, shadowColor: Int) =
            binding.run {
                // SRC_ATOP tints only the drawable's painted pixels, so its shape is kept.
                vShadow.background.setColorFilter(shadowColor, PorterDuff.Mode.SRC_ATOP)
                vBackground.background.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP)
            }

    private fun loadImage(binding: FragmentMemorizingTranslationBinding, iconPath: String, accentColor: Int, word: String,) =
            if (iconPath.isNotBlank()) {
                // Stored so onDestroyView can cancel it; the coroutine captures binding, so it
                // must not outlive the view.
                iconJob = lifecycleScope.async {
                    try {
                        val bitmap = getBitmapPdf(iconPath, binding.vIvIcon)

                        withContext(Dispatchers.Main) {
                            binding.vIvIcon.setImageBitmap(bitmap)
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that it is neither logged nor turned into
                        // the letter fallback.
                        throw e
                    } catch (e: Exception) {
                        Logger.e(e)
                        // On any other failure the error is logged and the word's letters are
                        // shown instead.
                        withContext(Dispatchers.Main) { showTextIcon(binding, accentColor, word) }
                    }
                }
            }
            else { showTextIcon(binding, accentColor, word) }

    /**
     * Selected and correct: bounce and white text; the wrong case below shakes instead.
     */
    override fun setSelectedCorrect(position: Int) = answers[position].run {
        animateBounce()
        (this[0] as BackgroundSwitcher).switchBg(R.drawable.bg_memorizing_selected_correct)
        (this[1] as TextView).animateTextColor(R.color.white)
    }

    /**
     * Marks the right answer the user did not pick, using its own background and text colour.
     */
    override fun setNotSelectedCorrect(position: Int) = answers[position].run {
        animateBounce()
        (this[0] as BackgroundSwitcher).switchBg(R.drawable.bg_memorizing_not_selected_but_correct)
        (this[1] as TextView).animateTextColor(R.color.fog_900_white)
    }

    override fun setSelectedWrong(position: Int) = answers[position].run {
        animateShake()
        (this[0] as BackgroundSwitcher).switchBg(R.drawable.bg_memorizing_selected_not_correct)
        (this[1] as TextView).animateTextColor(R.color.white)
    }

    private fun showTextIcon(binding: FragmentMemorizingTranslationBinding, accentColor: Int, word: String) =
            binding.run {
                vTvBigLetters.run {
                    setTextColor(accentColor)
                    // take(2) on a word shorter than two characters yields what is there, and an
                    // empty word yields an empty text.
                    text = word.take(2).newCapitalize()
                }
            }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancelling before the binding is cleared keeps the icon coroutine from touching released
        // views.
        iconJob?.cancel()
        answers = listOf()
        binding = null
    }

    companion object {

        /**
         * putSerializable requires MemorizingIdiom to be Serializable; the idiom is stored under
         * the "IDIOM" key.
         */
        fun newInstance(idiom: MemorizingIdiom) = TranslationFragment().apply {
            arguments = Bundle().apply { putSerializable("IDIOM", idiom) }
        }

    }
}
