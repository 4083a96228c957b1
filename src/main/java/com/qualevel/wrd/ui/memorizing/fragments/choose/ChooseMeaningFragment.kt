/*
 * Shows a question with four answer buttons, each filled from an Idiom with its spelling and
 * either an icon loaded from a path or a two-letter text badge. onCreateView collects the buttons
 * into a list, and it must run before setIdioms or any marking call, since those look buttons up
 * by index in that list. A tap sends the button's index to ChooseMeaningPresenter. The
 * ChooseMeaningView methods then restyle buttons by that same index.
 */
package com.qualevel.wrd.ui.memorizing.fragments.choose

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentChooseMeaningBinding
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.MemorizingIdiom
import com.qualevel.wrd.model.MemorizingMechanic
import com.qualevel.wrd.ui.memorizing.MemorizingActivity
import com.qualevel.wrd.ui.memorizing.fragments.base.BaseMemorizingFragment
import com.qualevel.wrd.utils.Dimensions
import com.qualevel.wrd.utils.extensions.addScaleOnHold
import com.qualevel.wrd.utils.extensions.animateBounce
import com.qualevel.wrd.utils.extensions.animateShake
import com.qualevel.wrd.utils.extensions.animateTextColor
import com.qualevel.wrd.utils.extensions.removeScaleOnHold
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.visible
import com.qualevel.wrd.utils.extensions.newCapitalize
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.getBitmapPdf
import com.qualevel.wrd.utils.view.BackgroundSwitcher
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChooseMeaningFragment : BaseMemorizingFragment(), ChooseMeaningView {

    companion object {
        /**
         * Puts the idiom into the arguments Bundle under "IDIOM", because fragment arguments are
         * kept across recreation and constructor parameters are not.
         */
        fun newInstance(idiom: MemorizingIdiom): ChooseMeaningFragment {
            val fragment = ChooseMeaningFragment()
            val args = Bundle()
            args.putSerializable("IDIOM", idiom)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Moxy assigns this through the presenters binder; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: ChooseMeaningPresenter

    override val memMechanic: MemorizingMechanic
        get() = MemorizingMechanic.CHOOSE

    override val memorizingPresenter: ChooseMeaningPresenter
        get() = presenter

    /**
     * Holds the answer buttons in on-screen order, so a button's index here is the answer index
     * exchanged with the presenter; the list is empty until onCreateView runs.
     */
    private var answers = listOf<FrameLayout>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = FragmentChooseMeaningBinding.inflate(inflater, container, false)

        // Each button must hold a BackgroundSwitcher at child 0 and a LinearLayout at child 1
        // containing the spelling TextView, icon ImageView and badge TextView in that order,
        // because every cast below depends on it.
        answers = listOf(
            binding.vBtnAnswer1,
            binding.vBtnAnswer2,
            binding.vBtnAnswer3,
            binding.vBtnAnswer4
        )
        initDimensions(binding)
        initClickListeners()

        return binding.root
    }

    override fun setIdioms(idioms: List<Idiom>) {
        // Pairs buttons with idioms by index: with only three idioms the fourth button keeps its
        // previous content, and idioms past the fourth are ignored.
        answers.forEachIndexed { index, frameLayout ->
            idioms.getOrNull(index)?.let { idiom ->
                val layout = frameLayout[1] as LinearLayout
                setItemData(layout, idiom)
            }
        }
    }

    private fun setItemData(answer: LinearLayout, idiom: Idiom) {
        val spellingOfWord = answer[0] as TextView
        spellingOfWord.text = idiom.baseWord?.fullSpelling

        val icon = answer[1] as ImageView
        val textIcon = answer[2] as TextView

        // An idiom without a base word gets null spelling text and an empty string for the badge.
        loadImage(
            icon,
            textIcon,
            idiom.icon,
            idiom.baseWord?.spelling ?: "",
            idiom.bgColorDay,
            idiom.accentColorDay
        )
    }

    private fun loadImage(
        icon: ImageView,
        textIcon: TextView,
        iconPath: String,
        baseWordSpelling: String,
        bgColor: Int,
        accentColor: Int
    ) {
        // A blank path goes straight to the badge; otherwise the image view is shown at once and
        // filled when loading finishes.
        if (iconPath.isNotBlank()) {
            icon.visible()
            textIcon.gone()
            // The bitmap is produced off the main thread and set only on Main, and lifecycleScope
            // cancels the job when the fragment's lifecycle is destroyed.
            lifecycleScope.launch(Dispatchers.Default) {
                try {
                    val bitmap: Bitmap = iconPath.getBitmapPdf(icon)
                    withContext(Dispatchers.Main) {
                        icon.setImageBitmap(bitmap)
                    }
                } catch (e: FileNotFoundException) {
                    // Missing icon file: fall back to the text icon
                    withContext(Dispatchers.Main) {
                        showTextIcon(icon, textIcon, baseWordSpelling, accentColor, bgColor)
                    }
                }
            }
        } else {
            showTextIcon(icon, textIcon, baseWordSpelling, accentColor, bgColor)
        }
    }

    private fun showTextIcon(
        icon: ImageView,
        textIcon: TextView,
        baseWordSpelling: String,
        accentColor: Int,
        bgColor: Int
    ) {
        icon.gone()
        textIcon.visible()
        // Keeps at most two characters, so "apple" becomes "ap" before newCapitalize, and an empty
        // spelling gives an empty badge.
        textIcon.text = baseWordSpelling.take(2).newCapitalize()
        // Tints the badge's background drawable with the idiom's background colour.
        DrawableCompat.setTint(textIcon.background, bgColor)
        textIcon.setTextColor(accentColor)
    }

    /**
     * The last button's bottom margin is 12% of the host's displayHeight, so 2000 px gives 240;
     * the cast requires the host activity to be MemorizingActivity.
     */
    private fun initDimensions(binding: FragmentChooseMeaningBinding) {
        (binding.vBtnAnswer4.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
            lp.bottomMargin = ((activity as MemorizingActivity).displayHeight * 0.12).toInt()
            // Reassigning the params makes the view request a new layout so the margin change is
            // applied.
            binding.vBtnAnswer4.layoutParams = lp
        }
        (binding.vLlWord.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
            lp.topMargin = Dimensions.memWordMargin
            binding.vLlWord.layoutParams = lp
        }
    }

    private fun initClickListeners() {
        answers.forEachIndexed { index, frameLayout ->
            frameLayout.addScaleOnHold()
            frameLayout.setSafeOnClickListener {
                // isFinished comes from the base fragment and ignores taps once it is set, and an
                // accepted tap also removes press-scaling from every button.
                if (!isFinished) {
                    presenter.onAnswerSelected(index)
                    removeScaleOnHold()
                }
            }
        }
    }

    private fun removeScaleOnHold() {
        answers.forEach { it.removeScaleOnHold() }
    }

    override fun setSelectedCorrect(position: Int) {
        // The position must be 0 to 3 or the list lookup throws; the picked correct answer bounces
        // and gets white text.
        answers[position].let { answer ->
            answer.animateBounce()
            (answer[0] as BackgroundSwitcher).switchBg(R.drawable.bg_memorizing_selected_correct)
            ((answer[1] as LinearLayout)[0] as TextView).animateTextColor(R.color.white)
        }
    }

    /**
     * Marks the correct answer that was not picked, with its own background and text colour.
     */
    override fun setNotSelectedCorrect(position: Int) {
        answers[position].let { answer ->
            answer.animateBounce()
            (answer[0] as BackgroundSwitcher).switchBg(R.drawable.bg_memorizing_not_selected_but_correct)
            ((answer[1] as LinearLayout)[0] as TextView).animateTextColor(R.color.fog_900_white)
        }
    }

    /**
     * A wrong pick shakes instead of bouncing.
     */
    override fun setSelectedWrong(position: Int) {
        answers[position].let { answer ->
            answer.animateShake()
            (answer[0] as BackgroundSwitcher).switchBg(R.drawable.bg_memorizing_selected_not_correct)
            ((answer[1] as LinearLayout)[0] as TextView).animateTextColor(R.color.white)
        }
    }
}
