package app.navigation

import addmusic.AddMusicFragment
import addmusic.PlaylistAction
import androidx.core.os.bundleOf

/**
 * A screen built when NavigationState handles the navigation request (`navigate(() -> Any?)`), as the playlist sheet's
 * other destinations (app.playlist.sheet.PlaylistSheetDirections). Kind 11: the add-music screen for a playlist action (the
 * sheet's "add song"), with the "playlist_action" argument that AddMusicFragment reads, as CreateMusicPlaylistActivity passes it.
 */
class ScreenDestination(private val argument: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        11 -> AddMusicFragment().apply { arguments = bundleOf("playlist_action" to (argument as PlaylistAction)) }
        else -> throw IllegalArgumentException("Unknown screen destination $kind")
    }
}
