package app.dispatch3

import app.coroutine2.RhythmSelected
import app.coroutine2.RhythmsState
import app.coroutine2.RhythmsViewModel
import app.coroutine2.SetSelectedRhythms

/** Callback and one-argument function whose behaviour is selected by [id]. */
class CallbackDispatcher(
    @JvmField val id: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Function1<Any?, Any?> {

    /**
     * The types required for target, argument and value depend on id, and a mismatch throws
     * ClassCastException. Branches 6, 7, 8, 10 and 11 return value unchanged after their side
     * effects.
     */
    override fun invoke(value: Any?): Any? {
        return when (id) {
            // Kinds 4 and 5 are built by the rhythm picker's collectors (RhythmSelectedCollector,
            // SelectedRhythmsCollector); their first-commit bodies, written against another version's facet
            // picker (FacetsState, SelectionChanged, SelectionRestored, FacetsViewModel), are in
            // CallbackDispatcherUncalled.kt. Same steps on the rhythm picker's state.
            4 -> {
                val state = value as RhythmsState
                val event = target as RhythmSelected
                var selected = if (event.rhythm in state.selectedOptions) state.selectedOptions - event.rhythm else state.selectedOptions + event.rhythm
                if (state.isSingleSelection) selected = selected.takeLast(1)
                val viewModel = argument as RhythmsViewModel
                if (event.skipConfirm) viewModel.previousSelection = selected
                state.copy(selectedOptions = selected, showSubmitButton = !event.skipConfirm && selected != viewModel.previousSelection)
            }

            else -> {
                val state = value as RhythmsState
                val selection = (target as SetSelectedRhythms).rhythms
                (argument as RhythmsViewModel).previousSelection = selection
                state.copy(selectedOptions = selection, showSubmitButton = false)
            }
        }
    }
}
