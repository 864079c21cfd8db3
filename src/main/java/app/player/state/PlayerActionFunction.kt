/*
 * Adapts mini player callbacks. Kind 0 passes a Long to the host's open-playlist listener. Other
 * kinds pass a PlaylistState to the close listener, then clear the host's tag.
 */
package app.player.state

import app.search2.PlaylistState

class PlayerActionFunction(private val host: MiniPlayerView, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                host.onOpenPlaylistListener(it as Long)
                Unit
            }
            else -> {
                host.onCloseClickListener((it as PlaylistState)!!)
                host.tag = null
                Unit
            }
        }
    }
}
