package app.player2

import controls.ItemCache
import app.injection.QueueItem
import kotlin.Pair
import kotlin.Unit

/**
 * Session ids starting with "Playlist_" or "Category_" select the playlist-or-category scope. Any
 * other id uses the default scope.
 */
class PlayerControls : ItemCache {

    val playOrPause = Qk.d_2.C<Unit>()
    val play = Qk.d_2.C<Unit>()
    val pause = Qk.d_2.C<Unit>()
    private val stop = Qk.d_2.C<Unit>()
    val next = Qk.d_2.C<Unit>()
    val previous = Qk.d_2.C<Unit>()
    val seek = Qk.d_2.C<Float>()
    val seekTo = Qk.d_2.C<Long>()
    val playlistOrCategoryScopeShuffle = Qk.d_2.C<String>()
    val defaultScopeRepeat = Qk.d_2.C<QueueItem>()
    val playlistOrCategoryScopeRepeat = Qk.d_2.C<Pair<QueueItem, String>>()

    val playOrPauseObservable = playOrPause.j(Gk.i_2.e)
    val playObservable = play.j(Gk.i_2.e)
    val pauseObservable = pause.j(Gk.i_2.e)

    /**
     * These are the same instances as the fields above, not copies, so anything passed to next is
     * also seen through nextEvents.
     */
    val nextEvents = next
    val previousEvents = previous
    val seekFractionEvents = seek
    val seekPositionEvents = seekTo
    val playlistOrCategoryScopeShuffleEvents = playlistOrCategoryScopeShuffle
    val defaultScopeRepeatEvents = defaultScopeRepeat
    val playlistOrCategoryScopeRepeatEvents = playlistOrCategoryScopeRepeat

    override fun playOrPause() {
        playOrPause.c(Unit)
    }

    override fun previous() {
        previous.c(Unit)
    }

    override fun next() {
        next.c(Unit)
    }

    /**
     * For playlist or category sessions the id travels with the mode. For any other session only
     * the mode is passed on and the id is dropped.
     */
    fun setRepeatMode(mode: QueueItem, sessionId: String) {
        if (sessionId.startsWith("Playlist_") || sessionId.startsWith("Category_")) {
            playlistOrCategoryScopeRepeat.c(mode to sessionId)
        } else {
            defaultScopeRepeat.c(mode)
        }
    }

    fun seekToFraction(fraction: Float) {
        seek.c(fraction)
    }

    override fun seekTo(newPositionMs: Long) {
        seekTo.c(newPositionMs)
    }

    /**
     * Only playlist or category sessions can shuffle here. Any other session id is ignored and
     * nothing is passed on.
     */
    fun shufflePlaylistOrCategory(sessionId: String) {
        if (sessionId.startsWith("Playlist_") || sessionId.startsWith("Category_")) {
            playlistOrCategoryScopeShuffle.c(sessionId)
        }
    }

    override fun pause() {
        pause.c(Unit)
    }

    override fun play() {
        play.c(Unit)
    }
}
