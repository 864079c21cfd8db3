/*
 * Builds a VideoPlaylistDetailsFragment for playlistId when invoked; every id makes the same call.
 */
package app.home2

import app.playback2.VideoPlaylistDetailsFragment

/**
 * Creates the video playlist details screen for [playlistId].
 */
class VideoPlaylistDetailsFactory(val playlistId: Long?, val id: Int) : () -> Any? {

    override fun invoke(): Any? = when (id) {
        // The !! throws NullPointerException on a null playlistId.
        0 -> VideoPlaylistDetailsFragment.newInstance(playlistId!!)
        1 -> VideoPlaylistDetailsFragment.newInstance(playlistId!!)
        else -> VideoPlaylistDetailsFragment.newInstance(playlistId!!)
    }
}
