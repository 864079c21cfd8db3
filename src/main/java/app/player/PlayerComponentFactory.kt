/*
 * Builds one of eight objects, chosen by the variant fixed at construction: a player session
 * controller, a Chromecast or Fire Stick remote player, a local audio-track player, the BPM,
 * local-music or sound-effects repository, or an analytics tracker. The same four provider slots
 * hold different types for each variant, and each branch casts what they return. A wrong type
 * throws ClassCastException when get is called, not at construction. No result is cached, so each
 * get call asks the providers again and returns a new object.
 */
package app.player

import android.content.Context
import app.audio.playback.AudioTrackPlayer
import app.audio.session.AudioSession
import app.bpm.BpmLogger
import app.cache.ResponsesCache
import app.cache.CacheDependencies
import app.feed.ContextHolder
import app.home.BpmRepository
import app.home.LocalMusicLoader
import app.home.LocalMusicRepository
import app.home.SoundEffectsRepository
import app.home.UserSessionState
import app.player5.PlayerTracker
import androidx.media3.common.util.Log
import cast.session.CastSessionRepository
import com.meldetor.player.audio.model.PlayerType
import common.LogUtils
import common.MainThreadSchedulers
import app.api.ContentApiService
import api.error.Logger2 as Logger
import app.main.ModuleProviderFactory as LocalUriProviderFactory
import androidx.media3.cast.CastPlayer as ChromecastSession
import androidx.media3.cast.CastPlayer as FireStickSession
import app.cast2.CastPlayer as RemotePlayer
import app.core4.DataFlow as DefaultMediaSourceCreator
import app.analytics2.AnalyticsTracker
import player.source.AudioTrackSource as ExoUriProvider
import player.source.ExoSourceFactory as LocalUriProvider
import dagger.internal.Factory
import dagger.internal.Provider
import app.player.LocalMediaServer as MediaServer
import app.player.SoundEffectsDaoHolder as SoundEffectsProvider
import app.tracking.TrackerType
import tracker.TrackerSink
import io.reactivex.rxjava3.core.Scheduler

class PlayerComponentFactory : Factory<Any?> {
    /**
     * Picks the branch in get. Values 0 to 6 each have their own case; any other value, negatives
     * included, builds the analytics tracker.
     */
    val variant: Int
    val primaryProvider: Provider<*>
    val tertiaryProvider: Provider<*>
    val secondaryProvider: Provider<*>
    /**
     * Typed as Factory, unlike the other slots, because variant 4 passes this object itself rather
     * than a value taken from it.
     */
    val auxiliaryProvider: Factory<*>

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
     * Resolves all four providers, mutes the shared media3 log, and then wraps a new ExoPlayer
     * from ExoPlayers.newPlayer. Two calls give two players that share nothing.
     */
    private fun createAudioTrackPlayer(): Any {
        val context = primaryProvider.get() as Context
        val exoUriProvider = tertiaryProvider.get() as ExoUriProvider
        // Built directly on each call, not taken from a provider.
        val defaultMediaSourceCreator = DefaultMediaSourceCreator(5)
        val logger = secondaryProvider.get() as Logger
        val scheduler = MainThreadSchedulers.mainThreadScheduler()
        val effectsProviderSound = auxiliaryProvider.get() as SoundEffectsProvider
        // set the library-wide level to Int.MAX_VALUE under its lock
        Log.setLogLevel(Log.LOG_LEVEL_OFF)
        return AudioTrackPlayer(context,
                app.exoplayer.ExoPlayers.newPlayer(context),
                exoUriProvider,
                defaultMediaSourceCreator,
                scheduler,
                logger,
                effectsProviderSound)
    }

