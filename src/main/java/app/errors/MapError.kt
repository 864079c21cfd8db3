package app.errors

import app.error.ErrorWrapper
import app.error.mapping.toErrorWrapper

/** The error a store hands its callers for a failed fetch or read. */
fun mapError(error: Throwable): ErrorWrapper = error.toErrorWrapper()
