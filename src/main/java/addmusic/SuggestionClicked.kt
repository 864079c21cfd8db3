/*
 * Wish action carrying the query text of a clicked suggestion.
 */
package addmusic

data class SuggestionClicked(val query: String) : AddMusicWishAction
