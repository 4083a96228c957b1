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

enum class PurchasesErrorCode(val code: Int, val description: String) {
    UnknownError(0, "Unknown error."),
    PurchaseCancelledError(1, "Purchase was cancelled."),
    StoreProblemError(2, "There was a problem with the store."),
    PurchaseNotAllowedError(3, "The device or user is not allowed to make the purchase."),
    PurchaseInvalidError(4, "One or more of the arguments provided are invalid."),
    ProductNotAvailableForPurchaseError(5, "The product is not available for purchase."),
    ProductAlreadyPurchasedError(6, "This product is already active for the user."),
    NetworkError(10, "Error performing request."),
    InvalidAppUserIdError(14, "The app user id is not valid."),
    PaymentPendingError(20, "The payment is pending."),
    LogOutWithAnonymousUserError(22, "Called logOut but the current user is anonymous."),
    ConfigurationError(23, "There is an issue with your configuration.")
}

open class PurchasesException(val error: PurchasesError) : Exception() {
    val code: PurchasesErrorCode get() = error.code
    val underlyingErrorMessage: String? get() = error.underlyingErrorMessage
    override val message: String get() = error.message
}

class PurchasesTransactionException(error: PurchasesError, val userCancelled: Boolean) : PurchasesException(error)
