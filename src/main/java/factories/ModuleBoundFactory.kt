package factories

import android.content.Context
import app.cache.ResponsesCache
import com.qualarel.zumba.utils.NetworkStatusManager
import app.home.LocalMusicLoader
import app.home.LocalMusicRepository
import com.qualarel.zumba.preferences.Preferences
import app.tracking.FirebaseTracker
import app.player.LocalMediaServer
import auth.AuthConfig
import cache.LocalStorageCache
import cache.ResponseCache
import com.google.gson.Gson
import network.http.NetworkContextHolder
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Scheduler

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from the context and one other
 * dependency (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * 0 (the two-argument constructor, dependency first) offline access = LocalMediaServer, 1 music database =
 * ResponseCache, 2 video database = LocalStorageCache, 3 offline database = ResponsesCache, 4 offline config =
 * LocalMusicLoader, 5 session scope = NetworkContextHolder, 6 playback scheduler = AuthConfig, 7 download
 * directory = FirebaseTracker. Kinds 1, 2, 3 and 7 take a Gson as their dependency. A kind with no built class
 * here throws IllegalStateException naming it.
 */
class ModuleBoundFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any, kind: Int) : this(kind, arrayOf(d0, d1))
    /** Kind 0 takes the dependency first and the context second; they are kept context first like the other kinds. */
    constructor(d0: Any, d1: Any) : this(0, arrayOf(d1, d0))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    /** The context (read through the app context module) and the other dependency, as the branches read them. */
    private val contextProvider = Provider<Any?> { dep(0) }
    private val dependencyProvider = Provider<Any?> { dep(1) }

    override fun get(): Any = when (kind) {
        0 -> LocalMediaServer(
            dependencyProvider.get() as LocalMusicRepository,
            contextProvider.get() as Context
        )
        1 -> ResponseCache(
            contextProvider.get() as Context,
            dependencyProvider.get() as Gson
        )
        2 -> LocalStorageCache(
            contextProvider.get() as Context,
            dependencyProvider.get() as Gson
        )
        3 -> ResponsesCache(
            contextProvider.get() as Context,
            dependencyProvider.get() as Gson
        )
        4 -> LocalMusicLoader(
            contextProvider.get() as Context,
            dependencyProvider.get() as Preferences
        )
        5 -> NetworkContextHolder(
            contextProvider.get() as Context,
            dependencyProvider.get() as NetworkStatusManager
        )
        6 -> AuthConfig(
            contextProvider.get() as Context,
            dependencyProvider.get() as Scheduler
        )
        7 -> FirebaseTracker(
            contextProvider.get() as Context,
            dependencyProvider.get() as Gson
        )
        else -> throw IllegalStateException("ModuleBoundFactory kind $kind: no class is bound to this kind")
    }
}
