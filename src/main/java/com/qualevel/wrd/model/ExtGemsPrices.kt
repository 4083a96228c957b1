/*
 * Display prices for the two gem packs; GemsPrices turns an empty price into "-".
 */
package com.qualevel.wrd.model

data class ExtGemsPrices(val smallPackPrice: String, val bigPackPrice: String)
