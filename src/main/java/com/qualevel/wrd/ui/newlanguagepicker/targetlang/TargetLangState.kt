/*
 * One-shot events for the target-language screen: either a loaded language list or a chosen
 * language, with isConsumed marking one already handled.
 */
package com.qualevel.wrd.ui.newlanguagepicker.targetlang

import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageItem

sealed class TargetLangState(
    var isConsumed: Boolean = false
) {
    class LangListUpdate(
        val langList: List<LanguageItem>
    ) : TargetLangState()

    class GoToLevel(
        val selectedLang: Language
    ) : TargetLangState()
}
