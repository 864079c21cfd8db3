package app.injection

import Sc.f_2
import Sc.g_2
import api.error.Logger2
import app.player2.PlayerControls
import app.playlist3.DelegatingFunction
import rx.adapter.ObservableVariable
import rx.Observable
import rx.internal.util.ScalarSynchronousObservable

/**
 * The session id prefix decides the scope: "Playlist_42" or "Category_7" get their own repeat and
 * shuffle stores, every other id shares repeatModeStore and never shuffles.
 */
class PlayerOptionsController(
    controller: PlayerControls,
    val logger: Logger2
) {
    /**
     * Shared by all sessions without a playlist or category prefix; starts OFF.
     */
    val repeatModeStore = ObservableVariable(QueueItem.OFF)

    // Playlist and category sessions keep their own options, keyed by session id
    val repeatModeBySession =
        f_2.e().a(g_2 {
            // A session seen for the first time starts with repeat OFF and shuffle false.
            ObservableVariable(QueueItem.OFF)
        })

    val shuffleBySession =
        f_2.e().a(g_2 {
            ObservableVariable(false)
        })

    val repeatModeFlow: Observable<*> = repeatModeStore.values()

    /**
     * The stores start non-null and are only set with non-null values here, which the !! depends
     * on.
     */
    fun getRepeatMode(sessionId: String): QueueItem =
        if (sessionId.startsWith(PLAYLIST_PREFIX) || sessionId.startsWith(CATEGORY_PREFIX)) {
            (repeatModeBySession.a(sessionId) as ObservableVariable<QueueItem>).getValue()!!
        } else {
            repeatModeStore.getValue()!!
        }

    /**
     * Sessions outside playlist and category scope always report false.
     */
    fun isShuffleEnabled(sessionId: String): Boolean =
        if (sessionId.startsWith(PLAYLIST_PREFIX) || sessionId.startsWith(CATEGORY_PREFIX)) {
            (shuffleBySession.a(sessionId) as ObservableVariable<Boolean>).getValue() ?: false
        } else {
            false
        }

    fun getRepeatModeFlow(sessionId: String): Observable<*> =
        if (sessionId.startsWith(PLAYLIST_PREFIX) || sessionId.startsWith(CATEGORY_PREFIX)) {
            (repeatModeBySession.a(sessionId) as ObservableVariable<QueueItem>).values()
        } else {
            repeatModeFlow
        }

    fun getShuffleFlow(sessionId: String): Observable<*> =
        if (sessionId.startsWith(PLAYLIST_PREFIX) || sessionId.startsWith(CATEGORY_PREFIX)) {
            (shuffleBySession.a(sessionId) as ObservableVariable<Boolean>).values()
        } else {
            ScalarSynchronousObservable.create(false)
        }

    /**
     * Resets whichever store the session reads from, unlike setRepeatMode, which skips the default
     * scope.
     */
    fun resetRepeatMode(sessionId: String) {
        if (!sessionId.startsWith(PLAYLIST_PREFIX) && !sessionId.startsWith(CATEGORY_PREFIX)) {
            repeatModeStore.set(QueueItem.OFF)
        } else {
            setRepeatMode(QueueItem.OFF, sessionId)
        }
    }

    /**
     * Default-scope ids return without effect; use resetRepeatMode or repeatModeStore for them.
     */
    fun setRepeatMode(repeatMode: QueueItem, sessionId: String) {
        if (!sessionId.startsWith(PLAYLIST_PREFIX) && !sessionId.startsWith(CATEGORY_PREFIX)) {
            return
        }

        (repeatModeBySession.a(sessionId) as ObservableVariable<QueueItem>).set(repeatMode)
    }

    /**
     * Handler indices 0, 1 and 2 must match the branches in PlayerOptionsHandler.
     */
    init {
        with(controller) {
            playlistOrCategoryScopeShuffleEvents.v(
                DelegatingFunction(PlayerOptionsHandler(this@PlayerOptionsController, 0), 12)
            )
            defaultScopeRepeatEvents.v(
                DelegatingFunction(PlayerOptionsHandler(this@PlayerOptionsController, 1), 13)
            )
            playlistOrCategoryScopeRepeatEvents.v(
                DelegatingFunction(PlayerOptionsHandler(this@PlayerOptionsController, 2), 14)
            )
        }
    }

    companion object {
        const val TAG = "PlayerOptions"
        const val PLAYLIST_PREFIX = "Playlist_"
        const val CATEGORY_PREFIX = "Category_"
    }
}
