/*
 * Serializable pairing of an Award with a counter and a multiplier; serializing it also serializes
 * the Award.
 */
package com.qualevel.wrd.model

import java.io.Serializable

class UserAward constructor(val award: Award, val counter: Int, val multiplier: Int) :
    Serializable
