/*
 * Holds a playlist action, the music it applies to and an optional origin; toString labels it as
 * Param and prints the whole list.
 */
package app.search2

import addmusic.PlaylistAction
import com.meldetor.shared.interfaces.MusicItem
import origin.PlaylistOrigin

data class PlaylistActionParam(val playlistAction: PlaylistAction, val selectedMusic : List<MusicItem>, val origin: PlaylistOrigin?) {
    override fun toString(): String =
        "Param(playlistAction=$playlistAction, selectedMusic=$selectedMusic, origin=$origin)"
}
