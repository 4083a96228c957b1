/*
 * Runs a spelling exercise in which the user builds a word for the current idiom on a swipe
 * keyboard. Each key, delete and finish event goes to MemComposeViewModel together with idiom. The
 * view model answers through LiveData observed here: wordUpdate redraws the typed word and its
 * placeholder, keyboardGroups fills the keyboard and starts a one-time scroll check, icon and
 * noIcon choose between picture and translation, and wordFinished picks the success or failure
 * path. Both result paths call onResult first and then swap the keyboard for a result panel; the
 * failure path also reveals the got-it button, which calls MemorizingActivity.gotItPressed.
 */
package com.qualevel.wrd.ui.memorizing.fragments.compose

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
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentMemorizingComposeBinding
import com.qualevel.wrd.model.MemorizingIdiom
import com.qualevel.wrd.ui.memorizing.MemorizingActivity
import com.qualevel.wrd.ui.memorizing.fragments.base.BaseMvvmMemFragment
import com.qualevel.wrd.utils.extensions.addScaleOnHold
import com.qualevel.wrd.utils.extensions.animateBounceOnce
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.invisible
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.visible
import com.qualevel.wrd.utils.extensions.vibrateLight

class MemComposeFragment : BaseMvvmMemFragment<FragmentMemorizingComposeBinding>() {

    /**
     * Scoped to this fragment by viewModels(), and also assigned to the binding in onCreateView so
     * layout expressions can read it.
     */
    private val viewModel: MemComposeViewModel by viewModels()
    /**
     * Cleared by the first scroll check that sees a laid-out root and never set back to true here,
     * so scrollability is decided once per fragment instance.
     */
    private var isFirstLayout = true

