package sync

import app.api.ContentApiService
import app.home.AuthDependencies
import app.home.UserSessionState
import dagger.internal.Provider
import app.player.ServiceFactory as PlayerServiceFactory

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). The graph passes no
 * kind: the position of the session-state factory (an app.player.ServiceFactory, building UserSessionState)
 * sets it, as in the graph's HandlerFactory. Kinds the graph uses: 0 feature flag sync (session state first;
 * no class known), 1 data flags (session state second) = AuthDependencies. A kind with no built class here
 * throws IllegalStateException naming it.
 */
class PairFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any) : this(if (d0 is PlayerServiceFactory) 0 else if (d1 is PlayerServiceFactory) 1 else -1, arrayOf(d0, d1))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        1 -> AuthDependencies(dep(0) as ContentApiService, dep(1) as UserSessionState)
        else -> throw IllegalStateException("PairFactory kind $kind: no class is bound to this kind")
    }
}
