package app.clicks

import app.playlist.add.AddToPlaylistFragment
import app.playlist2.PlaylistType
import createplaylist.CreatePlaylistOrigin

/**
 * A click action; [kind] selects it.
 * 27: the add-video-to-playlist screen's "create video playlist" button: tracked, then handed to
 * the presenter, whose createPlaylistRequests answer it with the video to add.
 */
class ClickCallback(private val owner: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            27 -> {
                val fragment = owner as AddToPlaylistFragment
                // The event is tracked before the presenter's subject is pushed.
                fragment.analytics.trackCreatePlaylistClicked(CreatePlaylistOrigin.ADD_TO_PLAYLIST, PlaylistType.VIDEO, false)
                fragment.presenter.createPlaylistClicks.onNext(Unit)
            }
            else -> throw IllegalArgumentException("ClickCallback kind $kind")
        }
    }
}
