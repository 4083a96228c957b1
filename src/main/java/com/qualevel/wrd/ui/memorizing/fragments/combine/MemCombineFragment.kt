/*
 * Runs a swipe-keyboard exercise in which the learner builds an idiom's word from letter groups
 * and then sees a pass or fail animation. Keyboard callbacks send key presses, deletions and word
 * completion to MemCombineViewModel along with the idiom. The view model's LiveData then sends
 * back the typed text with its placeholder, the keyboard groups and the final verdict, and the
 * observers restyle the text and run the result animations. finishTime is shared state: it is
 * written when the word is finished and read when the verdict arrives.
 */
package com.qualevel.wrd.ui.memorizing.fragments.combine

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentMemorizingCombineBinding
import com.qualevel.wrd.model.MemorizingIdiom
import com.qualevel.wrd.ui.memorizing.MemorizingActivity
import com.qualevel.wrd.ui.memorizing.fragments.base.BaseMvvmMemFragment
import com.qualevel.wrd.utils.extensions.animateBounceOnce
import com.qualevel.wrd.utils.extensions.animateShake
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.vibrateLight
import com.qualevel.wrd.utils.extensions.visible

/**
 * Duration in milliseconds used by every result animation below.
 */
private const val ANIMATION_DURATION = 450L

class MemCombineFragment :
    BaseMvvmMemFragment<FragmentMemorizingCombineBinding>() {

    companion object {

        /**
         * The idiom is stored as a Serializable under the "IDIOM" key, so whatever reads it back
         * must use the same key.
         */
        fun newInstance(idiom: MemorizingIdiom): MemCombineFragment {
            val fragment = MemCombineFragment()
            val args = Bundle().apply {
                putSerializable("IDIOM", idiom)
            }
            fragment.arguments = args
            return fragment
        }

    }

    private val viewModel: MemCombineViewModel by viewModels()

    /**
     * Wall-clock milliseconds of the last finished word, passed to onResult for both outcomes. It
     * stays 0 if a verdict arrives before any finish callback.
     */
    private var finishTime = 0L
    /**
     * Makes the scroll decision happen once per fragment instance, even though keyboardGroups may
     * emit many times.
     */
    private var isFirstLayout = true

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentMemorizingCombineBinding {
        return FragmentMemorizingCombineBinding.inflate(inflater, container, false)
    }

    override fun getCurrentMemViewModel(): MemCombineViewModel {
        return viewModel
    }

    /**
     * The keyboard callbacks and the swipe selector are set up before the observers, so any value
     * delivered to an observer finds those views ready.
     */
    override fun onCreateView(binding: FragmentMemorizingCombineBinding) {
        binding.viewModel = viewModel
        initKeyboard(binding)
        initClickListener(binding)
        initSwipeSelector(binding)
        initObservers(binding)
    }

    private fun initKeyboard(binding: FragmentMemorizingCombineBinding) {
        initKeyboardMargin(binding)
        initKeyboardActions(binding)
    }

    private fun initKeyboardMargin(binding: FragmentMemorizingCombineBinding) {
        // The unchecked cast requires the host activity to be MemorizingActivity. Returning
        // CONSUMED stops the insets from reaching child views. For example, a 2000 px display with
        // a 48 px bar gives topMargin 1000 and bottomMargin 48.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Keyboard starts at half the display height and sits above the system bars
            binding.vSwipeKeyboard.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = (activity as MemorizingActivity).displayHeight / 2
                bottomMargin = bars.bottom
            }
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun initKeyboardActions(binding: FragmentMemorizingCombineBinding) {
        // The press gives haptic feedback and bounces the text. The new text comes back through
        // wordUpdate rather than being set here.
        binding.vSwipeKeyboard.setOnLettersPressed {
            context?.vibrateLight()
            binding.vTvTypedWord.animateBounceOnce()
            viewModel.onKeyPressed(it, idiom)
        }

        // The timestamp is recorded before the view model is told, so it is already set when
        // wordFinished delivers the verdict.
        binding.vSwipeKeyboard.setOnWordFinished {
            finishTime = System.currentTimeMillis()
            viewModel.onWordFinished(idiom)
        }

        binding.vSwipeKeyboard.setOnDeletePressed {
            context?.vibrateLight()
            binding.vTvTypedWord.animateBounceOnce()
            viewModel.onDelete(idiom)
        }

        // Hands the keyboard's next-item check to the view model for the current idiom.
        binding.vSwipeKeyboard.setCheckIsNext { viewModel.checkIsNext(it, idiom) }
    }

    private fun initClickListener(binding: FragmentMemorizingCombineBinding) {

        // The safe cast makes this a no-op when the host is not a MemorizingActivity.
        binding.vBtnGotIt.setSafeOnClickListener {
            (activity as? MemorizingActivity)?.gotItPressed()
        }

        // Tapping the typed word goes through the keyboard's own delete path instead of calling
        // the view model directly.
        binding.vTvTypedWord.setOnClickListener {
            binding.vSwipeKeyboard.onDelete()
        }
    }

    private fun initSwipeSelector(binding: FragmentMemorizingCombineBinding) {
        binding.vSwipeSelector.addTouchableViews(
            binding.vSwipeKeyboard,
            binding.vBtnAudio,
            binding.vBtnGotIt,
            binding.vTvTypedWord
        )
        // The keyboard is registered both as a touchable view and as the swipable one.
        binding.vSwipeSelector.setSwipableView(binding.vSwipeKeyboard)
    }

    private fun initObservers(binding: FragmentMemorizingCombineBinding) {

        // true leads to the success path and false to the failure path. Each emission reports one
        // result and runs its animations.
        viewModel.wordFinished.observe(viewLifecycleOwner) {
            if (it)
                onCorrectWord(binding)
            else
                onWrongWord(binding)
        }

        viewModel.wordUpdate.observe(viewLifecycleOwner) {
            onWordChanged(binding, it.word, it.placeholder)
        }

        // Each emission replaces the keyboard's groups. The scroll check attaches a listener only
        // until the first decision is made.
        viewModel.keyboardGroups.observe(viewLifecycleOwner) {
            binding.vSwipeKeyboard.setGroups(it, false)
            checkIfScrolls(binding)
        }

    }

    private fun checkIfScrolls(binding: FragmentMemorizingCombineBinding) {
        // On the first real layout, enable scrolling only if the content is taller than the scroll area
        if (!isFirstLayout) return
        // Global layout can fire before the root is measured, when its height is 0, so the
        // listener waits for that. It removes itself once the decision is made. For example, a
        // root of 900 px against a scroll area of 700 px makes the selector scrollable, and a root
        // of 600 px does not.
        binding.vSwipeKeyboard.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (isFirstLayout && binding.vClRoot.height > 0) {
                    binding.vSwipeSelector.setScrollable(binding.vClRoot.height > binding.vLnsScroll.height)
                    isFirstLayout = false
                }
                if (!isFirstLayout) {
                    binding.vSwipeKeyboard.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    private fun onWordChanged(
        binding: FragmentMemorizingCombineBinding,
        word: String,
        placeholder: String,
    ) {


        // The typed word and the remaining placeholder share one string. The word covers 0 until
        // word.length and the placeholder covers the rest. For example, "ca" plus "t" gives spans
        // 0–2 and 2–3.
        val spannableString = SpannableString(word + placeholder)

        // If the context is null, the text is still set, just without styling.
        context?.let { context ->


            if(word.isNotEmpty()){

                // A non-empty word is drawn at 30dp in the primary colour with no padding. An
                // empty word adds a 5dp top padding instead.
                spannableString.setSpan(
                    AbsoluteSizeSpan(30.dpToPx()),
                    0,
                    word.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.fog_900_100)),
                    0,
                    word.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                binding.vTvTypedWord.setPadding(0,0,0,0)

            }else {
                binding.vTvTypedWord.setPadding(0,5.dpToPx(),0,0)

            }


            if (placeholder.isNotEmpty()) {
                // The placeholder is drawn smaller, at 23dp, in a muted colour.
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.fog_400_700)),
                    word.length,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )

                spannableString.setSpan(
                    AbsoluteSizeSpan(23.dpToPx()),
                    word.length,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }


        }

        binding.vTvTypedWord.text = spannableString

    }

    private fun onCorrectWord(binding: FragmentMemorizingCombineBinding) {
        // A correct word is reported with the timer running. The wrong-word path passes noTimer =
        // true.
        onResult(success = true, autoplayAudio = true, noTimer = false, clickTime = finishTime)
        animateCorrectWord(binding)
    }

    private fun animateCorrectWord(
        binding: FragmentMemorizingCombineBinding,
    ) {
        // The success panel fades in and slides to its resting offset, while the keyboard fades
        // out and drops 40dp and the typed word fades out. Each animator starts on its own without
        // a start() call.
        binding.vLlCorrectWordSuccess.animate()
            .alpha(1f)
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(ANIMATION_DURATION)

        binding.vSwipeKeyboard.animate()
            .alpha(0f)
            .translationY(40.dpToPx().toFloat())
            .setInterpolator(DecelerateInterpolator())
            .setDuration(ANIMATION_DURATION)

        binding.vTvTypedWord.animate()
            .alpha(0f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(ANIMATION_DURATION)


    }

    private fun animateWrongWord(
        binding: FragmentMemorizingCombineBinding,
    ) {

        // Unlike the success path, the typed word stays visible here, shaken and struck through.
        binding.vTvTypedWord.animateShake()

        binding.vLlCorrectWordFailure.animate()
            .alpha(1f)
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(ANIMATION_DURATION)

        binding.vSwipeKeyboard.animate()
            .alpha(0f)
            .translationY(40.dpToPx().toFloat())
            .setInterpolator(DecelerateInterpolator())
            .setDuration(ANIMATION_DURATION)

        // visible() comes before the fade so the Got it button can appear. Pressing it calls
        // gotItPressed on the activity.
        binding.vBtnGotIt.visible()
        binding.vBtnGotIt.animate()
            .alpha(1f)
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(ANIMATION_DURATION)
    }

    private fun onWrongWord(binding: FragmentMemorizingCombineBinding) {
        // finishTime is passed positionally as the fourth argument, clickTime.
        onResult(success = false, autoplayAudio = true, noTimer = true, finishTime)

        context?.let {

            // Copying the current text keeps the earlier size and colour spans. The strikethrough
            // and pink colour then cover both the word and the placeholder.
            val spannableString = SpannableString(binding.vTvTypedWord.text)
            spannableString.setSpan(
                StrikethroughSpan(),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(it, R.color.puzzle_pink)),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            binding.vTvTypedWord.text = spannableString

        }

        // The failure animation runs even when the context is null and the text was left
        // unchanged.
        animateWrongWord(binding)


    }

}
