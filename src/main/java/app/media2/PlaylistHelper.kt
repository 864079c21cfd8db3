/*
 * Builds playlist-details fragments and passes the playlist id and the one-touch flag through the
 * fragment's arguments bundle.
 */
package app.media2

import androidx.core.os.bundleOf
import app.playback2.VideoPlaylistDetailsFragment

class PlaylistHelper(
        val kind: Int) {

    companion object {
        @JvmField
        val INSTANCE = PlaylistHelper(13)

        @JvmStatic
        fun newPlaylistFragment(playlistId: Long, isCreatedWithOneTouch: Boolean): VideoPlaylistDetailsFragment {
            val videoPlaylistDetailsFragment = VideoPlaylistDetailsFragment()
            val args = bundleOf(
                Pair("extra_playlist_id", playlistId),
                Pair("is_created_with_one_touch", isCreatedWithOneTouch)
            )
            // The framework keeps arguments when it recreates the fragment, which constructor
            // parameters would not survive.
            videoPlaylistDetailsFragment.arguments = args
            return videoPlaylistDetailsFragment
        }

        @JvmStatic
        fun createPlaylistFragment(helper: PlaylistHelper, playlistId: Long): VideoPlaylistDetailsFragment {
            // Always passes false for the flag, so id 5 yields arguments with extra_playlist_id=5
            // and is_created_with_one_touch=false.
            return newPlaylistFragment(playlistId, false)
        }
    }
}
