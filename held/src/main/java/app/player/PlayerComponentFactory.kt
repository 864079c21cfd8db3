package app.player

import android.content.Context
import app.audio.playback.AudioTrackPlayer
import app.audio.session.AudioSession
import app.bpm.BpmLogger
import app.cache.BpmApi
import app.cache.CacheDependencies
import app.feed.ContextHolder
import app.home.BpmRepository
import app.home.LocalMusicLoader
import app.home.LocalMusicRepository
import app.home.SoundEffectsRepository
import app.home.UserSessionState
import app.player5.PlayerTracker
import appcontext.ApplicationContextProvider
import bindings.ProviderMapFactory
import cast.session.CastSessionRepository
import com.meldetor.player.audio.model.PlayerType
import core.AudioSessionFactory
import common.LogUtils
import common.MainThreadSchedulers
import datasource.DataSourceFactory
import qualarel.com.zumbacommons.audio.utils.Logger
import providers.LocalUriProviderFactory
import remote.ChromecastSession
import remote.FireStickSession
import remoteplayer.RemotePlayer
import source.DefaultMediaSourceCreator
import app.analytics2.AnalyticsTracker
import uri.ExoUriProvider
import uri.LocalUriProvider
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Scheduler

/**
 * A provider whose get() builds a different object for each variant. A new instance is built on
 * every call. The meaning of each provider field depends on the variant, so get() casts it to the
 * type that branch needs.
 */
class PlayerComponentFactory : Factory<Any?> {
    val variant: Int
    val primaryProvider: Provider<*>
    val tertiaryProvider: Provider<*>
    val secondaryProvider: Provider<*>
    val auxiliaryProvider: Factory<*>

    /**
     * General constructor that accepts any variant. Providers that don't match what get() casts
     * them to for that variant are not caught here. They fail with ClassCastException only when
     * get() runs.
     */
    constructor(primaryProvider: Factory<*>,
                auxiliaryProvider: Factory<*>,
                secondaryProvider: Provider<*>,
                tertiaryProvider: Provider<*>,
                variant: Int) {
        this.variant = variant
        this.primaryProvider = primaryProvider
        this.auxiliaryProvider = auxiliaryProvider
        this.secondaryProvider = secondaryProvider
        this.tertiaryProvider = tertiaryProvider
    }

    /**
     * Every provider is resolved, and the shared level is written, before the player is built.
     */
    private fun createAudioTrackPlayer(): Any {
        val context = (primaryProvider as ApplicationContextProvider).get() as Context
        val exoUriProvider = (tertiaryProvider as ExoUriProviderFactory).get() as ExoUriProvider
        val defaultMediaSourceCreator = DefaultMediaSourceCreator(5)
        val logger = secondaryProvider.get() as Logger
        val scheduler = MainThreadSchedulers.uiScheduler()
        val effectsProviderSound = (auxiliaryProvider as SessionProviderFactory).get() as SoundEffectsProvider
        // set the library-wide level to Int.MAX_VALUE under its lock
        synchronized(C2.b_2.c) {
            C2.b_2.d = Int.MAX_VALUE
        }
        return AudioTrackPlayer(context,
                app.exoplayer.ExoPlayers.newPlayer(context),
                exoUriProvider,
                defaultMediaSourceCreator,
                scheduler,
                logger,
                effectsProviderSound)
    }

    /**
     * Returns null when no FireStickSession is available. All four providers are still queried
     * first. The level is only written when a player is actually built.
     */
    private fun createFireStickPlayer(): Any? {
        val fireStickSession = (primaryProvider as SessionProviderFactory).get() as FireStickSession?
        val localUriProvider = (auxiliaryProvider as LocalUriProviderFactory).get() as LocalUriProvider
        val uiScheduler = MainThreadSchedulers.uiScheduler()
        val logger = secondaryProvider.get() as Logger
        val castHelper = tertiaryProvider.get() as CastSessionRepository
        if (fireStickSession != null) {
            synchronized(C2.b_2.c) {
                C2.b_2.d = Int.MAX_VALUE
            }
            val type = PlayerType.FIRE_STICK
            return RemotePlayer(fireStickSession, localUriProvider, castHelper, uiScheduler, logger, type)
        }
        return null
    }

