/*
 * A PlaylistState built with true that carries an ErrorWrapper and prints as Failed(error=...).
 */
package app.search2

import app.error.ErrorWrapper

data class FailedResult(val error: ErrorWrapper): PlaylistState(true) {
    override fun toString(): String = "Failed(error=$error)"
}
