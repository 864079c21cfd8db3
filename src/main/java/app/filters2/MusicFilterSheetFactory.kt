package app.filters2

import android.os.Bundle
import app.filters.MusicSource
import app.filters.SortOption

/**
 * Builds the favourite music filter sheet (MusicFilterSheet) with the current sort and source as its arguments
 * (sort_option / music_source, what its lazy values read); handed to NavigationState.navigate. kind names the call site
 * (28: FragmentActions kind 3, the favourite music filter menu).
 */
class MusicFilterSheetFactory(private val kind: Int, private val sort: SortOption, private val source: MusicSource) : () -> Any? {
    override fun invoke(): Any? = MusicFilterSheet().apply {
        arguments = Bundle().apply {
            putSerializable("sort_option", sort)
            putSerializable("music_source", source)
        }
    }
}
