package modulefactory

import app.analytics2.AnalyticsTracker
import app.coroutine3.SearchRepository
import app.factory.SoundEffectDownloader
import app.featureflags.FeatureFlagRouter
import app.home.SoundEffectsRepository
import app.image.ImageLoader
import app.music.list.PlaylistClearAction
import app.player.FenmeLioController
import app.player.SongAvailabilityChecker
import app.player2.AudioPlayer
import app.player2.PlayersManager
import app.player.PlayerComponentFactory
import app.cast2.CastPlayer
import app.remote.RemoteRoutes
import api.error.Logger2
import common.MainThreadSchedulers
import app.player5.PlayerTracker
import app.search2.PlaylistFeedbackSaver
import app.search2.ValdeDexFeedbackHandler
import appcontext.AppContextModule
import android.content.Context
import cast.session.CastSessionRepository
import com.qualarel.zumba.preferences.Preferences
import com.qualarel.zumba.utils.NetworkStatusManager
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Scheduler
import kotlinx.coroutines.CoroutineScope
import sync.IndexedFactory
import valdedex.ValdeDexApi
import wrappers.WrappingFactory

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * 2 playlist download (PlayersManager, see below). The three calls with no kind are told apart by the dependency
 * that is passed unwrapped: the app context module first = 5 share manager (SoundEffectDownloader), an
 * IndexedFactory second = 4 logout handler (ValdeDexFeedbackHandler), a WrappingFactory third = 3 playlist sync
 * (PlayerTracker). Kind 2's class, PlayersManager, takes the local players' factory itself (a
 * PlayerComponentFactory) as its first dependency, and the main thread as its UI scheduler. A kind with no built class here
 * throws IllegalStateException naming it.
 */
class AggregateFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any, d2: Any, d3: Any, d4: Any, d5: Any, kind: Int) : this(kind, arrayOf(d0, d1, d2, d3, d4, d5))
    constructor(d0: Any, d1: Any, d2: Any, d3: Any, d4: Any, d5: Any) : this(kindOf(d0, d1, d2), arrayOf(d0, d1, d2, d3, d4, d5))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        2 -> PlayersManager(deps[0] as PlayerComponentFactory, dep(1) as CastPlayer?, dep(2) as CastPlayer?, dep(3) as RemoteRoutes, MainThreadSchedulers.mainThreadScheduler(), dep(4) as CastSessionRepository, dep(5) as Logger2)
        3 -> PlayerTracker(dep(0) as AnalyticsTracker, dep(1) as NetworkStatusManager, dep(2) as SongAvailabilityChecker, dep(3) as FenmeLioController, dep(4) as AudioPlayer, dep(5) as CastSessionRepository)
        4 -> ValdeDexFeedbackHandler(dep(0) as CoroutineScope, dep(1) as PlaylistFeedbackSaver, dep(2) as PlaylistClearAction, dep(3) as SearchRepository, dep(4) as ValdeDexApi, dep(5) as FeatureFlagRouter)
        5 -> SoundEffectDownloader(dep(0) as Context, dep(1) as Scheduler, dep(2) as Preferences, dep(3) as ImageLoader, dep(4) as NetworkStatusManager, dep(5) as SoundEffectsRepository)
        else -> throw IllegalStateException("AggregateFactory kind $kind: no class is bound to this kind")
    }

    private companion object {
        /** The kind of a call that passes none: 5, 4 or 3 by the unwrapped dependency (see the class comment). */
        fun kindOf(d0: Any, d1: Any, d2: Any): Int = when {
            d0 is AppContextModule -> 5
            d1 is IndexedFactory -> 4
            d2 is WrappingFactory -> 3
            else -> -1
        }
    }
}
