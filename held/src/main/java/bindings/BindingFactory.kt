package bindings

import app.download.SyncDependencies
import app.fenmelio.FenmeLioRepository
import app.home.ApiServiceHolder
import com.qualarel.zumba.preferences.UserPreferences
import dagger.internal.Provider

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * (none) network client, 0 music library, 1 video library, 2 storage, 3 remote config, 4 user repository, 7
 * user data cleaner, 8 migration, 9 analytics, 12 ClearUserDataWorker dependencies, 13 FenmeLioJobService
 * dependencies. A kind with no built class here throws IllegalStateException naming it.
 */
class BindingFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any, d2: Any, d3: Any) : this(-1, arrayOf(d0, d1, d2, d3))
    constructor(d0: Any, d1: Any, d2: Any, kind: Int) : this(kind, arrayOf(d0, d1, d2))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        13 -> SyncDependencies(dep(0) as FenmeLioRepository, dep(1) as ApiServiceHolder, dep(2) as UserPreferences)
        else -> throw IllegalStateException("BindingFactory kind $kind: no class is bound to this kind")
    }
}
