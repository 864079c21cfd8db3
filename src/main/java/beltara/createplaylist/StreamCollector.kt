package beltara.createplaylist

import app.either.Left
import app.either.Success
import app.sync.Action
import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlin.coroutines.Continuation

/**
 * On InitialState, loads the themes under the progress counter and puts them in the state; a
 * failure goes to the error manager.
 */
class StreamCollector(
    private val store: BaseStore<CreateBeltaRaPlaylistState, Action, Any>,
    completion: Continuation<Any?>?,
    private val viewModel: ValdeDexViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        store.actions.filterIsInstance<InitialState>().collect {
            when (val result = store.mapProgress { viewModel.getPlaylistTemplateThemesUseCase() }) {
                is Success -> viewModel.collectThemes(result.value)
                is Left -> viewModel.collectResultError(result.value)
            }
        }
    }
}
