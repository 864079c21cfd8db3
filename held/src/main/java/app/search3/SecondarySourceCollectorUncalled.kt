/*
 * Routes BpmSheetOnDismiss actions from the owner's stream to ThemeStateCollector, which hides the
 * BPM bottom sheet, each in a one-off flow; flatMapLatest cancels an unfinished dismissal when a
 * newer one arrives.
 */
package app.search3

import app.sync.Action
import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class SecondarySourceCollector(
	private val owner: BaseStore<*, *, *>,
	private val store: SearchViewModel
) {

	suspend operator fun invoke() =
		owner.actions
			.filterIsInstance<AiContextAction.BpmSheetOnDismiss>()
			.flatMapLatest { action -> flow<Unit> { ThemeStateCollector(action, store)(this) } }
			.collect()
}
