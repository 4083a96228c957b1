/*
 * Closed set of user errors; because the class is sealed, a when over UserExceptions can be
 * exhaustive without an else branch.
 */
package com.qualevel.wrd.model

sealed class UserExceptions : Exception() {
    class NoUserException : UserExceptions()
    class NoLanguagesException : UserExceptions()
    class UserExistsException : UserExceptions()
    class UserAlreadyExistsException : UserExceptions()
    class SomeErrorException : UserExceptions()
}
