/*
 * Builds streams that follow the players reported by PlayersManager. On each switch, switchMap
 * drops the previous player's stream and subscribes to the one that DelegatingFunction builds
 * around the given mapper.
 */
package app.injection

import app.player.CallbackAdapter2
import app.player2.PlayersManager
import app.playlist3.DelegatingFunction
import app.playlist3.PlaylistEventFunction
import rx.Observable

class AudioStateFlows(
    val playersManager: PlayersManager
) {
    val positionFlow = mapActivePlayer(PlaylistEventFunction(21))

    val trackEndFlow = mapActivePlayerFlow(PlaylistEventFunction(16))

    fun mapActivePlayer(
        mapper: Function1<Any?, Any?>
    ): Observable<*> {
        val switched = playersManager.activePlayerChanges
            .switchMap(DelegatingFunction(CallbackAdapter2(10, mapper), 26) as rx.functions.Func1<Any?, Observable<Any?>>)
        return switched
    }

    fun mapActivePlayerFlow(
        mapper: Function1<Any?, Any?>
    ): Observable<*> {
        // Works like mapActivePlayer but is keyed on nextPlayerChanges instead of
        // activePlayerChanges.
        val switched = playersManager.nextPlayerChanges
            .switchMap(DelegatingFunction(CallbackAdapter2(11, mapper), 27) as rx.functions.Func1<Any?, Observable<Any?>>)
        return switched
    }
}
