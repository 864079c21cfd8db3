package auth.keys

import app.error.ErrorWrapper
import app.error.mapping.ThrowableError

/** Values of the provider sign-in that the login screen knows by identity. */
object AuthKeyDefaults {
    /** The error a Google sign-in the user backed out of ends with; it is not shown. */
    @JvmField val defaultKey: ErrorWrapper = ThrowableError(Exception("Google sign-in cancelled"))
}
