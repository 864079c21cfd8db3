/*
 * Wraps an IllegalStateException as an ErrorWrapper, compared by data-class equality.
 */
package app.music.list

import app.error.ErrorWrapper

internal data class ReplacingError(override val throwable: IllegalStateException) : ErrorWrapper()
