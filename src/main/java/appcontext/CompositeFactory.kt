package appcontext

import app.analytics2.AnalyticsTracker
import app.cache.ResponsesCache
import app.home.HomeRepository
import app.home.LocalMusicRepository
import app.home.PlaylistRepository
import app.playlist4.PlaylistPreferences
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.dao.LocalMusicBpmDao
import com.qualarel.zumba.preferences.Preferences
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.rx.android.MyAndroidSchedulers
import api.error.Logger2
import app.download.DownloadStorage
import app.injection.PlayerOptionsController
import app.playback.PlaybackAvailability
import app.player.SongAvailabilityChecker
import app.player2.AudioPlayer
import app.player2.PlayersManager
import cast.session.CastSessionRepository
import cast.session.RepeatModeLogger
import com.qualarel.zumba.dagger.modules.AudioPlayerModule
import com.qualarel.zumba.dagger.modules.AudioPlayerModule_PlayerLoggerFactory
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager
import com.qualarel.zumba.utils.NetworkStatusManager
import common.MainThreadSchedulers
import dagger.internal.Provider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * (none) content repository (the playlists repository that PlaylistSyncManager and PlaylistClearAction
 * read), 1 music playlist repository (the AudioPlayer that the AudioSession of
 * WideFactory reads). A kind with no built class here throws
 * IllegalStateException naming it.
 */
class CompositeFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any, d2: Any, d3: Any, d4: Any, d5: Any, d6: Any, d7: Any, d8: Any, d9: Any, d10: Any) : this(-1, arrayOf(d0, d1, d2, d3, d4, d5, d6, d7, d8, d9, d10))
    constructor(d0: Any, d1: Any, d2: Any, d3: Any, d4: Any, d5: Any, d6: Any, d7: Any, d8: Any, d9: Any, d10: Any, kind: Int) : this(kind, arrayOf(d0, d1, d2, d3, d4, d5, d6, d7, d8, d9, d10))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        // The two main-thread schedulers (RxJava 1 and 3) are made here, not injected; dep(1) is the RxJava 3 io
        // scheduler, the repository's network scheduler is RxJava 1's io.
        -1 -> PlaylistRepository(dep(0) as ApiService, rx.schedulers.Schedulers.io(), MyAndroidSchedulers.mainThread(),
            AndroidSchedulers.mainThread(), dep(2) as ResponsesCache, dep(3) as LocalMusicRepository,
            dep(4) as LocalMusicBpmDao, dep(5) as UserPreferences, dep(6) as Preferences,
            dep(7) as NetworkObservableProvider, dep(8) as AnalyticsTracker, dep(9) as PlaylistPreferences,
            dep(10) as HomeRepository)
        // The player's availability check is made here from the network status (dep(0)) and the song availability
        // (dep(4)), with the player logger; the ui and computation schedulers too.
        1 -> AudioPlayer(MainThreadSchedulers.mainThreadScheduler(), rx.schedulers.Schedulers.computation(), dep(1) as PlayersManager,
            dep(2) as FirebaseAudioSessionManager, dep(3) as DownloadStorage,
            PlaybackAvailability(dep(0) as NetworkStatusManager, dep(4) as SongAvailabilityChecker,
                AudioPlayerModule_PlayerLoggerFactory.playerLogger(AudioPlayerModule())),
            dep(5) as app.player2.PlayerControls, dep(6) as app.factory2.PlayerControls, dep(7) as Logger2,
            dep(8) as CastSessionRepository, dep(9) as PlayerOptionsController, dep(10) as RepeatModeLogger)
        else -> throw IllegalStateException("CompositeFactory kind $kind: no class is bound to this kind")
    }
}
