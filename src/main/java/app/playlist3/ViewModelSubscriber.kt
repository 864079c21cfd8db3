package app.playlist3

import app.audio.session.NextAction
import app.audio.session.PreviousAction
import io.reactivex.rxjava3.functions.Consumer

/**
 * The next/previous buttons of the playlist details screen: each tap, whatever it carries, skips
 * within this playlist's session. [kind] 0 = next song, 1 = previous song.
 */
class ViewModelSubscriber(private val viewModel: PlaylistDetailsViewModel, private val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        val sessionId = viewModel.playlistKeyPrefix
        when (kind) {
            0 -> viewModel.audioSession.handleSessionAction(NextAction(sessionId))
            else -> viewModel.audioSession.handleSessionAction(PreviousAction(sessionId))
        }
    }
}
