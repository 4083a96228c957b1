/*
 * One-shot events for the base-language screen; isConsumed starts false and is mutable so a
 * handled event can be marked.
 */
package com.qualevel.wrd.ui.newlanguagepicker.baselang

import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageItem

sealed class BaseLangState(var isConsumed: Boolean = false) {

    class Finish : BaseLangState()

    class GoToTarget(
        val selectedLang: Language
    ) : BaseLangState()

    class LangListUpdate(
        val langList: List<LanguageItem>
    ) : BaseLangState()
}
