@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.either.ObservableExtensions
import app.filters.BPM_LABEL_FUNCTION
import app.filters.BpmFilters
import app.filters.BpmSelected
import app.filters.CATEGORY_LABEL_FUNCTION
import app.filters.CategoriesFilters
import app.filters.CategorySelected
import app.filters.CollectFlowContinuation
import app.filters.FACET_LABEL_FUNCTION
import app.filters.FILTER_TITLE_FUNCTION
import app.filters.Filters
import app.filters.FiltersViewModel
import app.filters.MusicSourceFilters
import app.filters.RhythmSelected
import app.filters.RhythmsFilters
import app.filters.SORT_TITLE_FUNCTION
import app.filters.SPECIALITY_LABEL_FUNCTION
import app.filters.SearchFiltersAction
import app.filters.SearchFiltersState
import app.filters.SheetContent
import app.filters.SheetFilter
import app.filters.SheetVisibilityLambda
import app.filters.SortFilters
import app.filters.SortReset
import app.filters.SpecialitiesFilters
import app.filters.SpecialitySelected
import app.filters.runSuspend
import com.qualarel.zumba.R
import kotlinx.coroutines.launch

/** The filter and sort sheet of a list that holds a [FiltersViewModel] (all songs, all videos, search). */
object SheetViews {

    /**
     * The options of one section of the sheet, named by FilterLabelFunctions: one choice for the
     * sort and the music source, several for the others; a tap goes to [onEvent] as the
     * section's *Selected action.
     */
    @Composable
    fun sheetContent(section: SheetContent, onEvent: (Any?) -> Unit) {
        when (section) {
            is SortFilters -> app.sheets.ui.SheetViews.sheetContent(section, SORT_TITLE_FUNCTION, onEvent)
            is MusicSourceFilters -> app.sheets.ui.SheetViews.sheetContent(section, FILTER_TITLE_FUNCTION, onEvent)
            is BpmFilters -> choices(section, BPM_LABEL_FUNCTION, onEvent) { BpmSelected(it) }
            is CategoriesFilters -> choices(section, CATEGORY_LABEL_FUNCTION, onEvent) { CategorySelected(it) }
            is SpecialitiesFilters -> choices(section, SPECIALITY_LABEL_FUNCTION, onEvent) { SpecialitySelected(it) }
            is RhythmsFilters -> choices(section, { FACET_LABEL_FUNCTION(it.facet) }, onEvent) { RhythmSelected(it) }
        }
    }

    /** The options of a section that takes several, each with a check box; a tap picks or drops it. */
    @Composable
    private fun <T> choices(section: SheetFilter<T>, label: @Composable (T) -> String, onEvent: (Any?) -> Unit, action: (T) -> Any) {
        Column {
            for (option in section.options) {
                val picked = section.accepts(option)
                Row(
                    Modifier.fillMaxWidth().toggleable(picked, role = Role.Checkbox) { onEvent(action(option)) }.padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(picked, onCheckedChange = null)
                    Text(label(option), Modifier.padding(start = 12.dp))
                }
            }
        }
    }

    /**
     * The control that opens the sheet of [viewModel] (SettingsApplied), with the number of groups
     * set, and the sheet while it shows; [onApply] hands the applied filters to the list that
     * they reload.
     */
    @Composable
    fun filtersButton(viewModel: FiltersViewModel, onApply: (Filters) -> Unit) {
        val state by viewModel.state.collectAsState()
        val count = state.filters.activeCount()
        TextButton(onClick = { viewModel.dispatch(SearchFiltersAction.SettingsApplied) }) {
            Text(if (count > 0) stringResource(R.string.filters_open_count, count) else stringResource(R.string.filters_open))
        }
        if (state.isVisible) filtersSheet(viewModel, state, onApply)
    }

    /**
     * The sheet: its sections, opened and picked in the sheet's own copy of the filters; Clear
     * resets that copy to the defaults. Apply with a change closes the sheet with the result
     * (CloseWithResult: the store takes the filters and [onApply] gets them); with none, and a
     * swipe, back or a tap outside, it closes with nothing (SortReset).
     */
    @Composable
    private fun filtersSheet(viewModel: FiltersViewModel, state: SearchFiltersState, onApply: (Filters) -> Unit) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        var filters by remember { mutableStateOf(state.filters) }
        val onEvent = remember { { action: Any? -> filters = FiltersViewModel.select(filters, action) } }
        LaunchedEffect(viewModel) {
            val applied = { result: Filters ->
                scope.launch { viewModel.updateFilters(result) }
                onApply(result)
            }
            CollectFlowContinuation(viewModel, sheetState, {}, applied)(this)
        }
        ModalBottomSheet(onDismissRequest = { viewModel.dispatch(SortReset) }, sheetState = sheetState) {
            Column(Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp).verticalScroll(rememberScrollState())) {
                Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                    Text(stringResource(R.string.filters_title), style = MaterialTheme.typography.titleLarge)
                    TextButton(onClick = { filters = FiltersViewModel.clearSelections(viewModel) }) {
                        Text(stringResource(R.string.filters_clear))
                    }
                }
                for (section in filters.activeFilters) {
                    ObservableExtensions.SheetContentSection(section.isExpanded, section, onEvent)
                }
                Button(
                    onClick = {
                        val changed = FiltersViewModel.normalize(filters) != FiltersViewModel.normalize(state.filters)
                        scope.launch { viewModel.runSuspend(SheetVisibilityLambda(changed, filters, null)) }
                    },
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                ) {
                    Text(stringResource(R.string.filters_apply))
                }
            }
        }
    }
}
