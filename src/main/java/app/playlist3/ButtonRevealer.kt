/*
 * Shows the forward button for kind 0, or the rewind button for any other kind, with a scale
 * animation, then returns its input unchanged.
 */
package app.playlist3

import com.qualarel.zumba.utils.AnimationHelper
import app.ui.binding.PlaylistDetailsBinding

class ButtonRevealer(val binding: PlaylistDetailsBinding, val kind: Int) : (Any) -> Any {

    override fun invoke(it: Any): Any {
        when(kind) {
            0 -> AnimationHelper.showViewWithScale(binding.playlistDetailsForward)
            else -> AnimationHelper.showViewWithScale(binding.playlistDetailsRewind)
        }
        return it
    }
}
