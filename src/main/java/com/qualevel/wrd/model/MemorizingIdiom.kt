/*
 * Serializable pairing of an idiom with a mechanic and a type, under a mutable string id.
 */
package com.qualevel.wrd.model

import java.io.Serializable

class MemorizingIdiom(var id:String,
                      val idiom: Idiom,
                      val mechanic: MemorizingMechanic,
                      val type: MemorizingIdiomType): Serializable {

    /**
     * Gives text such as "[CURRENT] [mechanic], [difficulty], [id : name]".
     */
    override fun toString(): String {
        return "[${type.name}] [${mechanic.name}], [${mechanic.getDifficultyName()}], [${idiom.id} : ${idiom.name}]"
    }

}
