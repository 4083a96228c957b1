/*
 * Hands back the fragment it was built with each time it is invoked.
 */
package com.qualevel.wrd.ui.main.fragments.learn

import androidx.fragment.app.Fragment

class OwnerFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
