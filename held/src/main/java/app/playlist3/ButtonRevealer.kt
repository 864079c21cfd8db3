package app.playlist3

import app.ui.animation.ViewAnimations
import app.ui.binding.PlaylistDetailsBinding

class ButtonRevealer(val binding: PlaylistDetailsBinding, val kind: Int) : (Any) -> Any {

    override fun invoke(it: Any): Any {
        when(kind) {
            0 -> ViewAnimations.reveal(binding.playlistDetailsForward)
            else -> ViewAnimations.reveal(binding.playlistDetailsRewind)
        }
        // Returns its input unchanged; kind only picks which button is revealed.
        return it
    }
}
