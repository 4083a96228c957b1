/*
 * Shows four picture cards for a memorizing exercise and lets the user pick the one that matches
 * the target idiom. The presenter calls setIdioms, which loads each card's icon from a PDF on a
 * background coroutine and sets it on the main thread. A tap sends the card's index to the
 * presenter, which calls back setSelectedCorrect, setSelectedWrong or setNotSelectedCorrect to
 * restyle and animate cards. All of these rely on answers being filled in onCreateView, with each
 * card holding a BackgroundSwitcher as child 0 and an ImageView as child 1.
 */
package com.qualevel.wrd.ui.memorizing.fragments.matchingcards

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.get
import androidx.core.view.updateLayoutParams
import com.arellomobile.mvp.presenter.InjectPresenter
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentMatchingCardsBinding
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.MemorizingIdiom
import com.qualevel.wrd.model.MemorizingMechanic
import com.qualevel.wrd.ui.memorizing.MemorizingActivity
import com.qualevel.wrd.ui.memorizing.fragments.base.BaseMemorizingFragment
import com.qualevel.wrd.utils.Dimensions
import com.qualevel.wrd.utils.extensions.addScaleOnHold
import com.qualevel.wrd.utils.extensions.animateBounce
import com.qualevel.wrd.utils.extensions.animateShake
import com.qualevel.wrd.utils.extensions.getBitmapPdf
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.removeScaleOnHold
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.log.Logger
import com.qualevel.wrd.utils.view.BackgroundSwitcher
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Length of the reveal animation for the translation block, in milliseconds.
 */
private const val ANIMATION_DURATION = 450L

class MatchingCardsFragment : BaseMemorizingFragment(), MatchingCardsView {

    companion object {
        /**
         * Packs the idiom into the fragment arguments as a Serializable under the key "IDIOM".
         */
        fun newInstance(idiom: MemorizingIdiom): MatchingCardsFragment {
            val args = Bundle().apply {
                putSerializable("IDIOM", idiom)
            }
            val fragment = MatchingCardsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var b: FragmentMatchingCardsBinding? = null

    @InjectPresenter
    lateinit var presenter: MatchingCardsPresenter

    override val memMechanic = MemorizingMechanic.MATCHING_CARDS

    /**
     * The four card views in on-screen order, so a card's index here is the same index the
     * presenter uses in its idiom list; it stays empty until onCreateView runs.
     */
    private var answers = listOf<FrameLayout>()

    /**
     * Full physical screen width in pixels, computed once; if the fragment has no activity yet,
     * the metrics are never filled and the width stays 0.
     */
    private val displayWidth by lazy {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
        displayMetrics.widthPixels
    }
    /**
     * Square icon size: half the width left after 75dp, minus 38dp; for example, 1080px at density
     * 3 gives (1080 - 225) / 2 - 114 ≈ 313px.
     */
    private val iconSize by lazy { ((displayWidth - 75.dpToPx()) / 2) - 38.dpToPx() }

    override val memorizingPresenter: MatchingCardsPresenter get() {
        return presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentMatchingCardsBinding.inflate(inflater, container, false)
        b = binding
        // The list order fixes which index each card reports to the presenter.
        answers = listOf(
            binding.vBtnAnswer1,
            binding.vBtnAnswer2,
            binding.vBtnAnswer3,
            binding.vBtnAnswer4
        )

        initDimensions(binding)
        // Must run after answers is filled, otherwise no card would get a listener.
        initClickListeners()
        return binding.root
    }

    private fun initDimensions(b: FragmentMatchingCardsBinding) {
        b.vBtnAnswer3.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Sets the third card's bottom margin to 12% of the host's display height minus 7.5dp,
            // so a 2000px height gives 240px minus 7.5dp; the cast fails if the host is not a
            // MemorizingActivity.
            bottomMargin = ((activity as MemorizingActivity).displayHeight * 0.12).toInt() - 7.5f.dpToPx()
        }

        b.vTvWord.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = Dimensions.memWordMargin
        }

    }

    private fun initClickListeners() {
        answers.forEachIndexed { index, v ->
            v.addScaleOnHold()
            v.setSafeOnClickListener {
                // Taps after the exercise has finished are ignored, and the press-scale effect is
                // removed from every card once an answer is taken.
                if (!isFinished) {
                    presenter.onAnswerSelected(index)
                    removeScaleOnHold()
                }
            }
        }
    }

    private fun removeScaleOnHold() {
        answers.forEach {
            it.removeScaleOnHold()
        }
    }

    /**
     * Animates toward full opacity and zero vertical offset, so the block is revealed only if the
     * layout starts it hidden or shifted.
     */
    private fun animateTranslation(b: FragmentMatchingCardsBinding) {
        b.vLlTranslation
            .animate()
            .alpha(1f)
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(ANIMATION_DURATION)
    }

    override fun setSelectedCorrect(position: Int) {
        val vBg = answers[position]
        // Bounces the card up to 1.2× scale and then swaps the background of its first child.
        vBg.animateBounce(1.2f)
        (vBg[0] as BackgroundSwitcher).switchBg(R.drawable.bg_matching_cards_selected_correct)
    }

    override fun setNotSelectedCorrect(position: Int) {
        val vBg = answers[position]
        vBg.animateBounce(1.2f)
        (vBg[0] as BackgroundSwitcher).switchBg(R.drawable.bg_matching_cards_not_selected_but_correct)
    }

    override fun setSelectedWrong(position: Int) {
        val vBg = answers[position]
        // Only a wrong answer reveals the translation block.
        b?.let { animateTranslation(it) }
        vBg.animateShake()
        (vBg[0] as BackgroundSwitcher).switchBg(R.drawable.bg_matching_cards_selected_not_correct)
    }

    override fun setIdioms(idioms: List<Idiom>) {
        answers.forEachIndexed { i, vBg ->
            idioms.getOrNull(i)?.let {
                loadImage(vBg[1] as ImageView, it.icon)
            }
        }
    }

    private fun loadImage(iv: ImageView, iconUrl: String) {
        context?.let {
            // Decodes the PDF off the main thread; only setImageBitmap is moved to Main, because
            // views must be changed there.
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    val bitmap = getBitmapPdf(iconUrl, it, iconSize, iconSize)
                    withContext(Dispatchers.Main) { iv.setImageBitmap(bitmap) }
                } catch (e: FileNotFoundException) {
                    Logger.e("no icon: $iconUrl")
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
        }
    }

}
