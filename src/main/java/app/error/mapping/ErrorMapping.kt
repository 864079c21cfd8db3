package app.error.mapping

import app.error.ErrorWrapper

/** A failure that has no more specific error type: it only carries the throwable. */
data class ThrowableError(override val throwable: Throwable) : ErrorWrapper()

/** Wraps this throwable as an [ErrorWrapper] that carries it unchanged. */
fun Throwable.toErrorWrapper(): ErrorWrapper = ThrowableError(this)
