/*
 * Dagger factory whose when has only an else branch, so get returns the
 * recently-added-to-favourites sort order for every index after a not-null check.
 */
package app.video3

import app.filters.SortOption as FavoritesSortOrder
import dagger.internal.Factory

/**
 * Provides the dependency selected by [index].
 */
class SingletonProvider(
    val index: Int
) : Factory<Any> {

    override fun get(): Any {
        when (index) {
            else -> {
                val sortOrder = FavoritesSortOrder.RECENTLY_ADDED_TO_FAVORITES
                dagger.internal.Preconditions.checkNotNullFromProvides(sortOrder)
                return sortOrder
            }
        }
    }
}