    private fun createFireStickPlayer(): Any? {
        // The provider may return null. The other three providers below are still resolved before
        // the null check.
        val fireStickSession = primaryProvider.get() as FireStickSession?
        val localUriProvider = auxiliaryProvider.get() as LocalUriProvider
        val uiScheduler = MainThreadSchedulers.mainThreadScheduler()
        val logger = secondaryProvider.get() as Logger
        val castHelper = tertiaryProvider.get() as CastSessionRepository
        // Without a session there is nothing to cast to, so the caller gets null instead of a
        // player.
        if (fireStickSession != null) {
            Log.setLogLevel(Log.LOG_LEVEL_OFF)
            // FireStickSession and ChromecastSession are aliases of the same CastPlayer class.
            // Only this PlayerType tells the two remote players apart.
            val type = PlayerType.FIRE_STICK
            return RemotePlayer(fireStickSession, localUriProvider, castHelper, uiScheduler, logger, type)
        }
        return null
    }

    // builds the dependency selected by variant
    override fun get(): Any? {
        when (variant) {
            0 -> {
                val audioSessionManager = primaryProvider.get() as AudioSession
                val playerAnalytics = secondaryProvider.get() as PlayerTracker
                val uiScheduler = MainThreadSchedulers.mainThreadScheduler()
                val castHelper = tertiaryProvider.get() as CastSessionRepository
                val mediaServer = auxiliaryProvider.get() as MediaServer
                return PlayerSessionController(audioSessionManager, playerAnalytics, uiScheduler, castHelper, mediaServer)
            }
            1 -> {
                // Mirrors createFireStickPlayer, except that it is written inline and tags the
                // player as CHROMECAST. It also yields null when the session is absent.
                val chromecastSession = primaryProvider.get() as ChromecastSession?
                val localUriProvider = auxiliaryProvider.get() as LocalUriProvider
                val uiScheduler = MainThreadSchedulers.mainThreadScheduler()
                val logger = secondaryProvider.get() as Logger
                val castHelper = tertiaryProvider.get() as CastSessionRepository
                val player: RemotePlayer?
                if (chromecastSession != null) {
                    // The cast framework's log level is set under that class's own lock.
                    Log.setLogLevel(Log.LOG_LEVEL_OFF)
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
                // Both schedulers come from providers here, unlike the other branches, which call
                // MainThreadSchedulers directly.
                val bpmApi = secondaryProvider.get() as ResponsesCache
                val scheduler = tertiaryProvider.get() as Scheduler
                // The primary slot is the UI scheduler, but it is passed third, after the tertiary
                // one. Swapping the slots would swap the threads.
                val uiThreadScheduler = primaryProvider.get() as Scheduler
                val bpmLogger = BpmLogger
                // The auxiliary provider object itself is cast and handed over, not its get()
                // value. The cast fails if that provider is not a LocalUriProviderFactory.
                return BpmRepository(bpmApi, scheduler, uiThreadScheduler, auxiliaryProvider as LocalUriProviderFactory, bpmLogger)
            }
            5 -> {
                val context = primaryProvider.get() as Context
                val mediaLoader = auxiliaryProvider.get() as LocalMusicLoader
                // Expects a BpmRepository like the one variant 4 builds. The local-music
                // repository depends on it.
                val bpmRepository = secondaryProvider.get() as BpmRepository
                val background = tertiaryProvider.get() as Scheduler
                return LocalMusicRepository(context, mediaLoader, bpmRepository, background)
            }
            6 -> {
                val context = primaryProvider.get() as Context
                val dataSourceFactory = secondaryProvider.get() as ContentApiService
                val sessionState = auxiliaryProvider.get() as UserSessionState
                val cacheDependencies = tertiaryProvider.get() as CacheDependencies
                return SoundEffectsRepository(context, dataSourceFactory, sessionState, cacheDependencies)
            }
            else -> {
                val context = primaryProvider.get() as Context
                // Generic types are erased, so this cast only checks that the value is a Map.
                // Wrong key or value types surface later, when the tracker reads an entry.
                val map = auxiliaryProvider.get() as Map<TrackerType, TrackerSink>
                val logUtils = secondaryProvider.get() as LogUtils
                val contextHolder = tertiaryProvider.get() as ContextHolder
                return AnalyticsTracker(context, map, logUtils, contextHolder)
            }
        }
    }
}
