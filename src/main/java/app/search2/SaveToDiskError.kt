/*
 * Wraps the IOException from a failed bitmap save as an ErrorWrapper and returns it unchanged as
 * its throwable.
 */
package app.search2

import app.error.ErrorWrapper
import java.io.IOException

data class SaveToDiskError(override val throwable: IOException): ErrorWrapper() {
    override fun toThrowable(): Throwable = throwable
}
