/*
 * Owns the search-filters state and currentFilters, which is the selection last passed to
 * updateFilters. On creation it starts one coroutine per action handler in the store's scope. Each
 * handler gets this view model, so it can read currentFilters and set state. The companion helpers
 * turn one Filters into another. select and normalize only compute values, while clearSelections
 * also dispatches to the rhythms view model and reads the live state.
 */
package app.filters

import app.coroutine2.ClearSelections
import app.coroutine2.RhythmsViewModel
import app.errors.ErrorManager
import app.sync.FlowFacilitatedStateViewModel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * rhythmsStateManager is handed to the base class as a sub view model and is also public, so
 * clearSelections and other helpers can dispatch to it directly.
 */
class FiltersViewModel(
    errorManager: ErrorManager,
    val rhythmsStateManager: RhythmsViewModel
) :
    FlowFacilitatedStateViewModel<SearchFiltersState, SearchFiltersAction>(
        initialState = SearchFiltersState(),
        subViewModels = arrayOf(rhythmsStateManager)
    ) {
    var defaultFilters = Filters()
    /**
     * StateReducer and the sheet-state handler rebuild the shown filters from this value,
     * collapsed.
     */
    var currentFilters = Filters()

    init {
        // Each handler gets its own coroutine, so one that suspends while waiting for actions does
        // not hold up the handlers launched after it.
        val scope = store.scope
        scope.launch { FilterRefreshContinuation(store, this@FiltersViewModel)() }
        scope.launch { SpecialityLoadContinuation(store, this@FiltersViewModel)() }
        scope.launch { FacetLoadContinuation(store, this@FiltersViewModel)() }
        scope.launch { ResultsLoadContinuation(store, this@FiltersViewModel)() }
        scope.launch { StateCollector(store, this@FiltersViewModel)() }
        scope.launch { ResultsCollector(store, this@FiltersViewModel)() }
        scope.launch { ItemsLoader(store, this@FiltersViewModel)() }
        scope.launch { SettingsCollector(store, this@FiltersViewModel)() }
        scope.launch { FilterLoadContinuation(store, this@FiltersViewModel)() }
        // The sheet closed, applied or dismissed: it hides, and state keeps the filters last applied.
        scope.launch { actions.filterIsInstance<BottomSheetClosed>().collect { updateState(StateReducer(this@FiltersViewModel, 1)) } }
        launchTask(FiltersLoadingCollector(this))
        observeErrors(errorManager, FiltersErrorCollector(this))
    }

    suspend fun updateFilters(filters: Filters) {
        // Both sides are normalized, so opening or closing a section alone gives changed == false,
        // while picking or dropping an option gives true.
        val changed = normalize(filters) != normalize(currentFilters)
        currentFilters = filters
        // currentFilters is already updated at this point, so anything that reads it during the
        // transform sees the new value, expansion included.
        transformState(FiltersTransform(changed, filters))
    }

    companion object {

        /**
         * The sheet's filters after one of its taps: a section opens or closes, or an option is
         * picked; a picked option of a group that takes several is dropped again.
         */
        fun select(filters: Filters, action: Any?): Filters = with(filters) {
            // Each branch copies only one group. SortSelected and MusicSourceSelected replace the
            // single selection. Any other action, or a section of an unlisted type, returns the
            // filters unchanged.
            when (action) {
                is SectionClicked -> when (action.section) {
                    is SortFilters -> copy(sort = sort.copy(isExpanded = !sort.isExpanded))
                    is BpmFilters -> copy(bpm = bpm.copy(isExpanded = !bpm.isExpanded))
                    is CategoriesFilters -> copy(categories = categories.copy(isExpanded = !categories.isExpanded))
                    is RhythmsFilters -> copy(rhythms = rhythms.copy(isExpanded = !rhythms.isExpanded))
                    is SpecialitiesFilters -> copy(specialities = specialities.copy(isExpanded = !specialities.isExpanded))
                    is MusicSourceFilters -> copy(musicSource = musicSource.copy(isExpanded = !musicSource.isExpanded))
                    else -> this
                }
                is SortSelected -> copy(sort = sort.copy(selectedOption = action.sort))
                is MusicSourceSelected -> copy(musicSource = musicSource.copy(selectedOption = action.musicSource))
                is BpmSelected -> copy(bpm = bpm.copy(selectedOptions = bpm.selectedOptions.toggled(action.bpm)))
                is CategorySelected -> copy(categories = categories.copy(selectedOptions = categories.selectedOptions.toggled(action.category)))
                is RhythmSelected -> copy(rhythms = rhythms.copy(selectedOptions = rhythms.selectedOptions.toggled(action.rhythm)))
                is SpecialitySelected -> copy(specialities = specialities.copy(selectedOptions = specialities.selectedOptions.toggled(action.speciality)))
                else -> this
            }
        }

        /**
         * Removes the item if present, otherwise appends it: [a, b] toggled with b gives [a], and
         * toggled with c gives [a, b, c].
         */
        private fun <T> List<T>.toggled(item: T) = if (item in this) this - item else this + item

        // Collapses every group so that only the selections are compared
        fun normalize(filters: Filters): Filters {
            // The arguments are positional, so their order must match the Filters constructor:
            // sort, bpm, categories, rhythms, specialities, musicSource.
            return filters.copy(
                filters.sort.copy(
                    isExpanded = false
                ),
                filters.bpm.copy(isExpanded = false),
                filters.categories.copy(isExpanded = false),
                filters.rhythms.copy(isExpanded = false),
                filters.specialities.copy(isExpanded = false),
                filters.musicSource.copy(isExpanded = false)
            )
        }

        // Resets every group of the current state to its default selection
        fun clearSelections(vm: FiltersViewModel): Filters {
            vm.rhythmsStateManager.dispatch(ClearSelections)

            // Starts from the filters in the current state, not from currentFilters, so the
            // options and expansion stay as they are shown.
            val transform = vm.state.value.filters
            // Single-choice groups go back to defaultOption, and multi-choice groups get an empty
            // list, so bpm [x, y] becomes [].
            val sort = transform.sort.run {
                copy(
                    selectedOption = defaultOption
                )
            }

            val bpm = transform.bpm.copy(
                selectedOptions = emptyList()
            )

            val categories = transform.categories.copy(
                selectedOptions = emptyList()
            )

            val rhythms = transform.rhythms.copy(
                selectedOptions = emptyList()
            )

            val specialities = transform.specialities.copy(
                selectedOptions = emptyList()
            )

            val musicSource = transform.musicSource.run {
                copy(
                    selectedOption = defaultOption
                )
            }

            // Uses the same positional order as normalize. The result is only returned and is
            // stored neither in state nor in currentFilters.
            return transform.copy(
                sort,
                bpm,
                categories,
                rhythms,
                specialities,
                musicSource
            )
        }
    }
}
