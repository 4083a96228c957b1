/*
 * Stateless singleton with no members; its one instance carries no data.
 */
package com.qualevel.wrd.utils

object TimeChangedEvent
