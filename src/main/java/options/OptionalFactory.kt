package options

import dagger.internal.Provider

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * 24 content session (unbound: no class of this tree takes the content repository, a flag and the
 * AnalyticsTracker, and nothing reads the binding; services.DeferredFactory wraps it as an assisted factory).
 * A kind with no built class here throws IllegalStateException naming it.
 */
class OptionalFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, flag: Boolean, d1: Any, kind: Int) : this(kind, arrayOf(d0, flag, d1))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        else -> throw IllegalStateException("OptionalFactory kind $kind: no class is bound to this kind")
    }
}
