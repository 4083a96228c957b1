/*
 * Captures IdiomsManager as a runtime type token for Kodein lookups.
 */
package com.qualevel.wrd.ui.memorizing

import com.qualevel.wrd.local.IdiomsManager

import org.kodein.type.TypeReference

class IdiomsManagerTypeRef : TypeReference<IdiomsManager>()
