/*
 * Wraps the error from a failed load-more request.
 */
package app.paging

import app.error.ErrorWrapper

data class LoadMoreError(val defaultError: ErrorWrapper) : PagingError()
