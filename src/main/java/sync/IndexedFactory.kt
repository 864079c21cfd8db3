package sync

import com.qualarel.zumba.preferences.Preferences
import app.inject.Provider2
import mediaplay.MediaPlayFactory

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * 0 data snapshot, 1 scheduler, 2 music dao, 3 video dao, 4 config, 5 json adapter, 6 background scheduler, 15
 * user data cleaner, 22 playback history reader. A kind with no built class here throws IllegalStateException
 * naming it.
 */
class IndexedFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider2 {
    constructor(d0: Any, kind: Int) : this(kind, arrayOf(d0))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        4 -> MediaPlayFactory(dep(0) as Preferences)
        else -> throw IllegalStateException("IndexedFactory kind $kind: no class is bound to this kind")
    }
}
