/*
 * Wraps the error from a failed initial load or refresh.
 */
package app.paging

import app.error.ErrorWrapper

data class InitError(val defaultError: ErrorWrapper) : PagingError()
