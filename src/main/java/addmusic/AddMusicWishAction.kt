package addmusic

import app.sync.Action

/**
 * Actions dispatched to the add-music store.
 */
interface AddMusicWishAction : Action {
    data class Search(val trimmedQuery: String) : AddMusicWishAction
    data object Reload : AddMusicWishAction
    data object Retry : AddMusicWishAction
    data object LoadMore : AddMusicWishAction
    data object LoadPlaylist : AddMusicWishAction
    data object LoadSuggestions : AddMusicWishAction
    data object LoadSuggestionsAndObserveSong : AddMusicWishAction
    data object ClearSearch : AddMusicWishAction
    /** The add button: the picked songs go into the playlist (AddMusicViewModel.submit). */
    data object Add : AddMusicWishAction
    /** The AI header: the action's song replaced (or songs added) with AI suggestions (OpenReplaceWithAi). */
    data object ReplaceWithAi : AddMusicWishAction
}
