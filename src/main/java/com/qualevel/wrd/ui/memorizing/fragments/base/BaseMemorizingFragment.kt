/*
 * Hosts one memorizing exercise for the idiom passed in the fragment arguments. On first creation
 * it starts the presenter with that idiom, the hosting MemorizingActivity's word pack id and the
 * view lifecycle scope. The presenter then calls setTargetIdiom to fill the activity's word,
 * translation and audio views. onResult forwards only the first answer to the activity, and audio
 * playback is delegated to the activity.
 */
package com.qualevel.wrd.ui.memorizing.fragments.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.qualevel.wrd.R
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.MemorizingIdiom
import com.qualevel.wrd.model.MemorizingMechanic
import com.qualevel.wrd.ui.base.BaseMvpFragment
import com.qualevel.wrd.ui.memorizing.MemorizingActivity

const val IDIOM = "IDIOM"

abstract class BaseMemorizingFragment : BaseMvpFragment(), BaseMemorizingView {
    abstract val memMechanic: MemorizingMechanic

    protected var idiom: MemorizingIdiom? = null
    protected var noTimer: Boolean = false
    protected abstract val memorizingPresenter: BaseMemorizingPresenter<*>

    /**
     * Latch set by the first onResult; afterwards further results are dropped and playAudio works
     * only if that result carried noTimer.
     */
    var isFinished = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        idiom = arguments?.getSerializable(IDIOM) as? MemorizingIdiom
        // Only on first creation, so recreation from saved state does not start a second load.
        if (savedInstanceState == null && idiom != null) {
            // Falls back to an empty pack id when the host is not a MemorizingActivity or has no
            // id.
            val wordPackId = (activity as? MemorizingActivity)?.wordpackId?:""
            memorizingPresenter.onCreate(idiom!!.idiom, wordPackId, viewLifecycleOwner.lifecycleScope)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun setIdioms(idioms: List<Idiom>) {
        super.setIdioms(idioms)
    }

    override fun setTargetIdiom(idiom: Idiom) {
        activity?.findViewById<TextView?>(R.id.vTvWord)?.run {
            // Multi-word spellings get two lines
            var txt = idiom.targetWord?.spelling ?: ""
            // For example, "ice cream" contains a space after trimming and gets 2 lines, while
            // "ice" gets 1.
            maxLines = if (txt.trim().contains(' ')) 2 else 1
            text = idiom.targetWord?.fullSpelling ?: ""
        }
        activity?.findViewById<TextView?>(R.id.vTvTranslation)?.run {
            var txt = idiom.baseWord?.fullSpelling?:""
            // The same rule is applied to the translation, measured on the text it actually shows.
            maxLines = if (txt.trim().contains(' ')) 2 else 1
            text = idiom.baseWord?.fullSpelling?:""
        }
        activity?.findViewById<View?>(R.id.vBtnAudio)?.run {
            setOnClickListener {
                playAudio()
            }
        }
    }

    override fun onResult(
        success: Boolean,
        autoplayAudio: Boolean,
        clickTime: Long,
        noTimer: Boolean
    ) {
        this.noTimer = noTimer
        // Marks the exercise finished before notifying the activity, so a repeated click cannot
        // report twice.
        if (!isFinished) {
            isFinished = true
            idiom?.let { idiom ->
                (activity as? MemorizingActivity)?.let {
                    it.onMemorizingResult(
                        clickTime,
                        idiom,
                        success,
                        autoplayAudio,
                        noTimer = noTimer
                    )
                }
            }
        }
    }

    override fun playAudio() {
        // Playback is allowed while unanswered, or after answering when that answer was reported
        // with noTimer.
        if(!isFinished || noTimer) {
            (activity as? MemorizingActivity)?.let {
                // Without an idiom the activity receives an empty sound and id -1.
                it.playAudio(idiom?.idiom?.targetWord?.sound ?: "", idiom?.idiom?.id ?: -1)
            }
        }
    }

    /**
     * Unlike playAudio, this is not gated by isFinished.
     */
    override fun autoplayAudio(startDelay: Boolean) {
            (activity as? MemorizingActivity)?.let {
                it.autoplayAudio(startDelay,idiom?.idiom?.targetWord?.sound ?: "", idiom?.idiom?.id ?: -1 )
            }

    }
}
