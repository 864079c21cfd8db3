package beltara.createplaylist

import app.sync.Action
import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlin.coroutines.Continuation

/**
 * On DurationPickerDismissed, hides the duration picker (a null list hides it); the picked theme
 * and duration stay.
 */
class FeaturePlayBinder(
    private val store: BaseStore<CreateBeltaRaPlaylistState, Action, Any>,
    completion: Continuation<Any?>?,
    private val viewModel: ValdeDexViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        store.actions.filterIsInstance<DurationPickerDismissed>().collect {
            store.setState { copy(sortedDurationRanges = null) }
        }
    }
}
