/*
 * Suspend function object that sets loading to true and then collects a snapshot flow built from
 * StateAction(onOpen, 1). Each value goes to a PlaylistCollector wrapped in FlowCollectorAdapter,
 * and invoke suspends until that collection ends.
 */
package app.ui.player

import kotlinx.coroutines.CoroutineScope
import beltara.createplaylist.PlaylistCollector
import androidx.compose.runtime.snapshotFlow
import app.compose.StateAction
import app.flow.FlowCollectorAdapter
import app.search2.PlaylistState
import androidx.compose.runtime.MutableState

class PlaylistLoadCoroutine(
	private val loading: MutableState<Boolean>,
	private val onOpen: MutableState<*>,
	private val callback: (Any?) -> Unit,
	private val playlistId: PlaylistState,
	private val mainActivity: () -> Unit
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope)
	{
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
