package app.filters2

import app.filters.MusicSource
import app.filters.SortOption

/**
 * Reads one argument of a MusicFilterSheet on first use: 0 the sort option, 1 the music source.
 * A missing argument, or one of another type, gives null.
 */
internal class Action(private val sheet: MusicFilterSheet, private val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        0 -> sheet.arguments?.getSerializable("sort_option") as? SortOption
        1 -> sheet.arguments?.getSerializable("music_source") as? MusicSource
        else -> throw AssertionError(id)
    }
}
