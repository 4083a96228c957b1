package com.qualevel.wrd.ui.main.fragments.learn

import androidx.fragment.app.Fragment

/**
 * Always returns the fragment given at construction, for use as owner producer.
 */
class OwnerFragmentProducer(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
