/*
 * Supplies composable lambdas that turn filter and sort values into display text, plus the content
 * shown inside an expanded filter. Enum values map to string resources through exhaustive when
 * expressions, while facets show their own label. Each lambda is @Composable, so it can only run
 * during composition, where stringResource reads the current resources.
 */
package app.filters

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.appcompose.R
import app.ui.ExpandedFilterContent
import app.ui.bpmLabel
import com.meldetor.appcompose.api.model.Facet

/**
 * Kept as a value so it can be passed where AnimatedVisibilityScope content is expected; it only
 * calls ExpandedFilterContent.
 */
internal val EXPANDED_CONTENT_FUNCTION: @Composable AnimatedVisibilityScope.() -> Unit = {
    ExpandedFilterContent()
}

/**
 * The when has no else branch, so a new MusicSource value will not compile until it gets a string
 * here.
 */
internal val FILTER_TITLE_FUNCTION: @Composable (MusicSource) -> String = { option ->
    stringResource(
        when (option) {
            MusicSource.ALL_MUSIC -> R.string.filter_option_all_music
            MusicSource.ZIN_NOW -> R.string.filter_option_zin_now
            MusicSource.LOCAL_MUSIC -> R.string.filter_option_local_music
        }
    )
}

/**
 * Exhaustive like the source mapping. The date-modified and playlist-length resource names put the
 * direction first, e.g. DATE_MODIFIED_NEWEST uses sort_option_newest_date_modified.
 */
internal val SORT_TITLE_FUNCTION: @Composable (SortOption) -> String = { option ->
    stringResource(
        when (option) {
            SortOption.MOST_RELEVANT -> R.string.sort_option_most_relevant
            SortOption.NEWEST -> R.string.sort_option_newest
            SortOption.OLDEST -> R.string.sort_option_oldest
            SortOption.MOST_PLAYED -> R.string.sort_option_most_played
            SortOption.HIGHEST_RATED -> R.string.sort_option_highest_rated
            SortOption.A_TO_Z -> R.string.sort_option_a_to_z
            SortOption.Z_TO_A -> R.string.sort_option_z_to_a
            SortOption.BPM_HIGH_TO_LOW -> R.string.sort_option_bpm_high_to_low
            SortOption.BPM_LOW_TO_HIGH -> R.string.sort_option_bpm_low_to_high
            SortOption.RECENTLY_ADDED_TO_FAVORITES -> R.string.sort_option_recently_added_to_favorites
            SortOption.DATE_MODIFIED_NEWEST -> R.string.sort_option_newest_date_modified
            SortOption.DATE_MODIFIED_OLDEST -> R.string.sort_option_oldest_date_modified
            SortOption.PLAYLIST_LENGTH_LONGEST -> R.string.sort_option_longest_playlist_length
            SortOption.PLAYLIST_LENGTH_SHORTEST -> R.string.sort_option_shortest_playlist_length
        }
    )
}

/**
 * Formatting is delegated entirely to bpmLabel.
 */
internal val BPM_LABEL_FUNCTION: @Composable (Bpm) -> String = { bpm ->
    bpmLabel(bpm)
}

/**
 * Returns facet.label unchanged and never reads resources.
 */
internal val CATEGORY_LABEL_FUNCTION: @Composable (Facet) -> String = { facet ->
    facet.label
}

/**
 * A speciality is a facet of the search; its label is the facet's.
 */
internal val SPECIALITY_LABEL_FUNCTION: @Composable (Facet) -> String = { facet ->
    facet.label
}

/**
 * Same body as the category and speciality lambdas: the facet's own label.
 */
internal val FACET_LABEL_FUNCTION: @Composable (Facet) -> String = { facet ->
    facet.label
}
