package com.qualevel.wrd.ui.newword

import com.qualevel.wrd.model.ConsumableMessage
import com.qualevel.wrd.model.Idiom

/**
 * One-off commands, as ConsumableMessage subclasses, that the new-word screen reacts to. Only
 * ReplaceIdiom and ToTheMem carry data.
 */
sealed class NewWordAction : ConsumableMessage() {
    class ReplaceIdiom(val newIdiom: Idiom) : NewWordAction()
    class ToTheMem(val dontShowNoSound: Boolean) : NewWordAction()
    class NoSound : NewWordAction()
    class ShowDeclineIncrease : NewWordAction()
    class IncreaseLevel : NewWordAction()
    class NotEnough : NewWordAction()
}
