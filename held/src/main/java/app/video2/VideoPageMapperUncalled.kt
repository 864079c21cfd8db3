/*
 * Picks one of three actions against a FavouriteVideosPresenter by the fixed type. Type 0 loads
 * the repository page for a filter key and cursor and maps its items through PageResultMapper.
 * Type 1 returns the DAO entry for the page key built from filters and sort. Any other type calls
 * c on loadMoreSubject and returns Unit.
 */
package app.video2

import app.audio2.FiltersAndSort
import app.either.ObservableExtensions
import app.favourites.FavouriteVideosPresenter
import app.filter.FilterKey
import app.home.PageKey
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1

class VideoPageMapper(val owner: FavouriteVideosPresenter, val type: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (type) {
            0 -> {
                // The pair's type arguments are not checked at runtime, so a wrong element type
                // fails only at the casts on the next two lines.
                val pair = p1 as Pair<FilterKey, String>
                val first = pair.first as FilterKey
                val cursor = pair.second as String
                val b = owner
                val repository = b.videoPageRepository
                val key = PageKey(cursor, first)
                // Type 0 on PageResultMapper wraps each loaded list with the same cursor and key
                // used for the lookup.
                ObservableExtensions.mapItems(repository.forKey(key).items, PageResultMapper(cursor, first, 0))
            }
            1 -> {
                val filtersAndSort = p1 as FiltersAndSort
                val key = PageKey(filtersAndSort.cursor, filtersAndSort.sortOption.key)
                owner.videoDao.forKey(key)
            }
            else -> {
                owner.loadMoreSubject.c(Unit)
                Unit
            }
        }
}
