/*
 * For each selected-songs action, builds a CaseDispatchFunction from it and 25, then replaces the
 * view model's state with that function's result, cast to AddMusicState.
 */
package addmusic

import app.sections.SelectedSongsUpdatedAction
import app.remote.CaseDispatchFunction
import kotlin.coroutines.Continuation

class SuspendCollectLambda(
    val viewModel: AddMusicViewModel,
    completion: Continuation<*>?
) : suspend (SelectedSongsUpdatedAction) -> Unit {

    override suspend fun invoke(action: SelectedSongsUpdatedAction) {
        val e = CaseDispatchFunction(action, 25)
        viewModel.updateState { e(it) as AddMusicState }
    }
}
