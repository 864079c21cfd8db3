package usecase

import app.list.ListItem
import app.search7.ContentType

/**
 * Gives the search hints shown before the user types, for one search scope. SearchViewModel calls
 * it once, synchronously, when it is built; the graph binds the implementation.
 */
fun interface SearchHintsFetcher {
    operator fun invoke(scope: ContentType): List<ListItem>
}
