package com.qualevel.wrd.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.arellomobile.mvp.MvpDelegate

/**
 * AppCompat base that drives Moxy's MvpDelegate: presenters are bound in onCreate, the view attaches
 * on start and resume, detaches on stop or when state is saved, and the presenters are destroyed
 * only when the activity is finishing.
 */
abstract class MvpActivity : AppCompatActivity() {

    val mvpDelegate: MvpDelegate<out MvpActivity> by lazy { MvpDelegate(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        mvpDelegate.onAttach()
    }

    override fun onResume() {
        super.onResume()
        mvpDelegate.onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvpDelegate.onSaveInstanceState(outState)
        mvpDelegate.onDetach()
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        mvpDelegate.onDestroyView()
        // A configuration change keeps the presenters for the recreated activity.
        if (isFinishing) {
            mvpDelegate.onDestroy()
        }
    }
}
