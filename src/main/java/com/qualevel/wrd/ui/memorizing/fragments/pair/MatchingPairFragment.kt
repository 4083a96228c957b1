/*
 * Runs a word-matching exercise: the user links one of three words to one of three translations by
 * swiping between buttons. The swipe selector reports select, deselect, hold and result events.
 * The fragment scales and recolours the buttons, then passes the chosen word and translation
 * indices to the presenter. The presenter answers through the positional MatchingPairView methods,
 * which mark buttons correct or wrong and fill in idiom text. Each button is a FrameLayout whose
 * child 0 is a BackgroundSwitcher and child 1 a TextView, and once a result arrives the selector
 * is disabled.
 */
package com.qualevel.wrd.ui.memorizing.fragments.pair

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.get
import com.arellomobile.mvp.presenter.InjectPresenter
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentMatchPairBinding
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.MemorizingIdiom
import com.qualevel.wrd.model.MemorizingMechanic
import com.qualevel.wrd.ui.memorizing.fragments.base.BaseMemorizingFragment
import com.qualevel.wrd.utils.Dimensions
import com.qualevel.wrd.utils.extensions.animateBounce
import com.qualevel.wrd.utils.extensions.animateShake
import com.qualevel.wrd.utils.extensions.animateTextColor
import com.qualevel.wrd.utils.extensions.upscale
import com.qualevel.wrd.utils.extensions.vibrateLight
import com.qualevel.wrd.utils.view.BackgroundSwitcher

class MatchingPairFragment : BaseMemorizingFragment(), MatchingPairView {

    override val memMechanic = MemorizingMechanic.PAIR

    private var binding: FragmentMatchPairBinding? = null

    override val memorizingPresenter
        get() = presenter

    @InjectPresenter
    lateinit var presenter: MatchingPairPresenter

    /**
     * Upscale and press-down animators keyed by view. Each end action removes its own entry, so an
     * entry that is still present means the animation is still running.
     */
    private val animations: MutableMap<View, ViewPropertyAnimator> = LinkedHashMap()
    /**
     * Bounces are tracked apart from the other animations so that deselect can see a bounce in
     * progress and skip its own upscale.
     */
    private val bounceAnimations: MutableMap<View, ViewPropertyAnimator> = LinkedHashMap()

