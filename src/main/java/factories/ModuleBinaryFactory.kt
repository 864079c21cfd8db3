package factories

import android.content.Context
import app.player.ProviderFactory
import app.preferences.UserPreferences2
import com.qualarel.zumba.dagger.modules.AppModule
import com.qualarel.zumba.dagger.modules.AudioPlayerModule
import com.qualarel.zumba.dagger.modules.AudioPlayerModule_PlayerLoggerFactory
import com.qualarel.zumba.utils.NetworkStatusManager
import dagger.internal.Provider
import qualarel.com.zumbacommons.audio.utils.Logger

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). The kinds are those of
 * the first commit's three-dependency factory, app.player.ProviderFactory (context, first, second, kind), which
 * builds kinds 1, 2 and 4. Kinds the graph uses: 1 playlist store = CastSessionRepository, 2 feature flag store =
 * PlaylistsCache, 3 session state = NetworkStatusManager, 4 playlist cache = RemoteRoutes. A kind with no built
 * class here throws IllegalStateException naming it.
 */
class ModuleBinaryFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any, d2: Any, kind: Int) : this(kind, arrayOf(d0, d1, d2))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    private fun p(index: Int): Provider<Any?> = Provider<Any?> { dep(index) }

    override fun get(): Any = when (kind) {
        2, 4 -> ProviderFactory(p(0), p(1), p(2), kind).get()
        // CastSessionRepository takes the player Logger; the graph's logger binding (a Logger2) is used when it
        // is one, else the player logger of AudioPlayerModule, as the graph's own CastSessionRepository gets it.
        1 -> ProviderFactory(p(0), p(1), Provider<Any?> { dep(2) as? Logger ?: AudioPlayerModule_PlayerLoggerFactory.playerLogger(AudioPlayerModule()) }, 1).get()
        // The first commit's kind 3 called a NetworkStatusManager constructor of another version (context, main
        // thread scheduler, AnalyticsTracker, LogUtils, ...; held/.../app/player/ProviderFactoryUncalled.kt); this
        // tree's NetworkStatusManager takes the context and the Analytics, built as the graph builds it.
        3 -> (dep(0) as Context).let { context -> NetworkStatusManager(context, AppModule().analytics(context, UserPreferences2(context))) }
        else -> throw IllegalStateException("ModuleBinaryFactory kind $kind: no class is bound to this kind")
    }
}
