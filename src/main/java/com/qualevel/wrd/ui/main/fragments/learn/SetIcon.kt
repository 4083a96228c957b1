/*
 * Shows the nextIcon bitmap on the card and hides the big text when a bitmap is set. Otherwise it
 * calls showTextIcon with the idiom's spelling, which may be null, and its day accent color.
 */
package com.qualevel.wrd.ui.main.fragments.learn

import com.qualevel.wrd.databinding.FragmentLearnBinding
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.visible

fun LearnFragment.setIcon(binding: FragmentLearnBinding, idiom: Idiom) {
    nextIcon?.let {
        binding.vIvCardIcon.visible()
        binding.vTvBigText.gone()
        binding.vIvCardIcon.setImageBitmap(it)
    } ?: run {
        showTextIcon(binding, idiom.targetWord?.spelling, idiom.accentColorDay)
    }
}
