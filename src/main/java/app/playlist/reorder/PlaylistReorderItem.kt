package app.playlist.reorder

import managers.adapter.AdapterItem

/**
 * A row of the video playlist reorder list: an available video or an unavailable one.
 */
sealed interface PlaylistReorderItem : AdapterItem {
    val id: String?
}
