package modulefactory

import android.content.Context
import api.error.Logger2
import app.download.DownloadStorage
import app.download.PlaylistSyncManager
import app.home.MusicRepository
import app.home.PlaylistRepository
import app.notification.DownloadNotifierContract
import app.preferences.AppPreferences
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Scheduler

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * (none) download controller (the PlaylistSyncManager that downloads playlists: its readers are
 * RepositoryFactory kind 0, SongAvailabilityChecker, and the PlaylistSyncController of app.player.ServiceFactory kind 1).
 * A kind with no built class here throws IllegalStateException naming it.
 */
class ModuleGraphFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any, d2: Any, d3: Any, d4: Any, d5: Any, d6: Any, d7: Any, d8: Any) : this(-1, arrayOf(d0, d1, d2, d3, d4, d5, d6, d7, d8))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        // The module's provider takes its dependencies in another order than the constructor: context, preferences,
        // playlists fetcher, songs URL fetcher, logger, ui scheduler, network scheduler, files manager, notifier.
        -1 -> PlaylistSyncManager(dep(0) as Context, dep(7) as DownloadStorage, dep(8) as DownloadNotifierContract,
            dep(1) as AppPreferences, dep(2) as PlaylistRepository, dep(3) as MusicRepository, dep(6) as Scheduler,
            dep(5) as Scheduler, dep(4) as Logger2)
        else -> throw IllegalStateException("ModuleGraphFactory kind $kind: no class is bound to this kind")
    }
}