    /**
     * List order defines the index sent to the presenter and the position used by the setters
     * below; both lists are filled in onCreateView.
     */
    private var wordsButtons: List<FrameLayout> = emptyList()
    private var translationsButtons: List<FrameLayout> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentMatchPairBinding.inflate(inflater, container, false)
        // Both lists must exist before initSwipeSelector, which hands them to setPairs.
        wordsButtons = listOf(binding!!.vBtnWord1, binding!!.vBtnWord2, binding!!.vBtnWord3)
        translationsButtons = listOf(
            binding!!.vBtnTranslation1, binding!!.vBtnTranslation2,
            binding!!.vBtnTranslation3
        )
        // Only the first two buttons of each column get the bottom margin; the third keeps its
        // layout value.
        initDimensions(binding!!)
        initSwipeSelector(binding!!)
        return binding!!.root
    }

    private fun initDimensions(binding: FragmentMatchPairBinding) {
        binding.apply {
            setAnsBottomMargin(vBtnWord1)
            setAnsBottomMargin(vBtnWord2)
            setAnsBottomMargin(vBtnTranslation1)
            setAnsBottomMargin(vBtnTranslation2)
        }
    }

    /**
     * Assumes the parent gives MarginLayoutParams. Reassigning layoutParams makes the change take
     * effect.
     */
    private fun setAnsBottomMargin(view: View) {
        (view.layoutParams as ViewGroup.MarginLayoutParams).let {
            it.bottomMargin = Dimensions.memPairAnswerMargin
            view.layoutParams = it
        }
    }

    private fun initSwipeSelector(binding: FragmentMatchPairBinding) {
        binding.vSwipeSelector.setPairs(wordsButtons, translationsButtons)
        binding.vSwipeSelector.setOnPairSelected {
            (it as? FrameLayout)?.let { button ->
                clearAllViewAnimation(button)
                context?.vibrateLight()
                setSelected(button)
                // Worked case: if a hold has already finished, scale stays 0.95 and is no longer
                // tracked, so the button is upscaled. If the hold is still running,
                // clearAllViewAnimation cancels it and resets scale to 1, so the button bounces
                // instead.
                if (button.scaleX < 1f) {
                    animations[button] = button.upscale(200L).withEndAction {
                        animations.remove(button)
                    }
                } else {
                    bounceAnimations[button] = button.animateBounce().withEndAction {
                        bounceAnimations.remove(button)
                    }
                }
            }
        }
        binding.vSwipeSelector.setOnPairDeselected {
            // The button is only regrown when it is shrunk and no bounce is running; only the
            // plain animations entry is cleared here.
            if (it.scaleX < 1f && bounceAnimations[it] == null) {
                clearViewAnimations(it, animations)
                animations[it] = it.upscale(200L).withEndAction {
                    animations.remove(it)
                }
            }
            setNotSelected(it as FrameLayout)
        }
        binding.vSwipeSelector.setOnPairHold {
            // Any running upscale or bounce is cancelled first, so the button always shrinks to
            // 0.95 from full size over 200 ms.
            clearAllViewAnimation(it)
            animations[it] = it.animate().scaleX(0.95f).scaleY(0.95f).setDuration(200L)
                .withEndAction {
                    animations.remove(it)
                }
        }
        // indexOf returns -1 for a view that is in neither list.
        binding.vSwipeSelector.setOnResult { word, translation ->
            presenter.checkResult(wordsButtons.indexOf(word), translationsButtons.indexOf(translation))
        }
    }

    private fun clearAllViewAnimation(view: View?) {
        view?.run {
            clearViewAnimations(this, animations)
            clearViewAnimations(this, bounceAnimations)
        }
    }

    private fun clearViewAnimations(
        view: View,
        animList: MutableMap<View, ViewPropertyAnimator>
    ) {
        // An end action given through withEndAction does not run on cancel, so the entry is
        // removed here and scale is reset by hand. Without this, the view would stay part-scaled.
        animList.remove(view)?.run {
            this.cancel()
            view.scaleX = 1f
            view.scaleY = 1f
        }
    }

    /**
     * The position must be 0 to 2; anything else throws on the list lookup.
     */
    override fun setSelectedWord(position: Int) {
        setSelected(wordsButtons[position])
    }

    override fun setSelectedCorrectWord(position: Int) {
        setSelectedCorrect(wordsButtons[position])
    }

    override fun setNotSelectedCorrectWord(position: Int) {
        setNotSelectedCorrect(wordsButtons[position])
    }

    override fun setSelectedWrongWord(position: Int) {
        setSelectedWrong(wordsButtons[position])
    }

    override fun setSelectedCorrectTranslation(position: Int) {
        setSelectedCorrect(translationsButtons[position])
    }

    override fun setNotSelectedCorrectTranslation(position: Int) {
        setNotSelectedCorrect(translationsButtons[position])
    }

    override fun setSelectedWrongTranslation(position: Int) {
        setSelectedWrong(translationsButtons[position])
    }

    private fun setNotSelected(button: FrameLayout) {
        // Skips switchBg when that drawable is already shown, so repeated deselect events don't
        // switch again.
        if ((button[0] as BackgroundSwitcher).currentBgId != R.drawable.bg_memorizing_not_selected) {
            (button[0] as BackgroundSwitcher).switchBg(
                R.drawable.bg_memorizing_not_selected
            )
        }
    }

    private fun setSelected(button: FrameLayout) {
        if ((button[0] as BackgroundSwitcher).currentBgId != R.drawable.bg_memorizing_not_selected_but_correct) {
            (button[0] as BackgroundSwitcher).switchBg(R.drawable.bg_memorizing_not_selected_but_correct)
        }
    }

    private fun setSelectedCorrect(button: FrameLayout) {
        // This bounce is not stored in bounceAnimations, so clearAllViewAnimation cannot cancel
        // it.
        button.animateBounce()
        (button[0] as BackgroundSwitcher).switchBg(R.drawable.bg_memorizing_selected_correct)
        (button[1] as TextView).animateTextColor(R.color.white)
    }

    private fun setNotSelectedCorrect(button: FrameLayout) {
        button.animateBounce()
        (button[0] as BackgroundSwitcher).switchBg(R.drawable.bg_memorizing_not_selected_but_correct)
    }

    private fun setSelectedWrong(button: FrameLayout) {
        button.animateShake()
        (button[0] as BackgroundSwitcher).switchBg(R.drawable.bg_memorizing_selected_not_correct)
        (button[1] as TextView).animateTextColor(R.color.white)
    }

    /**
     * getOrNull lets a shorter list leave the remaining buttons with null text; any extra idioms
     * are ignored.
     */
    override fun setIdioms(words: List<Idiom>, translations: List<Idiom>) {
        wordsButtons.forEachIndexed { index, frameLayout ->
            (frameLayout[1] as TextView).text = words.getOrNull(index)?.fullTargetSpelling
        }

        translationsButtons.forEachIndexed { index, frameLayout ->
            (frameLayout[1] as TextView).apply {
                text = translations.getOrNull(index)?.fullBaseSpelling
            }
        }
    }

    override fun onResult(success: Boolean, autoplayAudio: Boolean, clickTime: Long, noTimer: Boolean) {
        super.onResult(success, autoplayAudio, clickTime, noTimer)
        // Disabled after the base handling so that no further pairs can be swiped once the answer
        // is judged.
        binding?.vSwipeSelector?.isEnabled = false
    }

    companion object {
        /**
         * The idiom is stored as a Serializable argument under "IDIOM", so it survives fragment
         * recreation.
         */
        fun newInstance(idiom: MemorizingIdiom): MatchingPairFragment =
            MatchingPairFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("IDIOM", idiom)
                }
            }
    }

}