    companion object {
        fun newInstance(idiom: MemorizingIdiom): MemComposeFragment {
            val fragment = MemComposeFragment()

            val args = Bundle()
            // The idiom travels in the arguments Bundle under "IDIOM" as a Serializable, so it
            // outlives fragment recreation along with the arguments.
            args.putSerializable("IDIOM", idiom)
            fragment.arguments = args

            return fragment
        }
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMemorizingComposeBinding {
        return FragmentMemorizingComposeBinding.inflate(inflater, container, false)
    }

    override fun getCurrentMemViewModel(): MemComposeViewModel {
        return viewModel
    }

    override fun onCreateView(binding: FragmentMemorizingComposeBinding) {
        binding.viewModel = viewModel

        initKeyboard(binding)
        initIcon(binding)
        initObservers(binding)
        initClickListener(binding)
        initSwipeSelector(binding)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed,
     * even though the fragment itself may live on.
     */
    private fun initObservers(binding: FragmentMemorizingComposeBinding) {
        viewModel.icon.observe(viewLifecycleOwner, { bitmap ->
            binding.vIvIcon.setImageBitmap(bitmap)
        })

        viewModel.noIcon.observe(viewLifecycleOwner, {
            onNoImage(binding)
        })

        viewModel.wordFinished.observe(viewLifecycleOwner, {
            when {
                // True means the finished word was right and leads to the success animation; false
                // leads to the strike-through and failure path.
                it -> onCorrectWord(binding)
                else -> onWrongWord(binding)
            }
        })

        viewModel.wordUpdate.observe(viewLifecycleOwner, {
            onWordChanged(binding, it.word, it.placeholder)
        })

        viewModel.keyboardGroups.observe(viewLifecycleOwner, {
            // The !! throws if keyboardGroups ever emits null.
            binding.vSwipeKeyboard.setGroups(it!!, true)
            checkIfScrolls(binding)
        })
    }

    private fun checkIfScrolls(binding: FragmentMemorizingComposeBinding) {
        // Adds a new global layout listener on every keyboardGroups emission. The flag means
        // scrollability is set only once, at the first layout where the root has a non-zero
        // height; once that is done, each listener removes itself.
        binding.vSwipeKeyboard.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (isFirstLayout) {
                    if (binding.vClRoot.height > 0) {
                        // now height/width are not 0
                        val scrollable = binding.vClRoot.height > binding.vLnsScroll.height
                        // For example, a root 1800 px tall and a vLnsScroll 1600 px tall give
                        // true; equal heights give false.
                        binding.vSwipeSelector.setScrollable(scrollable)

                        isFirstLayout = false
                    }
                }
                // This is checked apart from the block above, so a listener added after the flag
                // has been cleared removes itself on its first callback without touching the
                // selector again.
                if (!isFirstLayout) {
                    binding.vSwipeKeyboard.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    private fun initKeyboard(binding: FragmentMemorizingComposeBinding) {
        initKeyboardMargin(binding)
        initKeyboardActions(binding)
    }

    private fun initKeyboardMargin(binding: FragmentMemorizingComposeBinding) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Apply the insets as margins to the keyboard.
            binding.vSwipeKeyboard.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // For example, a displayHeight of 2000 px gives a top margin of 1000 px, so the
                // keyboard fills the lower half, lifted by the system bar bottom inset.
                topMargin = displayHeight / 2
                bottomMargin = insets.bottom
            }

            // Return CONSUMED so the window insets are not passed down to descendant views.
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun initKeyboardActions(binding: FragmentMemorizingComposeBinding) {
        binding.vSwipeKeyboard.setOnWordFinished {
            viewModel.onWordFinished(idiom)
        }

        // Letter and delete presses give a light vibration and a bounce of the typed word before
        // the view model updates it; a null context skips only the vibration.
        binding.vSwipeKeyboard.setOnLettersPressed {
            context?.vibrateLight()
            binding.vTvTypedWord.animateBounceOnce()
            viewModel.onKeyPressed(it, idiom)
        }

        binding.vSwipeKeyboard.setOnDeletePressed {
            context?.vibrateLight()
            binding.vTvTypedWord.animateBounceOnce()
            viewModel.onDelete(it, idiom)
        }

        // Hands the keyboard's check straight to viewModel.checkIsNext with the current idiom.
        binding.vSwipeKeyboard.setCheckIsNext {
            viewModel.checkIsNext(it, idiom)
        }
    }

    private fun initIcon(binding: FragmentMemorizingComposeBinding) {
        val imageName = idiom?.idiom?.icon

        if (!imageName.isNullOrBlank()) {
            // Waits for layout because vTvHiddenWord has no height before it. If 226 dp converts
            // to 600 px, a displayHeight of 2000 px and a 100 px hidden word ask for an icon 1000
            // - 600 - 100 = 300 px tall.
            binding.root.doOnLayout {
                // With no context, no icon load is started and this layout pass shows neither
                // picture nor translation.
                context?.let { context ->
                    val requiredHeight = (displayHeight / 2) - 226.dpToPx() - binding.vTvHiddenWord.height
                    viewModel.loadIcon(requiredHeight, imageName, context)
                }
            }
        } else {
            onNoImage(binding)
        }
    }

    /**
     * The icon turns invisible, so it keeps its space, while the audio button is gone and frees
     * its space; the translation block takes over.
     */
    private fun onNoImage(binding: FragmentMemorizingComposeBinding) {
        binding.vLlTranslation.visible()
        binding.vIvIcon.invisible()
        binding.vBtnAudio.gone()
    }

    private fun initSwipeSelector(binding: FragmentMemorizingComposeBinding) {
        binding.vSwipeSelector.addTouchableViews(
            binding.vSwipeKeyboard,
            binding.vBtnAudio,
            binding.vBtnGotIt,
            binding.vTvTypedWord
        )
        binding.vSwipeSelector.setSwipableView(binding.vSwipeKeyboard)
    }

    private fun initClickListener(binding: FragmentMemorizingComposeBinding) {
        binding.vBtnGotIt.addScaleOnHold()

        // The as? cast makes this a no-op when the host is not MemorizingActivity.
        binding.vBtnGotIt.setSafeOnClickListener {
            (activity as? MemorizingActivity)?.gotItPressed()
        }

        // A tap on the typed word is handed to the keyboard's onDelete.
        binding.vTvTypedWord.setOnClickListener {
            binding.vSwipeKeyboard.onDelete()
        }
    }

    private fun onWordChanged(binding: FragmentMemorizingComposeBinding, word: String, placeholder: String) {
        // For a typed word of 2 characters and a placeholder of 3, the typed part gets spans 0..2
        // at 30 dp and the placeholder gets 2..5 at 23 dp in a lighter color. Without a context
        // the text is set with no styling.
        val textWord = SpannableString(word + placeholder)

        context?.let {
            if (word.isNotEmpty()) {
                textWord.setSpan(
                    AbsoluteSizeSpan((30).dpToPx()),
                    0,
                    word.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )

                textWord.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(it, R.color.fog_900_100)),
                    0,
                    word.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )

                binding.vTvTypedWord.setPadding(0, 0, 0, 0)
            } else {
                // An empty word gets 5 dp of top padding, which the branch above resets to 0 once
                // letters exist.
                binding.vTvTypedWord.setPadding(0, 5.dpToPx(), 0, 0)
            }

            if (placeholder.isNotEmpty()) {
                textWord.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(it, R.color.fog_400_700)),
                    word.length,
                    textWord.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )

                textWord.setSpan(
                    AbsoluteSizeSpan((23).dpToPx()),
                    word.length,
                    textWord.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }

        binding.vTvTypedWord.text = textWord
    }


    private fun onCorrectWord(binding: FragmentMemorizingComposeBinding) {
        // Reports the result before any animation, passing true, true, false; the wrong path
        // passes false, true, true.
        onResult(true, true, false, System.currentTimeMillis())

        animateCorrectWord(binding)
    }

    private fun animateCorrectWord(binding: FragmentMemorizingComposeBinding) {
        // The success panel fades to full alpha and moves to translationY 0 while the keyboard
        // fades out and drops 40 dp, both over 500 ms.
        binding.vLlCorrectWordSuccess.animate()
            .alpha(1f)
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator())
            .duration = 500

        binding.vSwipeKeyboard.animate()
            .alpha(0f)
            .translationY(40.dpToPx().toFloat())
            .setInterpolator(DecelerateInterpolator())
            .duration = 500
    }

    private fun animateWrongWord(binding: FragmentMemorizingComposeBinding) {
        binding.vLlCorrectWordFailure.animate()
            .alpha(1f)
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator())
            .duration = 500

        binding.vSwipeKeyboard.animate()
            .alpha(0f)
            .translationY(40.dpToPx().toFloat())
            .setInterpolator(DecelerateInterpolator())
            .duration = 500

        // The got-it button is made visible before its fade-in, so the user can move on after a
        // wrong answer.
        binding.vBtnGotIt.visible()
        binding.vBtnGotIt.animate()
            .alpha(1f)
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator())
            .duration = 500
    }

    private fun onWrongWord(binding: FragmentMemorizingComposeBinding) {
        onResult(false, true, true, System.currentTimeMillis())

        context?.let { context ->
            val textWord = SpannableString(binding.vTvTypedWord.text)

            textWord.setSpan(
                StrikethroughSpan(),
                0,
                textWord.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            textWord.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.puzzle_pink)),
                0,
                textWord.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            binding.vTvTypedWord.text = textWord
        }

        // The correct word fades in over 100 ms, faster than the 500 ms panel and keyboard
        // animations started next.
        binding.vTvCorrectWord.animate()
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
            .duration = 100

        animateWrongWord(binding)
    }
}
