/*
 * Holds one BehaviorSubject<Boolean> per media id, created on first access as false by a Guava
 * loading cache with no size or time limit, plus a running favorite count. The count is changed
 * only when a flag actually changes, so repeated updates with the same value don't drift it. clear
 * resets every id created so far and sets the count to zero.
 */
package com.qualarel.zumba.dao.favorite

import com.qualarel.zumba.shared.MediaItem
import com.google.common.cache.CacheBuilder
import com.google.common.cache.CacheLoader
import rx.Observable
import rx.subjects.BehaviorSubject

class FavoritesCache {

    private val favoritesCache = CacheBuilder.newBuilder()
            .build(CacheLoader.from { _: String? -> BehaviorSubject.create<Boolean>(false) })

    private val favoriteSize = BehaviorSubject.create<Int>()

    fun isFavoriteObservable(id: String): Observable<Boolean> {
        return favoritesCache.getUnchecked(id)
    }

    @Synchronized
    fun updateFavorite(id: String, isFavorite: Boolean) {
        // Example: "x" is false, so updateFavorite("x", true) emits true and moves the count from
        // 0 to 1. A second identical call does nothing.
        if (favoritesCache.getUnchecked(id).value != isFavorite) {
            favoritesCache.getUnchecked(id).onNext(isFavorite)
            updateFavoriteCount(isFavorite)
        }
    }

    fun updateFavoritesCache(mediaList: List<MediaItem>, isFirst: Boolean) {
        if (mediaList.isEmpty() && isFirst)
            clear()
        for (media in mediaList) {
            updateFavorite(media.mediaId, true)
        }
    }

    fun favoriteCountObservable(): Observable<Int> {
        // Nothing is emitted until the count is first set by clear or by a flag change.
        return favoriteSize.onBackpressureLatest()
    }

    private fun updateFavoriteCount(isFavorite: Boolean) {
        var newCount = favoriteCount()
        if (isFavorite) ++newCount
        else --newCount
        updateCount(newCount)
    }

    /**
     * Counting starts from 0 while no value has been emitted yet.
     */
    private fun favoriteCount() = favoriteSize.value ?: 0

    private fun updateCount(newCount: Int) {
        favoriteSize.onNext(newCount)
    }

    @Synchronized
    fun clear() {
        // Existing subscribers keep their subjects and just receive false.
        favoritesCache.asMap().values.forEach { it.onNext(false) }
        updateCount(0)
    }

    fun isFavorite(mediaId: String): Boolean {
        // An unseen id gets a new false subject, so this returns false for it.
        return favoritesCache.getUnchecked(mediaId).value
    }
}
