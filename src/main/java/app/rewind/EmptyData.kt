package app.rewind

import app.error.ErrorWrapper

/**
 * The rewind loaded but holds no story data.
 */
object EmptyData : ErrorWrapper() {
    override val throwable: Throwable = IllegalStateException("Rewind has no data")
}
