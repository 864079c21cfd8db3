/*
 * Sets isDashboardProfile to false in the view model's state through transformState, then emits
 * one Unit to the enclosing flow.
 */
package app.account

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Unit>.dismissHandler(action: Action, viewModel: AccountViewModel) {
    with(viewModel) {
        transformState { copy(isDashboardProfile = false) }
    }
    emit(Unit)
}
