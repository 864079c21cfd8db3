package app.error

/**
 * Base of the app's error values (Left side of an Either, error states): each wraps the
 * Throwable it stands for.
 */
abstract class ErrorWrapper {
    abstract val throwable: Throwable

    open fun toThrowable(): Throwable = throwable
}
