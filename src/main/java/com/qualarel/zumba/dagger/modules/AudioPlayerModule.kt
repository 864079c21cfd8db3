/*
 * Wires the audio playback graph for Dagger. A singleton AudioPlayer is built from a
 * PlayersManager, the media admin, a files manager and a shared singleton Logger, and the
 * AudioController handed out elsewhere is the one that player exposes. PlayersManager gets a
 * Provider of MyExoPlayer rather than an instance; because myExoPlayer is unscoped, each get()
 * builds a new player. It also gets an optional cast player, which is null when CastHelper cannot
 * create one. Several interface bindings simply return the concrete object they receive.
 */
package com.qualarel.zumba.dagger.modules

import android.content.Context
import qualarel.com.zumbacommons.audio.AudioController
import qualarel.com.zumbacommons.audio.AudioPlayer
import qualarel.com.zumbacommons.audio.PlayersManager
import qualarel.com.zumbacommons.audio.interfaces.FilesManager
import qualarel.com.zumbacommons.audio.interfaces.MediaAdmin
import qualarel.com.zumbacommons.audio.interfaces.MediaSourceCreator
import qualarel.com.zumbacommons.audio.interfaces.MusicAccessibility
import qualarel.com.zumbacommons.audio.interfaces.SoundEffectUriProvider
import qualarel.com.zumbacommons.audio.players.cast.MyCastPlayer
import qualarel.com.zumbacommons.audio.players.cast.customcast.CustomCastPlayer
import qualarel.com.zumbacommons.audio.players.exo.MyExoPlayer
import qualarel.com.zumbacommons.audio.utils.Logger
import qualarel.com.zumbacommons.audio.utils.PlayerUtils
import qualarel.com.zumbacommons.audio.utils.Shuffler
import qualarel.com.zumbacommons.cast.CastHelper
import qualarel.com.zumbacommons.download.MusicDownloadManager
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.audio.EffectsUriProvider
import com.qualarel.zumba.audio.MusicAccessibilityChecker
import com.qualarel.zumba.audio.exoplayer.DefaultMediaSourceCreator
import com.qualarel.zumba.audio.players.exo.ExoUriProvider
import com.qualarel.zumba.dagger.ComputationScheduler
import com.qualarel.zumba.dao.MusicUriDaos
import com.qualarel.zumba.dao.SoundEffectsDao
import com.qualarel.zumba.exoplayer.ExoPlayerHelper
import com.qualarel.zumba.extensions.logThrowableAndCrashlytics
import com.qualarel.zumba.utils.BuildConfigUtils
import com.qualarel.zumba.utils.LogHelper
import com.qualarel.zumba.utils.NetworkStatusManager
import com.google.android.exoplayer2.util.Log
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton
import rx.Scheduler

@Module
class AudioPlayerModule {

    /**
     * Scoped as a singleton, so the whole app shares one AudioPlayer. It constructs its own
     * Shuffler, PlayerUtils and AudioController instead of injecting them, so the PlayerUtils from
     * utils() is a separate object from the one inside the player.
     */
    @Provides
    @Singleton
    fun audioPlayer(
            @Dagger.ForApplication context: Context,
            @UiScheduler uiScheduler: Scheduler,
            @ComputationScheduler computationScheduler: Scheduler,
            networkStatusManager: NetworkStatusManager,
            playersManager: PlayersManager,
            mediaAdmin: MediaAdmin,
            musicFilesManager: FilesManager,
            musicAccessibility: MusicAccessibility,
            logger: Logger): AudioPlayer {
        return AudioPlayer(
                context,
                uiScheduler,
                computationScheduler,
                playersManager,
                mediaAdmin,
                musicFilesManager,
                Shuffler(),
                PlayerUtils(networkStatusManager, musicAccessibility, logger),
                AudioController(),
                logger
        )
    }

    /**
     * Unscoped, so each request for a PlayersManager builds a new one; the singleton AudioPlayer
     * keeps the one it received at construction. castPlayer may be null here.
     */
    @Provides
    fun playersManager(@Dagger.ForApplication context: Context, myExoPlayerProvider: Provider<MyExoPlayer>, castPlayer: MyCastPlayer?, effectsProviderSound: SoundEffectUriProvider, logger: Logger): PlayersManager {
        return PlayersManager(context, myExoPlayerProvider, castPlayer, effectsProviderSound, logger)
    }

