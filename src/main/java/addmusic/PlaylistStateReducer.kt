/*
 * Applies one captured payload to a screen state, chosen by kind: kinds 0 and 1 copy a query into
 * the music or video state, and kind 9 toggles the selected bpm. The payload and the state are
 * both cast, so a mismatched pair throws ClassCastException, and any other kind throws
 * IllegalArgumentException.
 */
package addmusic

import app.effects.AddVideoState
import app.effects.QueryChanged as VideoQueryChanged
import app.search3.AiContextAction.BpmSelected
import app.search3.CustomizeAiRecommendedSongsState

class PlaylistStateReducer(
    val payload: Any,
    val kind: Int,
) : Function1<Any, Any> {
    // The kind selects which handler runs with the captured payload.
    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                val addMusicState = value as AddMusicState
                return addMusicState.copy(
                    query = (payload as QueryChanged).query
                )
            }

            1 -> {
                val addVideoState = value as AddVideoState
                return addVideoState.copy(
                    query = (payload as VideoQueryChanged).query
                )
            }

            9 -> {
                val customizeAiRecommendedSongsState = value as CustomizeAiRecommendedSongsState
                // For example, with selectedBpm 120, selecting 120 gives null and selecting 90
                // gives 90.
                val bpm = (payload as BpmSelected).bpm
                // Selecting the current bpm again clears it.
                return customizeAiRecommendedSongsState.copy(
                    selectedBpm = if (bpm == customizeAiRecommendedSongsState.selectedBpm) null else bpm
                )
            }

            else -> throw IllegalArgumentException("PlaylistStateReducer kind $kind")
        }
    }
}
