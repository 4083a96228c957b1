/*
 * Debug screen that moves a custom indicator's offset with a slider and shows in a text view each
 * offset value the indicator reports back through its callback.
 */
package com.qualevel.wrd.ui.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualevel.wrd.databinding.FragmentTestBinding
import com.qualevel.wrd.ui.base.BaseMvpFragment

class TestFragment : BaseMvpFragment() {

    companion object {
        /**
         * A getter with no backing field, so each read of instance builds a new fragment rather
         * than returning a shared one.
         */
        val instance: TestFragment
            get() = TestFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The returned view is this binding's root, not whatever the base class call above
        // produced; attachToParent is false because the fragment manager adds the view itself.
        val binding = FragmentTestBinding.inflate(inflater, container, false)
        binding.apply {

            vIndicator.onOffsetChanged = {
                vTvOffset.text = it.toString()
            }
            // Maps the slider's 0..1 range onto the indicator's -1..1 offset
            vSlider.addOnChangeListener { slider, value, fromUser ->
                vIndicator.offset = value * 2 - 1
            }
        }

        return binding.root
    }


}
