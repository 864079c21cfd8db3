/*
 * Holds the Logger-prefixed log tag for the StorageNotLowTracker name.
 */
package app.constraints

import androidx.work.Logger

object StorageNotLowTags {
    @JvmField
    val TAG = Logger.tagWithPrefix("StorageNotLowTracker")
}
