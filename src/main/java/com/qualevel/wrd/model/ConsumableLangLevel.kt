/*
 * Carries a LanguageLevel as a consumable message; data-class equality compares only level, not
 * isConsumed.
 */
package com.qualevel.wrd.model

data class ConsumableLangLevel(val level: LanguageLevel) : ConsumableMessage()