    // builds the dependency selected by variant
    override fun get(): Any? {
        // Variant mapping: 0 builds PlayerSessionController, 1 a Chromecast RemotePlayer or null,
        // 2 AudioTrackPlayer, 3 a FireStick RemotePlayer or null, 4 BpmRepository, 5
        // LocalMusicRepository, 6 SoundEffectsRepository. Any other value builds AnalyticsTracker.
        when (variant) {
            0 -> {
                val audioSessionManager = (primaryProvider as AudioSessionFactory).get() as AudioSession
                val playerAnalytics = secondaryProvider.get() as PlayerTracker
                val uiScheduler = MainThreadSchedulers.uiScheduler()
                val castHelper = tertiaryProvider.get() as CastSessionRepository
                val mediaServer = (auxiliaryProvider as MediaServerFactory).get() as MediaServer
                return PlayerSessionController(audioSessionManager, playerAnalytics, uiScheduler, castHelper, mediaServer)
            }
            1 -> {
                // Same shape as createFireStickPlayer, but built with a ChromecastSession and
                // PlayerType.CHROMECAST. The result is null when there is no session.
                val chromecastSession = (primaryProvider as SessionProviderFactory).get() as ChromecastSession?
                val localUriProvider = (auxiliaryProvider as LocalUriProviderFactory).get() as LocalUriProvider
                val uiScheduler = MainThreadSchedulers.uiScheduler()
                val logger = secondaryProvider.get() as Logger
                val castHelper = tertiaryProvider.get() as CastSessionRepository
                val player: RemotePlayer?
                if (chromecastSession != null) {
                    // Written under the C2.b_2.c lock, so the write is serialised with other code
                    // that locks on that object.
                    synchronized(C2.b_2.c) {
                        C2.b_2.d = Int.MAX_VALUE
                    }
                    val type = PlayerType.CHROMECAST
                    player = RemotePlayer(chromecastSession, localUriProvider, castHelper, uiScheduler, logger, type)
                } else {
                    player = null
                }
                return player
            }
            2 -> return createAudioTrackPlayer()
            3 -> return createFireStickPlayer()
            4 -> {
                // In this variant primaryProvider supplies the UI-thread scheduler and
                // tertiaryProvider supplies the other scheduler.
                val bpmApi = secondaryProvider.get() as BpmApi
                val scheduler = tertiaryProvider.get() as Scheduler
                val uiThreadScheduler = primaryProvider.get() as Scheduler
                val bpmLogger = BpmLogger()
                // auxiliaryProvider is passed on as the factory itself, not the result of its
                // get(). BpmRepository resolves it itself.
                return BpmRepository(bpmApi, scheduler, uiThreadScheduler, auxiliaryProvider as LocalUriProviderFactory, bpmLogger)
            }
            5 -> {
                val context = (primaryProvider as ApplicationContextProvider).get() as Context
                val mediaLoader = (auxiliaryProvider as MediaServerFactory).get() as LocalMusicLoader
                val bpmRepository = secondaryProvider.get() as BpmRepository
                val background = tertiaryProvider.get() as Scheduler
                return LocalMusicRepository(context, mediaLoader, bpmRepository, background)
            }
            6 -> {
                val context = (primaryProvider as ApplicationContextProvider).get() as Context
                val dataSourceFactory = secondaryProvider.get() as DataSourceFactory
                val sessionState = (auxiliaryProvider as ExoUriProviderFactory).get() as UserSessionState
                val cacheDependencies = tertiaryProvider.get() as CacheDependencies
                return SoundEffectsRepository(context, dataSourceFactory, sessionState, cacheDependencies)
            }
            else -> {
                val context = (primaryProvider as ApplicationContextProvider).get() as Context
                val map = (auxiliaryProvider as ProviderMapFactory).get() as Map<*, *>
                val logUtils = secondaryProvider.get() as LogUtils
                val contextHolder = tertiaryProvider.get() as ContextHolder
                return AnalyticsTracker(context, map, logUtils, contextHolder)
            }
        }
    }

    /**
     * Fixes variant 6 (SoundEffectsRepository). auxiliaryProvider must return a UserSessionState.
     */
    constructor(contextProvider: ApplicationContextProvider,
                secondaryProvider: Provider<*>,
                auxiliaryProvider: ExoUriProviderFactory,
                tertiaryProvider: Provider<*>) {
        variant = 6
        primaryProvider = contextProvider
        this.secondaryProvider = secondaryProvider
        this.auxiliaryProvider = auxiliaryProvider
        this.tertiaryProvider = tertiaryProvider
    }

    /**
     * Fixes variant 0 (PlayerSessionController). secondaryProvider must return a PlayerTracker and
     * tertiaryProvider a CastSessionRepository.
     */
    constructor(audioSessionFactory: AudioSessionFactory,
                secondaryProvider: Provider<*>,
                tertiaryProvider: Provider<*>,
                auxiliaryProvider: MediaServerFactory) {
        variant = 0
        primaryProvider = audioSessionFactory
        this.secondaryProvider = secondaryProvider
        this.tertiaryProvider = tertiaryProvider
        this.auxiliaryProvider = auxiliaryProvider
    }

    /**
     * Fixes variant 4 (BpmRepository). The argument order differs from the field order: the first
     * argument supplies BpmApi and the third supplies the UI-thread scheduler.
     */
    constructor(secondaryProvider: Provider<*>,
                tertiaryProvider: Provider<*>,
                primaryProvider: Provider<*>,
                auxiliaryProvider: LocalUriProviderFactory) {
        variant = 4
        this.secondaryProvider = secondaryProvider
        this.tertiaryProvider = tertiaryProvider
        this.primaryProvider = primaryProvider
        this.auxiliaryProvider = auxiliaryProvider
    }

    /**
     * Fixes variant 2 (AudioTrackPlayer). Variants 1, 3, 5 and the fallback can only be reached
     * through the general constructor.
     */
    constructor(contextProvider: ApplicationContextProvider,
                tertiaryProvider: ExoUriProviderFactory,
                secondaryProvider: Provider<*>,
                auxiliaryProvider: SessionProviderFactory) {
        variant = 2
        primaryProvider = contextProvider
        this.tertiaryProvider = tertiaryProvider
        this.secondaryProvider = secondaryProvider
        this.auxiliaryProvider = auxiliaryProvider
    }
}
