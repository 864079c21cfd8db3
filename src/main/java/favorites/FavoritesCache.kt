package favorites

import com.google.common.cache.CacheBuilder
import com.google.common.cache.CacheLoader
import com.google.common.cache.LoadingCache
import media.MediaItemRef
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Holds one state per id and a running count of favourites.
 */
class FavoritesCache {

    /** One state per id, created on first lookup and starting at false: an unknown id reads as no favourite. */
    val favoritesById: LoadingCache<String, BehaviorSubject<Boolean>> = CacheBuilder.newBuilder()
            .build(CacheLoader.from { _: String -> BehaviorSubject.createDefault(false) })
    val favoriteCount: BehaviorSubject<Int> = BehaviorSubject.create()

    @Synchronized
    fun setFavorite(id: String, isFavorite: Boolean) {
        // Only a real change moves the count, so setting the same state twice on one id counts
        // once.
        if (favoritesById.getUnchecked(id).value != isFavorite) {
            favoritesById.getUnchecked(id).onNext(isFavorite)
            // current count, 0 when none was emitted yet or the subject has terminated
            val latest = favoriteCount.value
            var count = latest ?: 0
            if (isFavorite) {
                count++
            } else {
                count--
            }
            favoriteCount.onNext(count)
        }
    }

    @Synchronized
    fun setAllFavorites(mediaList: List<MediaItemRef>, resetOthers: Boolean) {
        // An empty list with resetOthers clears everything. A non-empty list only adds and leaves
        // existing favourites set.
        if (mediaList.isEmpty() && resetOthers) {
            favoritesById.asMap().values.forEach { it.onNext(false) }
            favoriteCount.onNext(0)
        }
        for (favorite in mediaList) {
            setFavorite(favorite.mediaId, true)
        }
    }
}
