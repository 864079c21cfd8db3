package app.playlist7

/**
 * Host of a MusicPlaylistBottomSheet; the sheet hands these actions back with the playlist's id.
 */
interface PlaylistSheetListener {
    fun showRemoveDialog(playlistId: Long)
    fun openVolumeScreen(playlistId: Long)
    fun openReorderScreen(playlistId: Long)
}
