package app.auth3

import app.error.ErrorWrapper

/** The server refused the email and password (HTTP 401 from user/authenticate). */
data class PasswordInvalidError(override val throwable: Throwable) : ErrorWrapper()
