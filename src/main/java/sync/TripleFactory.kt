package sync

import dagger.internal.Provider

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * 0 data flag repository, 1 user flags, 2 app update checker. A kind with no built class here throws
 * IllegalStateException naming it.
 */
class TripleFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any, d2: Any, kind: Int) : this(kind, arrayOf(d0, d1, d2))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        else -> throw IllegalStateException("TripleFactory kind $kind: no class is bound to this kind")
    }
}
