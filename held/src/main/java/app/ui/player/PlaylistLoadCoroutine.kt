package app.ui.player

import kotlinx.coroutines.CoroutineScope
import beltara.createplaylist.PlaylistCollector
import androidx.compose.runtime.snapshotFlow
import app.compose.StateAction
import app.flow.FlowCollectorAdapter
import app.search2.PlaylistState
import compose.runtime.W_2

class PlaylistLoadCoroutine(
	private val loading: W_2<Boolean>,
	private val onOpen: W_2<*>,
	private val callback: (Any?) -> Unit,
	private val playlistId: PlaylistState,
	private val mainActivity: () -> Unit
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope)
	{
		// Loading is set before collecting; snapshotFlow never completes, so this suspends until
		// the calling coroutine is cancelled.
		loading.value = true
		snapshotFlow(StateAction(onOpen, 1))
			.collect(
				FlowCollectorAdapter(
					PlaylistCollector(
						callback,
						playlistId,
						mainActivity,
						10
					),
					8
				)
			)
	}
}
