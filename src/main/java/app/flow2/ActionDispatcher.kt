/*
 * Sets one error on one of sixteen screen state types, chosen by kind, and returns the resulting
 * state. Kinds 0 to 14 map to the listed types, and every other kind expects a NewSearchState. The
 * argument must match the kind's type, or a ClassCastException follows. A null error clears it.
 */
package app.flow2

import app.account.SettingsState
import addmusic.AddMusicState
import app.ai.AiLoaderState
import ai.telvelio.AiTelveLioState
import beltara.createplaylist.CreateBeltaRaPlaylistState
import evbevia.NameValdeDexState
import app.coroutine2.RhythmsState
import app.effects.AddVideoState
import app.feedback.AiFeedbackState
import app.filters.SearchFiltersState
import app.rewind.RewindState
import app.search3.CustomizeAiRecommendedSongsState
import app.search5.AllMusicState
import app.search6.AllVideosState
import app.search7.NewSearchState
import ui.error.UiError

/**
 * Sets [error] on the screen state selected by [kind].
 */
class ActionDispatcher(val error: UiError?, val kind: Int) : (Any) -> Any {
    override fun invoke(it: Any): Any = when (kind) {
        0 -> (it as SearchSuggestionsState).copy(error = error)
        1 -> (it as SearchFiltersState).copy(error = error)
        2 -> (it as RhythmsState).copy(error = error)
        3 -> (it as SettingsState).copy(error = error)
        4 -> (it as AddMusicState).copy(error = error)
        5 -> (it as AddVideoState).copy(error = error)
        6 -> (it as CreateBeltaRaPlaylistState).copy(error = error)
        7 -> (it as NameValdeDexState).copy(error = error)
        8 -> (it as AiFeedbackState).copy(error = error)
        // This state is rebuilt through its constructor, so only action carries over from the old
        // state, next to the new error.
        9 -> AiLoaderState((it as AiLoaderState).action, error)
        10 -> (it as AiTelveLioState).copy(error = error)
        11 -> (it as CustomizeAiRecommendedSongsState).copy(error = error)
        12 -> (it as AllMusicState).copy(error = error)
        13 -> (it as AllVideosState).copy(error = error)
        14 -> (it as RewindState).copy(error = error)
        else -> (it as NewSearchState).copy(error = error)
    }
}
