/*
 * Wraps the store's actions in a SwitchingFlowCollector with 22, switch-maps them to an
 * AppComponent holding the view model, and collects everything.
 */
package ai.telvelio

import kotlinx.coroutines.CoroutineScope
import app.effects.SwitchingFlowCollector
import app.flow.collectAll
import app.flow.switchMap
import app.sync.BaseStore

private suspend fun CoroutineScope.observeSource(source: BaseStore<*, *, *>, viewModel: AiTelveLioViewModel) {
    SwitchingFlowCollector(source.actions, 22).switchMap(AppComponent(null, viewModel)).collectAll()
}
