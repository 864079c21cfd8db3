package app.playback2

import android.view.View
import com.qualarel.zumba.databinding.FragmentVideoPlaylistDetailsBinding

/**
 * Updates the video playlist details views from the model's streams; [kind] selects the view.
 * 0: back from the reorder screen (request 445, which onTick opens after collapsing the app bar):
 *    the app bar expands again.
 * 1: whether the playlist has any available video: the play button shows only then.
 * 2: the playlist name.
 */
class BindingUpdater(private val binding: FragmentVideoPlaylistDetailsBinding, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> binding.playlistsDetailsAppbarLayout.setExpanded(true)
            1 -> binding.playlistDetailsPlayStop.visibility = if (value == true) View.VISIBLE else View.GONE
            2 -> binding.playlistDetailsName.text = value as CharSequence?
            else -> throw IllegalArgumentException("BindingUpdater kind $kind")
        }
        return Unit
    }
}
