/*
 * Gem store packs, each holding a fixed gem count: 1000 or 2500.
 */
package com.qualevel.wrd.model

enum class GemStorePack(val count: Int) {
    G1000(1000),
    G2500(2500)
}
