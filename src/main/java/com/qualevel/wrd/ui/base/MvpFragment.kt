package com.qualevel.wrd.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.MvpDelegate

/**
 * AndroidX fragment base that drives Moxy's MvpDelegate: presenters are bound in onCreate, the view
 * attaches on start and resume and detaches on stop, on state save and when the view is destroyed.
 * Presenters are destroyed only when the fragment (or a parent) is really removed or the activity
 * is finishing, not when the fragment goes to the back stack or is recreated.
 */
abstract class MvpFragment : Fragment() {

    private var isStateSaved = false

    val mvpDelegate: MvpDelegate<out MvpFragment> by lazy { MvpDelegate(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        isStateSaved = false
        mvpDelegate.onAttach()
    }

    override fun onResume() {
        super.onResume()
        isStateSaved = false
        mvpDelegate.onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isStateSaved = true
        mvpDelegate.onSaveInstanceState(outState)
        mvpDelegate.onDetach()
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mvpDelegate.onDetach()
        mvpDelegate.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        if (requireActivity().isFinishing) {
            mvpDelegate.onDestroy()
            return
        }

        // A fragment whose state was saved is being recreated, not removed.
        if (isStateSaved) {
            isStateSaved = false
            return
        }

        var anyParentIsRemoving = false
        var parent = parentFragment
        while (!anyParentIsRemoving && parent != null) {
            anyParentIsRemoving = parent.isRemoving
            parent = parent.parentFragment
        }

        if (isRemoving || anyParentIsRemoving) {
            mvpDelegate.onDestroy()
        }
    }
}
