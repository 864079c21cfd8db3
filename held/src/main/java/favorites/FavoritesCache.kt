package favorites

import Sc.C_2
import media.MediaItemRef
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Holds one state per id and a running count of favourites.
 */
class FavoritesCache {

    val favoritesById: C_2<String, cj.b_2<Boolean>> = Sc.f_2.e()
            .a(Sc.g_2 { _: String -> cj.b_2.create<Boolean>() })
    val favoriteCount: BehaviorSubject<Int> = BehaviorSubject.create()

    fun setFavorite(id: String, isFavorite: Boolean) {
        // Only a real change moves the count, so setting the same state twice on one id counts
        // once.
        if (favoritesById.a(id).O() != isFavorite) {
            favoritesById.a(id).c(isFavorite)
            // current count, 0 when none was emitted yet or the subject has terminated
            val state = favoriteCount.e.get()
            val latest = if (!Vi.j_2.isComplete(state) && !Vi.j_2.isError(state)) Vi.j_2.getValue<Int>(state) else null
            var count = latest ?: 0
            if (isFavorite) {
                count++
            } else {
                count--
            }
            favoriteCount.c(count)
        }
    }

    fun setAllFavorites(mediaList: List<MediaItemRef>, resetOthers: Boolean) {
        // An empty list with resetOthers clears everything. A non-empty list only adds and leaves
        // existing favourites set.
        if (mediaList.isEmpty() && resetOthers) {
            favoritesById.b()
            favoriteCount.c(0)
        }
        for (favorite in mediaList) {
            setFavorite(favorite.mediaId, true)
        }
    }
}