    @Provides
    fun myExoPlayer(
            @Dagger.ForApplication context: Context,
            exoUriProvider: ExoUriProvider,
            defaultMediaSourceCreator: DefaultMediaSourceCreator,
            logger: Logger,
            @UiScheduler scheduler: Scheduler): MyExoPlayer {
        // Both branches construct the player the same way; only ExoPlayer's process-wide log level
        // differs: INFO for debug or staging builds, OFF otherwise. Each call sets it again.
        return if (BuildConfigUtils.isDebugOrStaging()) {
            Log.setLogLevel(Log.LOG_LEVEL_INFO)
            MyExoPlayer(context, ExoPlayerHelper.simpleInstance(context), exoUriProvider, defaultMediaSourceCreator, scheduler, logger)
        } else {
            Log.setLogLevel(Log.LOG_LEVEL_OFF)
            MyExoPlayer(context, ExoPlayerHelper.simpleInstance(context), exoUriProvider, defaultMediaSourceCreator, scheduler, logger)
        }
    }

    /**
     * A standalone PlayerUtils for other injection sites, distinct from the instance audioPlayer()
     * builds.
     */
    @Provides
    fun utils(networkStatus: NetworkStatusManager, musicAccessibility: MusicAccessibility, logger: Logger) = PlayerUtils(networkStatus, musicAccessibility, logger)

    /**
     * Passes the absence of a CustomCastPlayer through as null, so PlayersManager then receives no
     * cast player.
     */
    @Provides
    fun myCastPlayer(
            castPlayer: CustomCastPlayer?,
            exoUriProvider: ExoUriProvider,
            @UiScheduler uiScheduler: Scheduler,
            @Dagger.ForApplication context: Context): MyCastPlayer? =
            if (castPlayer != null) {
                MyCastPlayer(castPlayer, exoUriProvider, context, uiScheduler)
            } else {
                null
            }

    /**
     * Unscoped and nullable: each request asks a new CastHelper to create a cast player, and the
     * result may be null.
     */
    @Provides
    fun castPlayer(@Dagger.ForApplication context: Context): CustomCastPlayer? = CastHelper(context).createCastPlayer()

    @Provides
    fun exoUriProvider(musicUriDaos: MusicUriDaos,
                       musicDownloadManager: MusicDownloadManager) = ExoUriProvider(musicUriDaos, musicDownloadManager)

    /**
     * One Logger adapter is shared by the audio classes and routes their calls to the app's
     * logging helpers.
     */
    @Provides
    @Singleton
    fun playerLogger(): Logger = object : Logger {
        override fun logError(tag: String, message: String?, throwable: Throwable?) {
            // Errors go through the LogHelper member.
            LogHelper.logThrowableAndCrashlytics(tag, message, throwable)
        }

        override fun log(tag: String, message: String?) {
            // A null message is passed on as an empty string.
            LogHelper.logIfDebug(tag, message.orEmpty())
        }

        override fun logErrorAndReport(tag: String, message: String?, throwable: Throwable?) {
            // Calls the top-level logThrowableAndCrashlytics imported from the extensions package,
            // not the LogHelper member used by logError.
            logThrowableAndCrashlytics(tag, message, throwable)
        }
    }

    /**
     * Exposes the injected MusicDownloadManager itself as the FilesManager.
     */
    @Provides
    @Singleton
    fun musicFilesManager(musicDownloadManager: MusicDownloadManager): FilesManager {
        return musicDownloadManager
    }

    @Provides
    fun provideMediaSourceCreator(): MediaSourceCreator {
        // Fully qualified because the app's class has the same simple name as the imported
        // MediaSourceCreator interface.
        return com.qualarel.zumba.exoplayer.MediaSourceCreator()
    }

    /**
     * Returns the controller exposed by the singleton AudioPlayer, so injection sites do not get a
     * new AudioController.
     */
    @Provides
    fun controller(audioPlayer: AudioPlayer): AudioController = audioPlayer.controller

    @Provides
    fun effectsUrlProvider(soundEffectsDao: SoundEffectsDao): SoundEffectUriProvider = EffectsUriProvider(soundEffectsDao)

    /**
     * Binds the interface to the injected checker itself.
     */
    @Provides
    fun musicAccessibility(musicAccessibilityChecker: MusicAccessibilityChecker): MusicAccessibility = musicAccessibilityChecker

}
