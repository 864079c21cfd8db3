package addmusic

import addvideo.PlaylistMode
import kotlinx.coroutines.flow.FlowCollector

suspend fun AddMusicViewModel.sendEffectSuspendLambda(collector: FlowCollector<Unit>) {
    val action = playlistAction.mode
    // A new playlist starts without any selected items.
    if (action == PlaylistMode.CREATE) {
        selectedItems.set(emptyList())
    }
    // The effect is sent in every mode; only CREATE clears the selection first.
    sendEffect(SearchParam(2, null))
    collector.emit(Unit)
}
