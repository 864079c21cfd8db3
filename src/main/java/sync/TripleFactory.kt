package sync

import app.api.ContentApiService
import app.cache.CacheDependencies
import app.home.DataSources
import app.home.UserSessionState
import dagger.internal.Provider

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * 0 data flag repository = DataSources (the content API, the cache dependencies and the session state), 1 user
 * flags and 2 app update checker (unbound: no class takes the content base URL's ContentApi, which declares no
 * member, and nothing gets the two bindings). A kind with no built class here throws IllegalStateException
 * naming it.
 */
class TripleFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any, d2: Any, kind: Int) : this(kind, arrayOf(d0, d1, d2))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        0 -> DataSources(dep(0) as ContentApiService, dep(1) as CacheDependencies, dep(2) as UserSessionState)
        else -> throw IllegalStateException("TripleFactory kind $kind: no class is bound to this kind")
    }
}
