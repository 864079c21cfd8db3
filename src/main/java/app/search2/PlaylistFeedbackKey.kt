/*
 * Pairs a playlist id with a ConnectionType; PlaylistFeedbackSaver destructures it, and it prints
 * as Param.
 */
package app.search2

import app.feedback.ConnectionType

data class PlaylistFeedbackKey(val playlistId: Long, val type: ConnectionType) {
    override fun toString(): String = "Param(playlistId=$playlistId, type=$type)"
}
