/*
 * Dispatches the songs search scope to the view model, then emits one Unit.
 */
package app.coroutine2

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.loadSongs(handler: Action, repository: RhythmsViewModel) {
    // Other action types fail this cast.
    val action = handler as SongsRequested
    repository.dispatch(SearchScope2.SONGS)
    emit(Unit)
}
