/*
 * Sets a 20-minute cache timeout for API-backed music repositories and filters the songs from the
 * local song store. getFilteredMusic maps each emission of that list through a bpm filter, then a
 * search filter, then a sort by the chosen key. Subclasses may replace the timeout and the
 * filtering.
 */
package app.di2

import io.reactivex.rxjava3.core.Observable
import app.filter.FilterSortBy as SortKey
import com.qualarel.zumba.dao.CacheTimeout
import app.home.LocalMusicRepository
import com.qualarel.zumba.preferences.UserPreferences
import app.search.matchesAllQueries
import app.sorting.toComparator
import stores.StoresManager
import com.meldetor.shared.interfaces.MusicItem
import app.repository.ApiBackedRepository
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

abstract class BaseMusicRepository(
    val localMusicDao: LocalMusicRepository,
    userPreferences: UserPreferences,
    networkScheduler: Scheduler,
    storesManager: StoresManager,
): ApiBackedRepository(userPreferences, networkScheduler, storesManager) {

    /**
     * Obtained once at construction; the deferred source in getFilteredMusic subscribes to this
     * same stream for each subscriber.
     */
    val localMusic = localMusicDao.observeSongs()

    override fun cacheTimeout(): CacheTimeout = CacheTimeout(20, TimeUnit.MINUTES)

    // Filters the local music by bpm ranges and search terms, then sorts it by the sort key
    open fun getFilteredMusic(searchQuery: String?, sortKey: SortKey, bpmRanges: List<IntRange>, searchQueryMinLength: Int): Observable<List<MusicItem>> = ObservableMap(
        Observable.defer { localMusic }.map { it as List<MusicItem> },
        { localMusicItems: List<MusicItem> ->
            val filteredByBpm = if (bpmRanges.isNotEmpty()) {
                // A track stays if its bpm lies in any range, bounds included: with 90..100 and
                // 120..130, bpm 125 stays and bpm 110 is dropped.
                localMusicItems.filter { track ->
                    bpmRanges.any { range -> track.bpm in range }
                }
            } else {
                // An empty range list keeps every track.
                localMusicItems
            }

            // A null query skips the search filter; otherwise its length is compared with the minimum.
            val searchTermIsValid = searchQuery != null && searchQuery.length >= searchQueryMinLength
            // With a minimum of 3, the query "ab" skips the search filter and every bpm-filtered
            // track is returned.
            val filtered = if (searchTermIsValid) {
                // The !! holds because searchTermIsValid is only true for a non-null query.
                val lowercaseSearchQuery = searchQuery!!.lowercase(Locale.getDefault())
                // Splits on each single whitespace character, so "slow  salsa" also yields an
                // empty part between the two spaces.
                val queryParts = lowercaseSearchQuery.split(Regex("\\s"))
                // A track passes if its name, or any one of its keywords, matches all parts; null
                // keywords count as no match.
                filteredByBpm.filter { track ->
                    track.name.lowercase(Locale.getDefault()).matchesAllQueries(queryParts) ||
                            (track.keywords?.any { it.lowercase(Locale.getDefault()).matchesAllQueries(queryParts) } == true)

                }
            } else {
                filteredByBpm
            }
            // Sorting comes after filtering, so only the kept tracks are ordered.
            filtered.sortedWith(sortKey.toComparator())
        })
}
