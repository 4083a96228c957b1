/*
 * Shows one idiom card with its icon and a candidate translation, and lets the user judge it with
 * a right or a wrong button. A tap is forwarded to the presenter, which calls back one of four
 * view methods. Each of these animates the card, tints its stroke and shadow green or pink, and
 * reports the result through the base class's onResult. The nullable binding is the state shared
 * by all steps: it is created in onCreateView, and the callbacks skip their view work when it is
 * null.
 */
package com.qualevel.wrd.ui.memorizing.fragments.card

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentMemorizingCardBinding
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.MemorizingIdiom
import com.qualevel.wrd.model.MemorizingMechanic
import com.qualevel.wrd.ui.memorizing.MemorizingActivity
import com.qualevel.wrd.ui.memorizing.fragments.base.BaseMemorizingFragment
import com.qualevel.wrd.utils.extensions.addScaleOnHold
import com.qualevel.wrd.utils.extensions.animateBounce
import com.qualevel.wrd.utils.extensions.animateShake
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.flipCard
import com.qualevel.wrd.utils.extensions.getBitmapPdf
import com.qualevel.wrd.utils.extensions.removeScaleOnHold
import com.qualevel.wrd.utils.log.Logger
import java.io.FileNotFoundException
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MemorizingCardFragment : BaseMemorizingFragment(), MemorizingCardView {

    companion object {
        /**
         * Arguments survive recreation of the fragment by the system, unlike constructor
         * parameters.
         */
        fun newInstance(idiom: MemorizingIdiom) = MemorizingCardFragment().apply {
            arguments = Bundle().apply { putSerializable("IDIOM", idiom) }
        }
    }

    override val memMechanic = MemorizingMechanic.CARD

    @InjectPresenter
    lateinit var presenter: MemorizingCardPresenter

    override val memorizingPresenter: MemorizingCardPresenter
        get() = presenter

    /**
     * Null until onCreateView has run; every method that reads it later either checks it for null
     * or receives it as a parameter.
     */
    private var binding: FragmentMemorizingCardBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMemorizingCardBinding.inflate(inflater, container, false)
        initDimensions(binding!!)
        initClickListeners(binding!!)

        // Background colors are applied only on first creation. initDimensions loads the icon in
        // every case, so on first creation loadImage runs twice.
        if (savedInstanceState == null) idiom?.let { setBaseIdiomData(binding!!, it.idiom) }

        return binding!!.root
    }

    private fun initDimensions(binding: FragmentMemorizingCardBinding) = with(binding) {
        vLlBottomButtons.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The bottom margin is 12% of the display height, for example 2000 px gives 240 px.
            bottomMargin = ((activity as MemorizingActivity).displayHeight * 0.12).toInt()
        }
        vFlCard.updateLayoutParams {
            // The card is measured by hand so its width is known before layout. The height is then
            // that width minus both margins, times 1.15: measured 1080 with 32 px margins gives
            // (1080 - 64) * 1.15 = 1168 px.
            vFlCard.measure(
                View.MeasureSpec.makeMeasureSpec(displayWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            height = ((vFlCard.measuredWidth - vFlCard.marginStart - vFlCard.marginEnd) * 1.15).toInt()
        }
        idiom?.let { loadImage(binding, it.idiom.icon) }
    }

    /**
     * Computed once, on first use in initDimensions; real metrics include the area taken by system
     * bars.
     */
    private val displayWidth by lazy {
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getRealMetrics(metrics)
        metrics.widthPixels
    }

    private fun initClickListeners(binding: FragmentMemorizingCardBinding) = with(binding) {
        vBtnWrong.addScaleOnHold()
        vBtnRight.addScaleOnHold()

        vBtnWrong.setOnClickListener {
            // isFinished comes from the base class and blocks further answers once it is set.
            if (!isFinished) {
                presenter.onWrongClicked()
                // After an answer, both buttons stop scaling on hold and the chosen button's icon
                // turns white, so the choice stays visible.
                removeScaleOnHold(binding)
                context?.let { vIvWrong.setColorFilter(ContextCompat.getColor(it, R.color.white)) }
            }
        }
        vBtnRight.setOnClickListener {
            if (!isFinished) {
                presenter.onRightSelected()
                removeScaleOnHold(binding)
                context?.let { vIvRight.setColorFilter(ContextCompat.getColor(it, R.color.white)) }
            }
        }
    }

    private fun removeScaleOnHold(binding: FragmentMemorizingCardBinding) = with(binding) {
        vBtnWrong.removeScaleOnHold()
        vBtnRight.removeScaleOnHold()
    }

    override fun onRightClickedCorrectly(clickTime: Long) {
        val binding = binding ?: return
        // The card bounces slightly larger than the button, which uses animateBounce's default
        // scale.
        binding.vFlCard.animateBounce(1.05f)
        binding.vBtnRight.animateBounce()
        binding.vBgSwitcherRight.switchBg(R.drawable.bg_memorizing_selected_correct)
        onSuccess(binding, clickTime)
    }

    /**
     * Unlike the correct-answer callbacks, this method does not return early when the binding is
     * null; each step null-checks it separately.
     */
    override fun onRightClickedIncorrectly(clickTime: Long, baseWord: String) {
        binding?.let {
            showCorrectTranslation(it, baseWord)
            onError(it, clickTime)
        }
        binding?.vBtnRight?.animateShake()
        binding?.vBgSwitcherRight?.switchBg(R.drawable.bg_memorizing_selected_not_correct)
    }

    override fun onWrongClickedCorrectly(clickTime: Long) {
        val binding = binding ?: return
        binding.vFlCard.animateBounce(1.05f)
        binding.vBtnWrong.animateBounce()
        binding.vBgSwitcherWrong.switchBg(R.drawable.bg_memorizing_selected_correct)
        onSuccess(binding, clickTime)
    }

    override fun onWrongClickedIncorrectly(clickTime: Long) {
        binding?.let {
            // Emphasises the translation that was shown, instead of flipping the card as the
            // right-button error path does.
            highlightTranslation(it)
            onError(it, clickTime)
        }
        binding?.vBtnWrong?.animateShake()
        binding?.vBgSwitcherWrong?.switchBg(R.drawable.bg_memorizing_selected_not_correct)
    }

    /**
     * Turns the text green and scales it to 1.2 over 150 ms. After a further 800 ms, it restores
     * the fog color and scale 1 over 150 ms, about 1.1 s in all.
     */
    private fun highlightTranslation(binding: FragmentMemorizingCardBinding) = with(binding) {
        context?.apply {
            vTvWordTranslation.setTextColor(ContextCompat.getColor(this, R.color.green_light_dark))
            vTvWordTranslation
                .animate()
                .scaleY(1.2f)
                .scaleX(1.2f)
                .setDuration(150)
                .withEndAction {
                    android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                        vTvWordTranslation.setTextColor(ContextCompat.getColor(this, R.color.fog_900_100))
                        vTvWordTranslation.animate()
                            .scaleY(1f)
                            .scaleX(1f)
                            .setDuration(150)
                    }, 800)
                }
        }
    }

    private fun onSuccess(binding: FragmentMemorizingCardBinding, clickTime: Long) {
        // Reports a correct answer with the click time, then tints the card green.
        onResult(true, true, clickTime)
        setResultColor(binding, R.color.green_light_dark)
    }

    private fun onError(binding: FragmentMemorizingCardBinding, clickTime: Long) {
        onResult(false, true, clickTime)
        setResultColor(binding, R.color.pink)
    }

    /**
     * The 300 ms delay lets the shake and pink tint from the caller show first. The new text and
     * the green color are set inside the callback given to flipCard, not before the flip starts.
     */
    private fun showCorrectTranslation(binding: FragmentMemorizingCardBinding, baseWord: String) {
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            binding.vFlCard.flipCard {
                binding.vTvWordTranslation.text = baseWord
                setResultColor(binding, R.color.green_light_dark)
            }
        }, 300)
    }

    private fun setResultColor(binding: FragmentMemorizingCardBinding, colorResId: Int) {
        val context = context ?: return
        val color = ContextCompat.getColor(context, colorResId)
        // The shadow is the color at 85% per channel, so a tint of rgb(100, 200, 50) gives rgb(85,
        // 170, 42).
        setShadowColor(binding, getShadowColor(color, .85))
        (binding.vBackground.background as GradientDrawable).setStroke(4.dpToPx(), color)
    }

    override fun setIdioms(idioms: List<Idiom>) {
        // One random idiom becomes the shown translation, and its id goes to the presenter to be
        // judged against the answer. An empty list changes nothing, and a null baseWord clears the
        // text.
        idioms.shuffled().firstOrNull()?.let { idiom ->
            presenter.shownTranslationId = idiom.id
            binding?.vTvWordTranslation?.text = idiom.baseWord?.fullSpelling
        }
    }

    private fun setBaseIdiomData(binding: FragmentMemorizingCardBinding, idiom: Idiom) {
        initIconBg(binding, idiom.bgColorDay)
        loadImage(binding, idiom.icon)
    }

    private fun initIconBg(binding: FragmentMemorizingCardBinding, iconBgColor: Int) {
        val shadowColor = getShadowColor(iconBgColor)
        // In night mode the card uses fixed fog colors and ignores the idiom's color. Otherwise it
        // uses the idiom's day color and a darker shadow. If context is null, no branch matches
        // and no colors are set.
        when (context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_YES -> setBgColors(
                binding,
                ContextCompat.getColor(context!!, R.color.fog_800),
                ContextCompat.getColor(context!!, R.color.fog_900)
            )
            Configuration.UI_MODE_NIGHT_NO -> setBgColors(binding, iconBgColor, shadowColor)
            Configuration.UI_MODE_NIGHT_UNDEFINED -> setBgColors(binding, iconBgColor, shadowColor)
        }
    }

    private fun setBgColors(binding: FragmentMemorizingCardBinding, bgColor: Int, shadowColor: Int) {
        (binding.vBackground.background as GradientDrawable).setStroke(0.dpToPx(), bgColor)
        (binding.vShadow.background as GradientDrawable).setStroke(0.dpToPx(), bgColor)
        setShadowColor(binding, shadowColor)
        setBackgroundColor(binding, bgColor)
    }

    private fun setShadowColor(binding: FragmentMemorizingCardBinding, shadowColor: Int) {
        (binding.vShadow.background as GradientDrawable).setColor(shadowColor)
    }

    private fun setBackgroundColor(binding: FragmentMemorizingCardBinding, bgColor: Int) {
        (binding.vBackground.background as GradientDrawable).setColor(bgColor)
    }

    /**
     * Scales each channel by percent and drops alpha, since Color.rgb is opaque. With the default
     * 0.9, rgb(200, 100, 50) becomes rgb(180, 90, 45).
     */
    private fun getShadowColor(iconBgColor: Int, percent: Double = .9): Int {
        return Color.rgb(
            (Color.red(iconBgColor) * percent).toInt(),
            (Color.green(iconBgColor) * percent).toInt(),
            (Color.blue(iconBgColor) * percent).toInt()
        )
    }

    private fun loadImage(binding: FragmentMemorizingCardBinding, iconPath: String) {
        // post defers the work until the view is attached, so its width and height are set. The
        // PDF is decoded on the IO dispatcher and the bitmap is applied back on Main.
        binding.vIvIcon.post {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // The bitmap is square, sized to the smaller side of the view.
                    val size = min(binding.vIvIcon.width, binding.vIvIcon.height)
                    // If the fragment has no context, bm is null and the image is cleared.
                    val bm = context?.let { context -> iconPath.getBitmapPdf(context, size, size) }
                    withContext(Dispatchers.Main) { binding.vIvIcon.setImageBitmap(bm) }
                } catch (e: FileNotFoundException) {
                    Logger.e(e)
                }
            }
        }
    }
}
