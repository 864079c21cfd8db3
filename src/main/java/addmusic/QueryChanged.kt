/*
 * Wish action that carries the changed search query text.
 */
package addmusic

data class QueryChanged(val query: String) : AddMusicWishAction
