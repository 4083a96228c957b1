package com.qualevel.wrd.utils

object Config {

    /**
     * Word counts shown for packs by id in place of their idiomCount. No pack has one: every
     * pack shows its own count.
     */
    val predefinedCounts: Map<String, Int> = mapOf()
}
