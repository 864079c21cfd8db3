/*
 * Holds a playlist id, the videos acted on, the action and an optional playlistVideoId; toString
 * labels it as Param.
 */
package app.search2

import app.effects.PlaylistAction
import com.meldetor.shared.api.model.Video

data class VideoActionParam(val playlistId: Long, val selectedVideos : List<Video>, val action: PlaylistAction, val playlistVideoId: String?) {
    override fun toString(): String =
        "Param(playlistId=$playlistId, selectedVideos=$selectedVideos, action=$action, playlistVideoId=$playlistVideoId)"
}
