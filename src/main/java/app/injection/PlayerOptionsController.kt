/*
 * Keeps repeat and shuffle options. Sessions whose id starts with Playlist_ or Category_ get their
 * own ObservableVariable per id, created on first lookup as OFF or false. Every other session
 * shares repeatModeStore and always reads shuffle as false. The constructor subscribes
 * PlayerOptionsHandler instances to three PlayerControls event streams, so toggles and repeat
 * changes reach these stores through those handlers. The getters read current values, and the flow
 * methods return observables of changes.
 */
package app.injection

import com.google.common.cache.CacheBuilder
import com.google.common.cache.CacheLoader
import qualarel.com.zumbacommons.audio.players.RepeatMode
import api.error.Logger2
import app.player2.PlayerControls
import rx.adapter.ObservableVariable
import rx.Observable
import rx.internal.util.ScalarSynchronousObservable

class PlayerOptionsController(
    controller: PlayerControls,
    val logger: Logger2
) {
    val repeatModeStore = ObservableVariable(RepeatMode.OFF)

    // Playlist and category sessions keep their own options, keyed by session id
    val repeatModeBySession =
        CacheBuilder.newBuilder().build(CacheLoader.from<String, ObservableVariable<RepeatMode>> {
            ObservableVariable(RepeatMode.OFF)
        })

    val shuffleBySession =
        CacheBuilder.newBuilder().build(CacheLoader.from<String, ObservableVariable<Boolean>> {
            ObservableVariable(false)
        })

    val repeatModeFlow: Observable<*> = repeatModeStore.values()

    fun getRepeatMode(sessionId: String): RepeatMode =
        if (sessionId.startsWith(PLAYLIST_PREFIX) || sessionId.startsWith(CATEGORY_PREFIX)) {
            (repeatModeBySession.getUnchecked(sessionId) as ObservableVariable<RepeatMode>).value!!
        } else {
            // The !! throws if the shared store holds null; the store starts at OFF.
            repeatModeStore.value!!
        }

    fun isShuffleEnabled(sessionId: String): Boolean =
        if (sessionId.startsWith(PLAYLIST_PREFIX) || sessionId.startsWith(CATEGORY_PREFIX)) {
            (shuffleBySession.getUnchecked(sessionId) as ObservableVariable<Boolean>).value ?: false
        } else {
            // Sessions without a prefix have no shuffle store, so shuffle always reads as off for
            // them.
            false
        }

    fun getRepeatModeFlow(sessionId: String): Observable<*> =
        if (sessionId.startsWith(PLAYLIST_PREFIX) || sessionId.startsWith(CATEGORY_PREFIX)) {
            (repeatModeBySession.getUnchecked(sessionId) as ObservableVariable<RepeatMode>).values()
        } else {
            repeatModeFlow
        }

    /** The repeat mode of [sessionId] and its changes (the category player's form). */
    fun repeatMode(sessionId: String): Observable<*> = getRepeatModeFlow(sessionId)

    fun getShuffleFlow(sessionId: String): Observable<*> =
        if (sessionId.startsWith(PLAYLIST_PREFIX) || sessionId.startsWith(CATEGORY_PREFIX)) {
            (shuffleBySession.getUnchecked(sessionId) as ObservableVariable<Boolean>).values()
        } else {
            // Emits a single false, which matches what isShuffleEnabled returns for such sessions.
            ScalarSynchronousObservable.create(false)
        }

    fun resetRepeatMode(sessionId: String) {
        if (!sessionId.startsWith(PLAYLIST_PREFIX) && !sessionId.startsWith(CATEGORY_PREFIX)) {
            repeatModeStore.set(RepeatMode.OFF)
        } else {
            setRepeatMode(RepeatMode.OFF, sessionId)
        }
    }

    fun setRepeatMode(repeatMode: RepeatMode, sessionId: String) {
        // Only prefixed sessions change here, so a plain id is a no-op; the shared store is set
        // only by resetRepeatMode or the index 1 handler.
        if (!sessionId.startsWith(PLAYLIST_PREFIX) && !sessionId.startsWith(CATEGORY_PREFIX)) {
            return
        }

        (repeatModeBySession.getUnchecked(sessionId) as ObservableVariable<RepeatMode>).set(repeatMode)
    }

    /**
     * Each index picks a branch in PlayerOptionsHandler.invoke: 0 toggles a session's shuffle, 1
     * sets the shared repeat mode, and 2 sets a session's repeat mode.
     */
    init {
        with(controller) {
            playlistOrCategoryScopeShuffleEvents.subscribe(
                PlayerOptionsHandler(this@PlayerOptionsController, 0)::invoke
            )
            defaultScopeRepeatEvents.subscribe(
                PlayerOptionsHandler(this@PlayerOptionsController, 1)::invoke
            )
            playlistOrCategoryScopeRepeatEvents.subscribe(
                PlayerOptionsHandler(this@PlayerOptionsController, 2)::invoke
            )
        }
    }

    companion object {
        const val TAG = "PlayerOptions"
        const val PLAYLIST_PREFIX = "Playlist_"
        const val CATEGORY_PREFIX = "Category_"
    }
}
