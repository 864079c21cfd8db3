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
}
