/*
 * A top-level suspending function with an empty body, so calling it does nothing.
 */
package com.qualevel.wrd.repo

suspend fun getRequest() {

}
