/*
 * Runs one of a few fixed no-argument actions on target, chosen by caseIndex: it wraps a players
 * manager in a new stream object, triggers back navigation on a fragment, or reads an HTTP client,
 * user state or call factory out of a holder. Any other index throws IllegalArgumentException.
 */
package app.binding.factory

import dagger.Lazy
import app.dispatch3.AddToPlaylistViewModel
import app.factory2.VideoPlayersManager
import app.home.UserRepository
import app.main2.BaseFragment2
import video.player.rx.PlayerStateStreams
import network.http.HttpClientHolder
import okhttp3.Call
import okhttp3.OkHttpClient

// Runs one of several small actions on target, chosen by caseIndex.
class SwitchingFunction0(
    val target: Any?,
    val caseIndex: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        var i = 0
        var presenter: AddToPlaylistViewModel? = null
        var fallback: Any? = null
        val receiver = target
        return when (caseIndex) {
            /* 5 */
            5 -> {
                // A fresh PlayerStateStreams is built on every call to case 5.
                PlayerStateStreams(receiver as VideoPlayersManager)
            }
            /* 15 */
            15 -> {
                (receiver as BaseFragment2).onBackNavigate()
                // Returning Unit gives this side-effect-only case a value for the Any? result.
                Unit
            }
            /* 19 */
            19 -> {
                (receiver as HttpClientHolder).client.get() as OkHttpClient
            }
            /* 21 */
            21 -> {
                (receiver as UserRepository).state
            }
            /* 22 */
            22 -> {
                val factory = (receiver as Lazy<*>).get()
                // If the lazy holds anything but a Call.Factory, this cast throws
                // ClassCastException.
                factory as Call.Factory
            }
            else -> throw IllegalArgumentException("SwitchingFunction0 case $caseIndex")
        }
    }
}
