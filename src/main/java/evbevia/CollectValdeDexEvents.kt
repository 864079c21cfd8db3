/*
 * Routes each name-dialog effect from the shared flow to its callback, suspending until the
 * calling coroutine is cancelled, since shared-flow collection never ends on its own.
 */
package evbevia

import kotlinx.coroutines.flow.SharedFlow

internal suspend fun collectNameDialogEvents(
    eventFlow: SharedFlow<NameEffect>,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onNameChanged: (Long) -> Unit,
) {
    eventFlow.collect { event ->
        when (event) {
            OnDismissNameDialog -> onDismiss()
            OnConfirmNameDialog -> onConfirm()
            is OnNameChanged -> onNameChanged(event.playlistName)
        }
    }
}
