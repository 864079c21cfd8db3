/*
 * Builds one of three playlist objects from five providers, chosen by index. Index 3 gives a
 * playlist sync service, 5 a playlist adapter, and any other index a playlist reorder data source.
 * Each provider value is cast to the type that branch expects, so a provider of the wrong type
 * throws ClassCastException.
 */
package app.home

import activities.Activities
import app.playlist.PlaylistAdapter
import app.api.ContentApiService
import app.analytics2.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import app.coroutine3.SearchRepository
import app.playlist.reorder.PlaylistReorderDataSource
import com.qualarel.zumba.preferences.Preferences
import com.qualarel.zumba.preferences.UserPreferences
import io.reactivex.rxjava3.core.Scheduler
import stores.StoresManager
import handlers.AsyncHandlerFactory
import dagger.internal.Provider as DependencyProvider
import dagger.internal.DoubleCheck
import app.inject.Provider2
import com.qualarel.zumba.utils.NetworkStatusManager
import playlists.FavoriteVideoRepository
import playlists.PlaylistSyncService
import playlists.RemotePlaylistRepository
import rating.cache.MusicRatingCache
import rating.cache.MusicRatingSource
import rating.cache.VideoRatingCache
import rating.cache.VideoRatingSource
import app.cache.PlaylistsCache

// Builds the dependency selected by index from the five providers.
class DependencyFactory(
        val p0: DependencyProvider,
        val p1: DependencyProvider,
        val p2: DependencyProvider,
        val p3: DependencyProvider,
    val p4: DependencyProvider,
    val index: Int
) : Provider2 {
    override fun get(): Any {
        return when (index) {
            3 -> {
                val dep0 = p0.get() as ContentApiService
                val dep1 = p1.get() as UserPreferences
                val dep2 = p2.get() as Preferences
                val dep3 = p3.get() as Scheduler
                val dep4 = p4.get() as StoresManager
                // The constructor order differs from the provider order: the scheduler and
                // Preferences are passed before UserPreferences.
                PlaylistSyncService(dep0, dep3, dep2, dep1, dep4)
            }

            5 -> {
                val dep0 = p0.get() as AsyncHandlerFactory
                val dep1 = p1.get() as Activities
                val dep2 = p2.get() as CoroutineScope
                // Wraps p3 in DoubleCheck.lazy instead of calling get, so this dependency is only
                // created on first use and is then cached by the Lazy.
                val dep3 = DoubleCheck.lazy(p3)
                val dep4 = p4.get() as SearchRepository
                PlaylistAdapter(dep0, dep1, dep2, dep3, dep4)
            }

            else -> {
                val dep0 = p0.get() as Scheduler
                // p1 has to supply a boxed Long; any other number type fails the cast.
                val dep1 = p1.get() as Long
                val dep2 = p2.get() as RemotePlaylistRepository
                val dep3 = p3.get() as FavoriteVideoRepository
                val dep4 = p4.get() as VideoRatingSource
                PlaylistReorderDataSource(dep0, dep1, dep2, dep3, dep4)
            }
        }
    }
}
