/*
 * Base for data-bound memorizing fragments. onCreateView reads the idiom argument, builds the
 * binding, starts the view model with the idiom and the host's wordpack id, hands the binding to
 * the subclass and then subscribes to the view model's audio events. Playback and results go to
 * the hosting MemorizingActivity, and isFinished lets only the first reported result through.
 */
package com.qualevel.wrd.ui.memorizing.fragments.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.qualevel.wrd.model.MemorizingIdiom
import com.qualevel.wrd.ui.base.BaseMvvmFragment
import com.qualevel.wrd.ui.memorizing.MemorizingActivity

abstract class BaseMvvmMemFragment<B : ViewDataBinding> : BaseMvvmFragment() {

    protected var idiom: MemorizingIdiom? = null
    var isFinished: Boolean = false
    protected var noTimer: Boolean = false

    override fun getCurrentViewModel(): BaseMemViewModel = getCurrentMemViewModel()

    protected abstract fun getCurrentMemViewModel(): BaseMemViewModel

    /**
     * Requires the host to be MemorizingActivity; with any other activity this cast throws.
     */
    protected val displayHeight get() = (activity as MemorizingActivity).displayHeight

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                     savedInstanceState: Bundle?): View? {
        // as? leaves idiom null when the argument is missing or is not a MemorizingIdiom.
        idiom = arguments?.getSerializable("IDIOM") as? MemorizingIdiom
        val binding = getBinding(inflater, container)
        getCurrentMemViewModel().onCreate(idiom, (activity as? MemorizingActivity)?.wordpackId ?: "")
        onCreateView(binding)
        initAutoplayObserver()
        return binding.root
    }

    protected abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?) : B

    abstract fun onCreateView(binding: B)

    private fun initAutoplayObserver() {
        // Observing with viewLifecycleOwner ends the observers with the view, and each
        // onCreateView adds them afresh; the emitted values are ignored.
        getCurrentMemViewModel().autoplayAudio.observe(viewLifecycleOwner) {autoplayAudio(true)}
        getCurrentMemViewModel().playAudio.observe(viewLifecycleOwner) {playAudio()}
    }

    protected fun playAudio() {
        // Once a result has been reported, audio plays only if that result carried noTimer.
        if(isFinished && !noTimer) return
        (activity as? MemorizingActivity)?.playAudio(idiom?.idiom?.targetWord?.sound ?: "", idiom?.idiom?.id ?: -1)
    }

    protected fun onResult(success: Boolean, autoplayAudio: Boolean, noTimer: Boolean, clickTime: Long) {
        // noTimer is stored before the guard, so a repeated call still updates it.
        this.noTimer = noTimer
        if (isFinished) return
        isFinished = true
        idiom?.let {
            // The fifth parameter is left at its default value
            (activity as? MemorizingActivity)?.onMemorizingResult(
                clickTime, it,
                success, autoplayAudio, noTimer = noTimer
            )
        }
    }

    protected fun autoplayAudio(startDelay: Boolean) {
        (activity as? MemorizingActivity)?.autoplayAudio(
            startDelay,
            idiom?.idiom?.targetWord?.sound ?: "",
            idiom?.idiom?.id ?: -1
        )
    }

}
