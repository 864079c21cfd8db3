package app.auth3;

import app.error.ErrorWrapper;

/**
 * Common base for the Google and Facebook providers; it adds nothing to ErrorWrapper.
 */
public abstract class LoginProvider extends ErrorWrapper {
    /** The provider's sign-in failed; the login form shows its own message for it. */
    @Override
    public Throwable getThrowable() {
        return new Exception(getClass().getSimpleName());
    }
}
