package components

import app.diagnostics.ActivityTracker
import dagger.internal.Provider

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * 21 activity tracker. A kind with no built class here throws IllegalStateException naming it.
 */
class IndexedComponentProvider private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(kind: Int) : this(kind, arrayOf())

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        21 -> ActivityTracker()
        else -> throw IllegalStateException("IndexedComponentProvider kind $kind: no class is bound to this kind")
    }
}
