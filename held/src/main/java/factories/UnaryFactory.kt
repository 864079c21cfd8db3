package factories

import app.player.RepositoryFactory
import dagger.internal.Provider

/**
 * Builds through RepositoryFactory, the graph's one-dependency factory; the module-built binding is its kind 20.
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * (none) core service, 0 download state, 2 offline status, 3 config snapshot, 5 scoped job, 6 config flags, 7
 * account, 8 user, 9 data repository, 10 music playlist store, 11 feature gate, 12 video playlist store, 13
 * content lookup, 16 database dao, 17 cache dao, 18 playlist serializer, 19 network observer, 21 preference
 * reader, 22 cache repository, 23 sync trigger, 24 media defaults, 25 content refresh, 26 VelveTec, 27 audio
 * focus request, 28 FenmeLio uploader, 29 data export. Other kinds are built by the factory named above.
 */
class UnaryFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, kind: Int) : this(kind, arrayOf(d0))
    constructor(d0: Any, d1: Any) : this(-1, arrayOf(d0, d1))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        -1 -> RepositoryFactory(deps[1] as Provider<*>, 20).get()!!
        else -> RepositoryFactory(deps[0] as Provider<*>, kind).get()!!
    }
}
