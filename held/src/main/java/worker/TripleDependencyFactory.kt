package worker

import api.error.Logger2
import app.download.DownloadStorage
import app.download.SyncDependencies
import app.fenmelio.FenmeLioDbDao
import app.fenmelio.FenmeLioRepository
import app.notification.DownloadNotifierContract
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Scheduler
import mediaplay.MediaPlayFactory

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * (none) MusicDownloadWorker dependencies, 1 FenmeLio store. A kind with no built class here throws
 * IllegalStateException naming it.
 */
class TripleDependencyFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any, d2: Any, kind: Int) : this(kind, arrayOf(d0, d1, d2))
    constructor(d0: Any, d1: Any, d2: Any) : this(-1, arrayOf(d0, d1, d2))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        -1 -> SyncDependencies(dep(0) as DownloadStorage, dep(1) as DownloadNotifierContract, dep(2) as Logger2)
        1 -> FenmeLioRepository(dep(0) as Scheduler, dep(1) as FenmeLioDbDao, dep(2) as MediaPlayFactory)
        else -> throw IllegalStateException("TripleDependencyFactory kind $kind: no class is bound to this kind")
    }
}
