/*
 * Runs loadProfileUrl inside the view model's mapProgress, then emits one Unit to the enclosing
 * flow.
 */
package app.account

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Unit>.collectStateEffect(
    action: Action,
    viewModel: AccountViewModel
) {
    with(viewModel) {
        mapProgress { loadProfileUrl() }
    }
    emit(Unit)
}
