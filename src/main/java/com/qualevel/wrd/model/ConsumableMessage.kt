package com.qualevel.wrd.model

/**
 * Message that keeps track of whether it has been consumed
 */
open class ConsumableMessage(var isConsumed: Boolean = false)
