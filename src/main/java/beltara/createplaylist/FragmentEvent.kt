package beltara.createplaylist

import app.sync.Action
import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlin.coroutines.Continuation

/**
 * On CreatePlaylist with a theme and a duration picked, marks the playlist as being created, sends
 * OpenPlaylistNaming with the theme and duration ids, then clears the creating flag.
 */
class FragmentEvent(
    private val store: BaseStore<CreateBeltaRaPlaylistState, Action, Any>,
    completion: Continuation<Any?>?,
    private val viewModel: ValdeDexViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        store.actions.filterIsInstance<CreatePlaylist>().collect {
            val state = store.state.value
            val theme = state.selectedTheme
            val duration = state.selectedDuration
            // Nothing happens until both are picked, or while a playlist is already being created.
            if (theme != null && duration != null && !state.isCreatingPlaylist) {
                store.setState { copy(isCreatingPlaylist = true) }
                store.sendEffect { OpenPlaylistNaming(theme.id, theme.name, duration.id) }
                store.updateState(ResetStateUpdater)
            }
        }
    }
}
