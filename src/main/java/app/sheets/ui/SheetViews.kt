package app.sheets.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.filters.MusicSource
import app.filters.MusicSourceSelected
import app.filters.SheetAcceptor
import app.filters.SortOption
import app.filters.SortSelected

/** The options of a filter-sheet section that takes one choice. */
object SheetViews {

    /**
     * The options of [section] (the sort, or the music source), a row each, named by [label]
     * (FilterLabelFunctions), the chosen one marked; a tap picks it ([SortSelected] or
     * [MusicSourceSelected] to [onEvent]).
     */
    @Composable
    fun <T> sheetContent(section: SheetAcceptor<T>, label: @Composable (T) -> String, onEvent: (Any?) -> Unit) {
        Column(Modifier.selectableGroup()) {
            for (option in section.options) {
                val selected = section.accepts(option)
                Row(
                    Modifier
                        .fillMaxWidth()
                        .selectable(selected, role = Role.RadioButton) {
                            onEvent(if (option is SortOption) SortSelected(option) else MusicSourceSelected(option as MusicSource))
                        }
                        .padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected, onClick = null)
                    Text(label(option), Modifier.padding(start = 12.dp))
                }
            }
        }
    }
}
