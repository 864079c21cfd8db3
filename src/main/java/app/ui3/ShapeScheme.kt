/*
 * Shows a screen where the user picks a BPM band and a rhythm for AI recommendations. The BPM band
 * goes to the view model's store and the rhythm goes to the rhythm holder's state. The store's
 * NavigateToLoader effect is the only way out to onApply, and the back button is the only other
 * exit.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.qualarel.zumba.R
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.effects.PlaylistAction
import app.filters.Bpm
import app.search3.AiContextAction
import app.search3.CustomizeAiRecommendedSongsState
import app.search3.NavigateToLoader
import app.search3.SearchViewModelProvider
import app.theme.AppTheme

/** Composables of the AI customize route. */
object ShapeScheme {

    /**
     * Customizing the AI recommendations: a BPM band and a rhythm; "Apply" starts the loader over
     * with them (the view model's NavigateToLoader effect goes to [onApply] as bpm, rhythm).
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun SearchScreen(
        viewModel: SearchViewModelProvider,
        action: PlaylistAction,
        onBack: Function0<*>,
        onApply: Function2<*, *, *>,
    ) {
        val store = viewModel.viewModel
        // Both states are collected with the lifecycle, so they stop updating while the screen is
        // below STARTED.
        val state by store.state.collectAsStateWithLifecycle()
        val rhythms by viewModel.rhythm.state.collectAsStateWithLifecycle()
        // Expects the store's state to be CustomizeAiRecommendedSongsState; any other state type
        // fails this cast.
        val customize = state as CustomizeAiRecommendedSongsState
        // Keyed on the provider, so the effect collection restarts only when a different provider
        // is passed; every effect other than NavigateToLoader is ignored.
        LaunchedEffect(viewModel) {
            store.effects.collect { effect ->
                if (effect is NavigateToLoader) (onApply as (Any?, Any?) -> Any?)(effect.selectedBpm, effect.selectedRhythm)
            }
        }
        // One chip colour set, computed once per composition and shared by the BPM and rhythm
        // chips.
        val chipColors = FilterChipDefaults.filterChipColors(labelColor = AppTheme.colorScheme.onBackground)
        // The empty pointerInput makes the column a pointer-input target, so touches inside it do
        // not reach layouts drawn beneath it.
        Column(Modifier.fillMaxSize().pointerInput(Unit) {}.padding(16.dp)) {
            TextButton(onClick = { onBack() }) { Text(stringResource(R.string.ai_customize_back)) }
            Text(stringResource(R.string.ai_customize_bpm), Modifier.padding(vertical = 8.dp), AppTheme.colorScheme.onBackground)
            Row {
                // One chip per Bpm constant, in declaration order. A tap dispatches BpmSelected,
                // and the highlight changes only once the store's state reports the new
                // selectedBpm.
                Bpm.entries.forEach { bpm ->
                    FilterChip(
                        selected = customize.selectedBpm == bpm,
                        onClick = { store.dispatch(AiContextAction.BpmSelected(bpm)) },
                        label = { Text(bpm.name) },
                        colors = chipColors,
                        modifier = Modifier.padding(end = 8.dp),
                    )
                }
            }
            Text(stringResource(R.string.ai_customize_rhythm), Modifier.padding(vertical = 8.dp), AppTheme.colorScheme.onBackground)
            // weight(1f) gives the list the height left over, so the error text and the Apply
            // button stay on screen under it.
            LazyColumn(Modifier.weight(1f)) {
                // A tap replaces selectedOptions with a one-element list, so only one rhythm is
                // held at a time; the highlight follows customize.selectedRhythm.
                items(rhythms.allRhythms) { rhythm ->
                    FilterChip(
                        selected = customize.selectedRhythm == rhythm,
                        onClick = { viewModel.rhythm.updateState { it.copy(selectedOptions = listOf(rhythm)) } },
                        label = { Text(rhythm.facet.name) },
                        colors = chipColors,
                    )
                }
            }
            // Shows nothing without an error, and empty text when the wrapped error is null.
            customize.error?.let { Text(it.error?.toString() ?: "", color = AppTheme.colorScheme.onBackground) }
            // Disabled while loading is visible, so Apply cannot be dispatched again until the
            // store finishes.
            Button(
                onClick = { store.dispatch(AiContextAction.AiCustomizeApplied) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !customize.isLoadingVisible,
            ) { Text(stringResource(R.string.ai_customize_apply)) }
        }
    }
}
