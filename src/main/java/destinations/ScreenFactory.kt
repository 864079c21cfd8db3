package destinations

import app.actions2.PlaylistsFragment
import beltara.createplaylist.ValdeDexScreen
import app.videoplaylist.VideoPlaylistFragment
import com.qualarel.zumba.view.settings.SettingsFragment

/**
 * Builds the screen the home screen opens; [id] selects it: 6 the music playlists, 7 the settings,
 * 8 the AI playlist creation (by theme, duration and name), any other the video playlists.
 */
class ScreenFactory(val id: Int) : () -> Any? {

    override fun invoke(): Any? = when (id) {
        6 -> PlaylistsFragment()
        7 -> app.account.PlayerFragment()
        8 -> ValdeDexScreen()
        else -> VideoPlaylistFragment()
    }
}
