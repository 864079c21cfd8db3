/*
 * Applies a MappedFunction built from the given rhythm, with the number 13, to the store's state
 * through updateState.
 */
package app.search3

import app.dispatch8.MappedFunction
import app.filters.RhythmOption

class BpmStateCollector(
	private val store: SearchViewModel
) {

	suspend operator fun invoke(rhythm: RhythmOption) = store.updateState(MappedFunction(rhythm, 13))
}
