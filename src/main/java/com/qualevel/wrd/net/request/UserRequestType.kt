/*
 * Ids are stored in IntUserRequest.typeID, so renumbering them misreads saved rows.
 */
package com.qualevel.wrd.net.request

enum class UserRequestType(val id: Int) {
    UPDATE_GEMS_COUNT(0),
    SIGN_IN_POP_UP(1),
    CHANGE_BASE_LANG(2),
    UPDATE_LANG_PAIR_LEVEL(3),
    UPDATE_LANG_PAIR_BASE(4);
}
