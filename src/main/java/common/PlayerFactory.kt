/*
 * Dagger factory that builds either an AudioSession (mode 0) or a VideoPlayersManager (mode 1)
 * from eight providers. The two public constructors place their arguments into shared slots whose
 * meaning depends on mode. get() casts each slot back to the type that mode expects, so a slot
 * holding the wrong type fails with ClassCastException only when get() runs.
 */
package common

import interop.toV1Observable
import android.content.Context
import app.appcomponent.AppComponentModule
import app.audio.session.AudioSession
import cast.session.CastSessionRepository
import network.http.HttpDataSourceFactory
import api.error.Logger2
import com.qualarel.zumba.session.MediaSessionHolder
import app.main.ModuleProviderFactory
import com.qualarel.zumba.utils.NetworkStatusManager
import app.player2.AudioPlayer
import app.core4.PlaybackHelper
import app.playlist.ExtraProvider
import com.qualarel.zumba.preferences.UserPreferences
import app.preferences.UserPreferences2
import app.player.RepositoryFactory
import app.remote.RemoteRoutes
import rx.schedulers.Schedulers
import dagger.internal.Preconditions
import app.factory2.VideoPlayersManager
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.rxjava3.core.BackpressureStrategy

// Builds the audio session (mode 0) or the video players manager (mode 1)
class PlayerFactory private constructor(
    val mode: Int,
    val loggerOrExoPlayerProvider: Provider<*>,       // Mode 0: LogUtils; Mode 1: ModuleProviderFactory
    val contextOrChromecastProvider: Provider<*>,     // Mode 0: ExtraProvider(Context); Mode 1: RepositoryFactory(chromecast player)
    val playlistOrFirePlayerProvider: Factory<*>,    // Mode 0: RepositoryFactory(MappedStateHolder); Mode 1: RepositoryFactory(fire player forwarder)
    val audioPlayerOrDataSourceProvider: Provider<*>,
    val preferencesOrRoutesProvider: Provider<*>,
    val sessionOrNetworkProvider: Provider<*>,
    val routesOrLoggerProvider: Provider<*>,
    val castProvider: Provider<*>
) : Factory<Any> {

    // Factory for AudioSession
    constructor(
        audioPlayerProvider: Provider<*>,
        contextProvider: ExtraProvider,
        preferencesProvider: Provider<*>,
        mediaSessionProvider: Provider<*>,
        playlistRepoProvider: RepositoryFactory,
        remoteRouteProvider: Provider<*>,
        castSessionProvider: Provider<*>,
        appLoggerProvider: Provider<*>
    ) : this(0, appLoggerProvider, contextProvider, playlistRepoProvider, audioPlayerProvider, preferencesProvider, mediaSessionProvider, remoteRouteProvider, castSessionProvider)

    // Factory for VideoPlayersManager
    constructor(
        moduleProviderFactory: ModuleProviderFactory,
        chromecastProvider: RepositoryFactory,
        firePlayerProvider: RepositoryFactory,
        httpConfigProvider: Provider<*>,
        remoteRoutesProvider: Provider<*>,
        networkStatusProvider: Provider<*>,
        logger2Provider: Provider<*>,
        castSessionProvider: Provider<*>
    ) : this(1, moduleProviderFactory, chromecastProvider, firePlayerProvider, httpConfigProvider, remoteRoutesProvider, networkStatusProvider, logger2Provider, castSessionProvider)

    /**
     * Keeps no instance between calls: each call reads the providers again and constructs a new
     * object.
     */
    override fun get(): Any {
        return when (mode) {
            0 -> {
                // Factory for AudioSession
                val audioPlayer = audioPlayerOrDataSourceProvider.get() as AudioPlayer
                // In mode 0 this slot holds the ExtraProvider, which must yield a Context.
                val context = contextOrChromecastProvider.get() as Context
                // Must also be a UserPreferences2, since its accessTokenState is read when the
                // session is built.
                val userPreferences = preferencesOrRoutesProvider.get() as UserPreferences
                val mediaSessionHolder = sessionOrNetworkProvider.get() as MediaSessionHolder
                // The playlist RepositoryFactory must yield a MappedStateHolder, whose mapped
                // playlist stream the session receives.
                val repositoryHolder = playlistOrFirePlayerProvider.get() as MappedStateHolder
                val mainThreadScheduler = MainThreadSchedulers.mainThreadScheduler()
                // Checked like the main-thread scheduler, so a null fails here rather than inside
                // AudioSession.
                val computationScheduler = Schedulers.computation()
                Preconditions.checkNotNullFromProvides(computationScheduler)
                val remoteRouteManager = routesOrLoggerProvider.get() as RemoteRoutes
                // Built directly on each call, not taken from a provider.
                val playbackHelper = PlaybackHelper(22)
                val castSessionRepository = castProvider.get() as CastSessionRepository
                // In mode 0 this slot carries appLoggerProvider, which must yield a LogUtils.
                val appLogger = loggerOrExoPlayerProvider.get() as LogUtils

                // The access-token state is an RxJava 3 stream; toV1Observable bridges it to an
                // RxJava 1 observable with BUFFER backpressure, so values queue rather than drop
                // when the consumer lags. A new AppComponentModule is also made on each call.
                AudioSession(
                    audioPlayer,
                    context,
                    toV1Observable((userPreferences as UserPreferences2).accessTokenState, BackpressureStrategy.BUFFER),
                    mediaSessionHolder,
                    repositoryHolder,
                    mainThreadScheduler,
                    computationScheduler,
                    remoteRouteManager,
                    playbackHelper,
                    AppComponentModule(context, false),
                    castSessionRepository,
                    appLogger
                )
            }
            else -> {
                // Factory for VideoPlayersManager
                val httpFactory = audioPlayerOrDataSourceProvider.get() as HttpDataSourceFactory
                // Mode 1 slots shift: this one holds remoteRoutesProvider, the next
                // networkStatusProvider, then logger2Provider.
                val remoteRoutesManager = preferencesOrRoutesProvider.get() as RemoteRoutes
                val networkStatusManager = sessionOrNetworkProvider.get() as NetworkStatusManager
                val logger2 = routesOrLoggerProvider.get() as Logger2
                val mainThreadScheduler = MainThreadSchedulers.mainThreadScheduler()
                val castSessionRepository = castProvider.get() as CastSessionRepository

                // The first three arguments are the providers themselves, cast back to their
                // constructor types, so VideoPlayersManager gets them unresolved and decides when
                // to call them.
                VideoPlayersManager(
                    loggerOrExoPlayerProvider as ModuleProviderFactory,
                    contextOrChromecastProvider as RepositoryFactory,
                    playlistOrFirePlayerProvider as RepositoryFactory,
                    httpFactory,
                    remoteRoutesManager,
                    networkStatusManager,
                    logger2,
                    mainThreadScheduler,
                    castSessionRepository
                )
            }
        }
    }
}
