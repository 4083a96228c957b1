/*
 * A WordGroup subtype that adds an Int-to-Int idiom map, which starts empty.
 */
package com.qualevel.wrd.model

class CustomPack : WordGroup() {
    var idiomMap: Map<Int, Int> = mutableMapOf()
}
