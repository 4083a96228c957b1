// Stand-in for RevenueCat's errors (com.revenuecat.purchases): PurchasesError, its codes and the
// exceptions the coroutine helpers throw.
package com.revenuecat.purchases

class PurchasesError(
    val code: PurchasesErrorCode,
    val underlyingErrorMessage: String? = null
) {
    val message: String = code.description

    override fun toString() = "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage, message='$message')"
}

/**
 * Only four codes exist in this stub, unlike the SDK's enum, which has many more.
 */
enum class PurchasesErrorCode(val description: String) {
    StoreProblemError("There was a problem with the store."),
    NetworkError("Error performing request."),
    InvalidAppUserIdError("The app user id is not valid."),
    LogOutWithAnonymousUserError("Called logOut but the current user is anonymous.")
}

open class PurchasesException(val error: PurchasesError) : Exception() {
    override val message: String get() = error.message
}

class PurchasesTransactionException(error: PurchasesError, val userCancelled: Boolean) : PurchasesException(error)
