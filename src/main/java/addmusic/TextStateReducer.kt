/*
 * Applies a captured string to a value chosen by kind: most kinds copy it as the query into one
 * search screen's state, while kind 1 treats the value as a Throwable and rethrows it wrapped,
 * using the string as the database name.
 */
package addmusic

import app.effects.AddVideoState
import app.search5.AllMusicState
import app.search6.AllVideosState
import app.search7.NewSearchState

class TextStateReducer(
    val text: String,
    val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(value: Any): Any = when (kind) {
        0 -> {
            val addMusicState = value as AddMusicState
            addMusicState.copy(
                query = text
            )
        }

        // This branch never returns; it yields no value for the Any result type.
        1 -> {
            val error = value as Throwable
            throw IllegalStateException(
                "Unable to open database '$text'. Was a proper path / name used in Room's database builder?",
                error
            )
        }

        2 -> {
            val addVideoState = value as AddVideoState
            addVideoState.copy(
                query = text
            )
        }

        3 -> {
            val allMusicState = value as AllMusicState
            allMusicState.copy(
                query = text
            )
        }

        4 -> {
            val allVideosState = value as AllVideosState
            allVideosState.copy(
                query = text
            )
        }

        else -> {
            // Kind 5 and any unlisted kind cast to NewSearchState.
            val newSearchState = value as NewSearchState
            newSearchState.copy(
                query = text
            )
        }
    }
}
