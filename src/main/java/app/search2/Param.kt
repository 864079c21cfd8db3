/*
 * Bundles the values that a playlist feedback request is built from.
 */
package app.search2

import app.feedback.ConnectionType

data class Param(
    val playlistId: Long,
    val isLiked: Boolean,
    val comment: String?,
    val type: ConnectionType
)
