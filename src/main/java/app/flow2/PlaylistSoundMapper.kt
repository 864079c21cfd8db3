/*
 * Maps a value by kind. Kinds 0 and 1 both swap a SearchSuggestionsState's suggestions for values,
 * and kind 3 pairs a Boolean with values.
 */
package app.flow2

import app.list.ListItem

class PlaylistSoundMapper(val kind: Int, val values: List<Any>?) : (Any) -> Any {
    override fun invoke(it: Any): Any {
        return when (kind) {
            0 -> {
                (it as SearchSuggestionsState).copy(suggestions = values as List<ListItem>)
            }

            1 -> {
                (it as SearchSuggestionsState).copy(suggestions = values as List<ListItem>)
            }


            // Kind 2, like every kind other than 0, 1 and 3, falls through to the exception.
            3 -> {
                val isPlaying = it as Boolean
                Pair(isPlaying, values)
            }

            else -> throw IllegalArgumentException("PlaylistSoundMapper kind $kind")
        }
    }
}
