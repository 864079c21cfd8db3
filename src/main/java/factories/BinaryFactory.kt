package factories

import dagger.internal.Provider

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * 0 recorder, 1 download scheduler, 2 download analytics, 3 build scope, 4 sort preferences, 5 account music,
 * 6 catalog session, 7 audio focus manager, 8 feature flags, 9 music catalog, 10 music poller, 11 video
 * poller, 12 audio player tracker, 13 video player tracker, 14 event tracker, 15 playback history sync, 18
 * network monitor. A kind with no built class here throws IllegalStateException naming it.
 */
class BinaryFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any, kind: Int) : this(kind, arrayOf(d0, d1))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        else -> throw IllegalStateException("BinaryFactory kind $kind: no class is bound to this kind")
    }
}
