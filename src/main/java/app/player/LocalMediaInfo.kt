/*
 * Holds the id, Uri and byte size of one local media item.
 */
package app.player

import android.net.Uri

data class LocalMediaInfo(
    val id: String,
    val uri: Uri,
    val fileSize: Long,
)
