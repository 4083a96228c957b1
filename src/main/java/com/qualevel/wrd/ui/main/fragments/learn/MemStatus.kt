/*
 * Four constants, whose ordinals follow declaration order from START_FIRST at zero.
 */
package com.qualevel.wrd.ui.main.fragments.learn

enum class MemStatus {
    START_FIRST, CONTINUE, LEARN_MORE, LANG_FINISHED
}
