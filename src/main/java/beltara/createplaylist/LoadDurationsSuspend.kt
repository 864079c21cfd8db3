package beltara.createplaylist

import com.meldetor.appcompose.api.model.ValdeDexDuration
import app.sync.Action
import app.sync.BaseStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads duration ranges from action, which must be an ValdeDexViewModel, stores a state update,
 * then emits Unit to the collector.
 */
class LoadDurationsSuspend(
    val action: Action,
    completion: Continuation<Any?>?,
    val repository: BaseStore<CreateBeltaRaPlaylistState, Action, Any>
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val viewModel = action as ThemeSelected
        val durationRanges: List<ValdeDexDuration> = viewModel.theme.durationRanges
        val list = durationRanges.sortedWith(PlaylistDurationComparator())
        // Prefer the 50-55 range, otherwise fall back to the first sorted range
        val iterator = list.iterator()
        var found: Any?
        var duration: ValdeDexDuration
        // The loop stops at the first range with min 50 and max 55. An empty list leaves both
        // the match and the fallback null, so duration2 can be null.
        do {
            if (!iterator.hasNext()) {
                found = null
                break
            }
            found = iterator.next()
            duration = found as ValdeDexDuration
        } while (duration.min != 50 || duration.max != 55)
        val match = found as ValdeDexDuration?
        val duration2 = match ?: list.firstOrNull()

        // The updater receives the sorted list, not the original order.
        val next = SetStateUpdater(viewModel, duration2, list)
        repository.setState(next)
        collector.emit(Unit)
    }
}
