/*
 * Holds a list of idioms together with a separately supplied count.
 */
package com.qualevel.wrd.model

class MistakesList(
    val idioms: List<Idiom>,
    val count: Int
)
