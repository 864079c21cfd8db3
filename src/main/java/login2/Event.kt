package login2

import app.error.ErrorWrapper

/** The outcome of one sign-in attempt, as shown by the login screens. */
sealed class Event

/** Signed in; firstName is empty when the account has none. */
data class LoginSuccess(val firstName: String) : Event()

/** The server refused the account (HTTP 403): its subscription has ended. */
object SubscriptionExpired : Event()

/** The account cannot use premium content on this device. */
object LoginNotice : Event()

/** Any other failure of the request. */
data class LoginError(val error: ErrorWrapper) : Event()
