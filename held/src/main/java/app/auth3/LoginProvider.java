package app.auth3;

import errors.ErrorWrapper;

/**
 * Common base for the Google and Facebook providers; it adds nothing to ErrorWrapper.
 */
public abstract class LoginProvider extends ErrorWrapper {}
