/*
 * Casts the action to LogUtils, hands mapProgress a SubmitRequestUpdate holding the view model,
 * then emits Unit.
 */
package ai.telvelio

import kotlinx.coroutines.flow.FlowCollector
import app.sync.Action

private suspend fun FlowCollector<Unit>.submitRequest(action: Action, viewModel: AiTelveLioViewModel) {
    action as LogUtils

    viewModel.mapProgress(SubmitRequestUpdate(null, viewModel))

    emit(Unit)
}
