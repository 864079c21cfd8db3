package app.constraints

import logging.LogTags

/**
 * Holds only the prefixed "StorageNotLowTracker" log tag.
 */
object StorageNotLowTags {
    @JvmField
    val TAG = LogTags.tagWithPrefix("StorageNotLowTracker")
}
