/*
 * Routes a home event by id: ids 0, 3 and 4 navigate to ScreenFactory screens 7, 6 and 8, ids 1
 * and 2 open playlist details, and id 5 or any other id starts a playlist-creation activity.
 */
package app.home2

import android.content.Intent
import com.qualarel.zumba.view.music.playlist.create.CreateMusicPlaylistActivity
import com.qualarel.zumba.view.video.playlist.create.CreateVideoPlaylistActivity
import destinations.PlaylistScreenFactory
import destinations.ScreenFactory

/**
 * Handles navigation triggered from the home screen; [id] selects the destination.
 */
class HomeClickHandler(val fragment: HomeFragment, val id: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (id) {
            0 -> fragment.navController.navigate(ScreenFactory(7))
            // A null argument is accepted here, but VideoPlaylistDetailsFactory applies !! when
            // invoked, so it fails then.
            1 -> fragment.navController.navigate(VideoPlaylistDetailsFactory(o as Long?, 0))
            2 -> fragment.navController.navigate(PlaylistScreenFactory(o as SelectedPlaylist, 7))
            3 -> fragment.navController.navigate(ScreenFactory(6))
            4 -> fragment.navController.navigate(ScreenFactory(8))
            // requireContext throws IllegalStateException if the fragment is not attached.
            5 -> fragment.startActivity(Intent(fragment.requireContext(), CreateMusicPlaylistActivity::class.java))
            else -> fragment.startActivity(Intent(fragment.requireContext(), CreateVideoPlaylistActivity::class.java))
        }
        return Unit
    }
}
