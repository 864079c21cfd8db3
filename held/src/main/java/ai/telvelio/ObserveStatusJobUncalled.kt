/*
 * Wraps the store's actions in a SwitchingFlowCollector with 23, switch-maps them to a
 * LocalMusicBpmDao holding the view model, and collects everything.
 */
package ai.telvelio

import kotlinx.coroutines.CoroutineScope
import app.effects.SwitchingFlowCollector
import app.flow.collectAll
import app.flow.switchMap
import app.sync.BaseStore

private suspend fun CoroutineScope.observeStatus(source: BaseStore<*, *, *>, viewModel: AiTelveLioViewModel) {
    SwitchingFlowCollector(source.actions, 23).switchMap(LocalMusicBpmDao(null, viewModel)).collectAll()
}
