/*
 * Wraps a page load from SearchVideoPagingSource as a callable suspend function object.
 */
package app.search2

import app.paging.PageKey

class CollectStateLambda(
    private val owner: SearchVideoPagingSource,
) {
    suspend operator fun invoke(input: PageKey) = owner.loadPage(input)
}
