package destinations

import android.os.Bundle
import app.actions2.PlaylistsFragment
import app.effects.PlaylistAction
import app.metronome.MetronomeFragment
import app.videoplaylist.VideoPlaylistFragment
import com.qualarel.zumba.view.settings.SettingsFragment

/**
 * Builds the screen the home screen opens; [id] selects it: 6 the music playlists, 7 the settings,
 * 8 the AI playlist creation, any other the video playlists.
 */
class ScreenFactory(val id: Int) : () -> Any? {

    override fun invoke(): Any? = when (id) {
        6 -> PlaylistsFragment()
        7 -> SettingsFragment.newInstance()
        8 -> MetronomeFragment().apply {
            arguments = Bundle().apply { putSerializable("playlist_action", PlaylistAction.CREATE) }
        }
        else -> VideoPlaylistFragment()
    }
}
