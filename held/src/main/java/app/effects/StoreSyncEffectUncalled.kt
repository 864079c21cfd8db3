/*
 * Passes the view model's progress observable and a SearchSubmitCoroutine built on the same view
 * model to PlayerMediaMapper.runWith, then emits one Unit.
 */
package app.effects

import app.concurrency.PlayerMediaMapper
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.StoreSyncEffect(action: Action, viewModel: AddVideoViewModel) {
    val session = action as AudioSession
    val observable = viewModel.progressObservable
    val submit = SearchSubmitCoroutine(viewModel)
    PlayerMediaMapper.runWith(observable, submit)
    emit(Unit)
}
