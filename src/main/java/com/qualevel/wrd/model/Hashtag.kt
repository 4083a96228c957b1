/*
 * A word group that adds a featured index, -1 by default.
 */
package com.qualevel.wrd.model

class Hashtag(): WordGroup() {
    var featuredIndex: Int = -1
}
