package addmusic

import app.sync.Action
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/** Initialize (ActionFilterFlow kind 14) starts the view model's initial-state observation. */
class CodecLoader(
    val viewModel: AddMusicViewModel,
    completion: Continuation<*>?
) : suspend (Action) -> Flow<Unit> {
    override suspend fun invoke(action: Action): Flow<Unit> = viewModel.observeInitialState()
}
