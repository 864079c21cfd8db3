package staticproviders

import android.content.Context
import api.error.Logger2
import app.appcomponent.AppComponentModule
import app.audio.session.AudioSession
import app.core4.PlaybackHelper
import app.factory2.VideoPlayersManager
import app.player.RepositoryFactory
import app.player2.AudioPlayer
import app.preferences.UserPreferences2
import app.remote.RemoteRoutes
import cast.session.CastSessionRepository
import com.qualarel.zumba.session.MediaSessionHolder
import com.qualarel.zumba.utils.NetworkStatusManager
import common.LogUtils
import common.MainThreadSchedulers
import common.MappedStateHolder
import dagger.internal.Provider
import interop.toV1Observable
import io.reactivex.rxjava3.core.BackpressureStrategy
import network.http.HttpDataSourceFactory

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * (none) playlist editor (the AudioSession over the audio player), 1 playlist importer (the VideoPlayersManager; the
 * local, cast and Fire TV player factories are passed as they are). common.PlayerFactory is the graph's other version
 * of this factory (its modes 0 and 1). A kind with no built class here throws IllegalStateException naming it.
 */
class WideFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any, d2: Any, d3: Any, d4: Any, d5: Any, d6: Any, d7: Any) : this(-1, arrayOf(d0, d1, d2, d3, d4, d5, d6, d7))
    constructor(d0: Any, d1: Any, d2: Any, d3: Any, d4: Any, d5: Any, d6: Any, d7: Any, kind: Int) : this(kind, arrayOf(d0, d1, d2, d3, d4, d5, d6, d7))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        // The schedulers, the playback helper and the component module are made here, as common.PlayerFactory does.
        -1 -> {
            val context = dep(1) as Context
            val accessTokenState = toV1Observable((dep(2) as UserPreferences2).accessTokenState, BackpressureStrategy.BUFFER)
            AudioSession(dep(0) as AudioPlayer, context, accessTokenState, dep(3) as MediaSessionHolder, dep(4) as MappedStateHolder,
                MainThreadSchedulers.mainThreadScheduler(), rx.schedulers.Schedulers.computation(), dep(5) as RemoteRoutes,
                PlaybackHelper(22), AppComponentModule(context, false), dep(6) as CastSessionRepository, dep(7) as LogUtils)
        }
        1 -> VideoPlayersManager(deps[0] as Provider<*>, deps[1] as RepositoryFactory, deps[2] as RepositoryFactory,
            dep(3) as HttpDataSourceFactory, dep(4) as RemoteRoutes, dep(5) as NetworkStatusManager, dep(6) as Logger2,
            MainThreadSchedulers.mainThreadScheduler(), dep(7) as CastSessionRepository)
        else -> throw IllegalStateException("WideFactory kind $kind: no class is bound to this kind")
    }
}
