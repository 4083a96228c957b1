/*
 * Builds a transition set that first animates bounds changes and then fades appearing views in;
 * the code and XML-inflation constructors apply the same setup.
 */
package com.qualevel.wrd.utils.transitions

import android.content.Context
import android.util.AttributeSet
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionSet

class ChangeBoundsFadeTransition : TransitionSet {
    constructor() {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        ordering = ORDERING_SEQUENTIAL

        addTransition(
            ChangeBounds()
        )
            .addTransition(
                Fade(Fade.IN)
            )
    }
}
