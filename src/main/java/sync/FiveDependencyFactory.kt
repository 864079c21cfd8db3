package sync

import app.api.ContentApiService
import app.analytics2.AnalyticsTracker
import app.home.CoreDependencies
import app.home.HomeRepository
import app.home.RatingsRepository
import com.qualarel.zumba.preferences.Preferences
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.utils.NetworkStatusManager
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Scheduler
import playlists.PlaylistRepository
import rating.cache.MusicRatingCache
import rating.cache.MusicRatingSource
import rating.cache.VideoRatingCache
import rating.cache.VideoRatingSource
import stores.StoresManager

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * 0 audio playback = the music RatingsRepository, 1 sync manager = CoreDependencies, 2 video playback = the video
 * RatingsRepository, 3 library refresh (unbound: its class, PlaylistSyncService in the graph's other version of
 * this factory, app/home/DependencyFactoryUncalled.kt, exists nowhere, and nothing reads the binding), 4 catalog
 * sync = the user's PlaylistRepository (over the HomeRepository). A kind with no built class here throws
 * IllegalStateException naming it.
 */
class FiveDependencyFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any, d2: Any, d3: Any, d4: Any, kind: Int) : this(kind, arrayOf(d0, d1, d2, d3, d4))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    /** The dependencies under the names the branches read. */
    private val p0 = Provider<Any?> { dep(0) }
    private val p1 = Provider<Any?> { dep(1) }
    private val p2 = Provider<Any?> { dep(2) }
    private val p3 = Provider<Any?> { dep(3) }
    private val p4 = Provider<Any?> { dep(4) }

    override fun get(): Any = when (kind) {
            0 -> {
                val dep0 = p0.get() as ContentApiService
                val dep1 = p1.get() as Preferences
                val dep2 = p2.get() as MusicRatingCache
                val dep3 = p3.get() as MusicRatingSource
                val dep4 = p4.get() as AnalyticsTracker
                // Index 0 builds the music rating repository and index 2 the video one, through
                // different constructor overloads.
                RatingsRepository(dep0, dep1, dep2, dep3, dep4)
            }

            1 -> {
                val dep0 = p0.get() as ContentApiService
                val dep1 = p1.get() as UserPreferences
                val dep2 = p2.get() as NetworkStatusManager
                val dep3 = p3.get() as Scheduler
                val dep4 = p4.get() as Scheduler
                CoreDependencies(dep0, dep1, dep2, dep3, dep4)
            }

            2 -> {
                val dep0 = p0.get() as ContentApiService
                val dep1 = p1.get() as Preferences
                val dep2 = p2.get() as VideoRatingCache
                val dep3 = p3.get() as VideoRatingSource
                val dep4 = p4.get() as AnalyticsTracker
                RatingsRepository(dep0, dep1, dep2, dep3, dep4)
            }

            4 -> {
                val dep0 = p0.get() as ContentApiService
                val dep1 = p1.get() as UserPreferences
                val dep2 = p2.get() as HomeRepository
                val dep3 = p3.get() as AnalyticsTracker
                val dep4 = p4.get() as StoresManager
                PlaylistRepository(dep0, dep1, dep2, dep3, dep4)
            }
        else -> throw IllegalStateException("FiveDependencyFactory kind $kind: no class is bound to this kind")
    }
}
