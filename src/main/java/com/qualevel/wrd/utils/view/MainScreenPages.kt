/*
 * The four main-screen pages, in the order BottomNavigationView creates its buttons.
 */
package com.qualevel.wrd.utils.view

enum class MainScreenPages {
    LEARN,
    LISTEN,
    VOCABULARY,
    PROFILE
}
