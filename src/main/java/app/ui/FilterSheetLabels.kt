package app.ui

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.appcompose.R
import app.filters.Bpm

/** The rule under the header of an open section of the filter sheet (FilterLabelFunctions' expanded content). */
@Composable
fun ExpandedFilterContent() {
    HorizontalDivider()
}

/** A tempo band's name with its range, as MusicBpmFetcher matches it. */
@Composable
fun bpmLabel(bpm: Bpm): String = stringResource(
    when (bpm) {
        Bpm.LOW -> R.string.filters_bpm_low
        Bpm.MEDIUM -> R.string.filters_bpm_medium
        Bpm.HIGH -> R.string.filters_bpm_high
    }
)
