/*
 * Turns a Boolean into one state update on the bound store, with kind choosing which update. Kind
 * 0 wraps the store in a MusicSearchMapper, and every other kind sends a StateCopyFunction whose
 * second argument depends on kind.
 */
package app.sections

import app.galvinix.StateCopyFunction
import app.sync.BaseStore

// Applies the state update that belongs to the given kind to the bound store.
class MusicSearchCollector<Scope>(
    val kind: Int,
    val boundBss: BaseStore
) : suspend Scope.(Boolean) -> Unit {
    /**
     * The scope receiver is unused, so only kind and value decide the update.
     */
    override suspend operator fun invoke(scope: Scope, value: Boolean) {
        when (kind) {
            // The store itself becomes the mapper's source, and the mapper's kind 0 branch casts
            // that source to SearchViewModel.
            0 -> boundBss.updateState(MusicSearchMapper(0, boundBss, value))
            1 -> boundBss.updateState(StateCopyFunction(value, 0))
            2 -> boundBss.updateState(StateCopyFunction(value, 1))
            3 -> boundBss.updateState(StateCopyFunction(value, 2))
            4 -> boundBss.updateState(StateCopyFunction(value, 3))
            5 -> boundBss.updateState(StateCopyFunction(value, 4))
            // The second argument is not kind minus one: 5 is skipped, and kinds 8 to 14 map to 13
            // through 19.
            6 -> boundBss.updateState(StateCopyFunction(value, 6))
            7 -> boundBss.updateState(StateCopyFunction(value, 7))
            8 -> boundBss.updateState(StateCopyFunction(value, 13))
            9 -> boundBss.updateState(StateCopyFunction(value, 14))
            10 -> boundBss.updateState(StateCopyFunction(value, 15))
            11 -> boundBss.updateState(StateCopyFunction(value, 16))
            12 -> boundBss.updateState(StateCopyFunction(value, 17))
            13 -> boundBss.updateState(StateCopyFunction(value, 18))
            14 -> boundBss.updateState(StateCopyFunction(value, 19))
            else -> boundBss.updateState(StateCopyFunction(value, 20))
        }
    }
}
