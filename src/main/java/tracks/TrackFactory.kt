package tracks

import app.analytics2.AnalyticsTracker
import app.api.DataSource
import app.home.UserSessionState
import com.qualarel.zumba.utils.NetworkStatusManager
import dagger.internal.Provider
import favorites.FavoritesCache
import favorites.MusicFavoritesRepository
import favorites.VideoFavoritesRepository
import io.reactivex.rxjava3.core.Scheduler

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * 0 music tracks (MusicFavoritesRepository), 1 video tracks (VideoFavoritesRepository), each over its own favourites
 * cache (the music / video track mapper). A kind with no built class here throws IllegalStateException naming it.
 */
class TrackFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any, d2: Any, d3: Any, d4: Any, d5: Any, d6: Any, kind: Int) : this(kind, arrayOf(d0, d1, d2, d3, d4, d5, d6))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        // dep(5) is the main-thread scheduler and dep(6) the io one: the network work goes to io, the results to main.
        0 -> MusicFavoritesRepository(dep(0) as DataSource, dep(1) as AnalyticsTracker, dep(2) as UserSessionState,
            dep(3) as NetworkStatusManager, dep(4) as FavoritesCache, dep(6) as Scheduler, dep(5) as Scheduler)
        1 -> VideoFavoritesRepository(dep(0) as DataSource, dep(1) as AnalyticsTracker, dep(2) as UserSessionState,
            dep(3) as NetworkStatusManager, dep(4) as FavoritesCache, dep(6) as Scheduler, dep(5) as Scheduler)
        else -> throw IllegalStateException("TrackFactory kind $kind: no class is bound to this kind")
    }
}
