package handlers

import app.cache.CacheDependencies
import app.cache.PlaylistsCache
import app.home.SessionStoreFactory
import app.home.UserSessionState
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.zumba.api.ApiService as ContentApiService
import com.qualarel.zumba.utils.NetworkStatusManager
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Scheduler
import app.player.ServiceFactory as PlayerServiceFactory

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). The graph passes no
 * kind: as in the graph's other version of this factory (app/cache/ServiceFactoryUncalled.java), the position
 * of the session-state factory (an app.player.ServiceFactory) among the four dependencies sets it. Kinds the
 * graph uses: 0 feature flag repository (session state last: CacheDependencies), 1 catalog flags (session
 * state second), 2 localized analytics (session state third: SessionStoreFactory). A kind with no built class
 * here throws IllegalStateException naming it.
 */
class HandlerFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any, d2: Any, d3: Any) : this(kindOf(d0, d1, d2, d3), arrayOf(d0, d1, d2, d3))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        0 -> CacheDependencies(dep(0) as Scheduler, dep(1) as PlaylistsCache, dep(2) as NetworkStatusManager, dep(3) as UserSessionState)
        2 -> SessionStoreFactory(dep(0) as rx.Scheduler, dep(1) as NetworkObservableProvider, dep(2) as UserSessionState, dep(3) as ContentApiService)
        else -> throw IllegalStateException("HandlerFactory kind $kind: no class is bound to this kind")
    }

    private companion object {
        /** 0, 1 or 2 for the session-state factory last, second or third; -1 when none is passed. */
        fun kindOf(d0: Any, d1: Any, d2: Any, d3: Any): Int = when {
            d3 is PlayerServiceFactory -> 0
            d1 is PlayerServiceFactory -> 1
            d2 is PlayerServiceFactory -> 2
            else -> -1
        }
    }
}
