/*
 * Turns player control calls into events: each method pushes one value into its own RxJava 1
 * PublishSubject, which the player side subscribes to. A PublishSubject keeps nothing, so a
 * subscriber sees only events sent after it subscribes. Repeat and shuffle commands are routed by
 * the session id prefix.
 */
package app.player2

import player.ItemCache
import qualarel.com.zumbacommons.audio.players.RepeatMode
import kotlin.Pair
import kotlin.Unit
import rx.subjects.PublishSubject

class PlayerControls : ItemCache {

    val playOrPause = PublishSubject.create<Unit>()
    val play = PublishSubject.create<Unit>()
    val pause = PublishSubject.create<Unit>()
    private val stop = PublishSubject.create<Unit>()
    val next = PublishSubject.create<Unit>()
    val previous = PublishSubject.create<Unit>()
    val seek = PublishSubject.create<Float>()
    val seekTo = PublishSubject.create<Long>()
    val playlistOrCategoryScopeShuffle = PublishSubject.create<String>()
    val defaultScopeRepeat = PublishSubject.create<RepeatMode>()
    val playlistOrCategoryScopeRepeat = PublishSubject.create<Pair<RepeatMode, String>>()

    /**
     * asObservable hides the subject, so holders of these streams can subscribe but cannot emit.
     */
    val playOrPauseObservable = playOrPause.asObservable()
    val playObservable = play.asObservable()
    val pauseObservable = pause.asObservable()

    /**
     * These aliases are the subjects themselves, so their holders can also push events into them.
     */
    val nextEvents = next
    val previousEvents = previous
    val seekFractionEvents = seek
    val seekPositionEvents = seekTo
    val playlistOrCategoryScopeShuffleEvents = playlistOrCategoryScopeShuffle
    val defaultScopeRepeatEvents = defaultScopeRepeat
    val playlistOrCategoryScopeRepeatEvents = playlistOrCategoryScopeRepeat

    override fun playOrPause() {
        playOrPause.onNext(Unit)
    }

    override fun previous() {
        previous.onNext(Unit)
    }

    /** Seeks the preview of [item] to [positionMs] through the seek-position stream. */
    fun onSeekTime(item: com.qualarel.zumba.audio.model.PlaylistItem, positionMs: Long) {
        // The item is not read, and the position goes into the same stream that seekTo feeds.
        seekTo.onNext(positionMs)
    }

    override fun next() {
        next.onNext(Unit)
    }

    fun setRepeatMode(mode: RepeatMode, sessionId: String) {
        // Ids starting with "Playlist_" or "Category_" send their id with the mode, e.g. (mode,
        // "Playlist_7"); every other id sends only the mode, on the default stream.
        if (sessionId.startsWith("Playlist_") || sessionId.startsWith("Category_")) {
            playlistOrCategoryScopeRepeat.onNext(mode to sessionId)
        } else {
            defaultScopeRepeat.onNext(mode)
        }
    }

    fun seekToFraction(fraction: Float) {
        seek.onNext(fraction)
    }

    override fun seekTo(newPositionMs: Long) {
        seekTo.onNext(newPositionMs)
    }

    fun shufflePlaylistOrCategory(sessionId: String) {
        if (sessionId.startsWith("Playlist_") || sessionId.startsWith("Category_")) {
            // Any other session id emits nothing, so the call has no effect for it.
            playlistOrCategoryScopeShuffle.onNext(sessionId)
        }
    }

    override fun pause() {
        pause.onNext(Unit)
    }

    override fun play() {
        play.onNext(Unit)
    }
}
