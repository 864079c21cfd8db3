/*
 * On a reset event, sets mostLoudScrobbles to null and leaves every other state field unchanged.
 */
package app.search7

import app.search3.SearchViewModel
import app.sections.ResetEvent

suspend fun focusRequestHandler(event: ResetEvent, viewModel: SearchViewModel) {
    viewModel.updateState { oldState ->
        oldState.copy(
            mostLoudScrobbles = null,
        )
    }
}
