/*
 * Lists the kinds of idiom change, each with a distinct numeric id from 0 to 14. toIntIdiomRequest
 * sends these ids on.
 */
package com.qualevel.wrd.net.request

/**
 * The ids are set explicitly, so reordering constants keeps their values, but renumbering one
 * changes what is sent.
 */
enum class IdiomRequestType(val id: Int) {
    CREATE_LEARNING(0), UPDATE_LEARNING(1), DELETE_LEARNING(2), CREATE_LEARNED(
        3
    ),
    CREATE_REVIEW(4), CREATE_MEM_RECORD(5), CREATE_BOOKMARK(6), DELETE_BOOKMARK(7), UPDATE_REVIEW(
        8
    ),
    CREATE_MISTAKE(9), UPDATE_MISTAKE(10), DELETE_MISTAKE(11), DELETE_LEARNED(
        12
    ),
    DELETE_REVIEW(13), DELETE_MEM_RECORD(14)
}
