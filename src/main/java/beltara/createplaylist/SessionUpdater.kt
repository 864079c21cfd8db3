package beltara.createplaylist

import app.sync.Action
import app.sync.BaseStore
import com.meldetor.appcompose.api.model.ValdeDexDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlin.coroutines.Continuation

/**
 * On ThemeSelected, selects the theme and its duration ranges, largest first; the 50-55 range is
 * preselected, else the first one.
 */
class SessionUpdater(
    private val store: BaseStore<CreateBeltaRaPlaylistState, Action, Any>,
    completion: Continuation<Any?>?,
    private val viewModel: ValdeDexViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        store.actions.filterIsInstance<ThemeSelected>().collect { action ->
            val sorted: List<ValdeDexDuration> = action.theme.durationRanges.sortedWith(PlaylistDurationComparator())
            val preselected = sorted.firstOrNull { it.min == 50 && it.max == 55 } ?: sorted.firstOrNull()
            store.setState {
                copy(selectedTheme = action.theme, sortedDurationRanges = sorted, selectedDuration = preselected)
            }
        }
    }
}
