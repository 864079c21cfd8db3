package app.playlist

import app.accessibility.MusicAccessibilityProvider
import app.analytics2.AnalyticsTracker
import app.cache.ResponsesCache
import app.cast.CastHelper
import app.cast.RepeatIssueDebugHelper
import com.qualarel.zumba.api.cache.DataSource
import app.download.DownloadStorage
import qualarel.com.zumbacommons.download.MusicFilesManager
import app.home.PlaylistInfoDao
import app.home.PlaylistSongsDao
import app.home.PlaylistSyncDao
import qualarel.com.zumbacommons.audio.utils.Logger
import qualarel.com.zumbacommons.audio.interfaces.MediaAdmin
import qualarel.com.zumbacommons.audio.players.PlayerOptions
import app.playback.PlaybackAvailability
import app.player2.AudioPlayer
import app.player2.PlayerControls
import app.player2.PlayersManager
import app.players.PlayersManagerProvider
import app.playlist4.PlaylistPreferences
import com.qualarel.zumba.preferences.Preferences
import com.qualarel.zumba.preferences.UserPreferences
import common.MainThreadSchedulers
import app.video.VideoController
import rx.schedulers.Schedulers

// PlaylistViewModelFactory's kinds 1 (AudioPlayer) and 2 (PlaylistRepository): the factory is built only by
// ActivityComponentInjector, with the kind 0 argument shape ("idProvider yields the PlaylistViewModel"), so these
// branches and their two constructors are reached by nothing. Moved verbatim (the kind 0 branch now stands as the when's else).
/*
                    1 -> {
                        // Kind 1 takes both of its schedulers directly from MainThreadSchedulers
                        // and Schedulers rather than from providers.
                        val uiScheduler = MainThreadSchedulers.mainThread()
                        val computationScheduler = Schedulers.computation()
                        dagger.internal.Preconditions.checkNotNullFromProvides(computationScheduler)
                        val networkStatusManager = first.get() as NetworkStatusManager
                        val playersManager = (eleventh as PlayersManagerProvider).get() as PlayersManager
                        val mediaAdmin = second.get() as MediaAdmin
                        val musicFilesManager = third.get() as MusicFilesManager
                        val musicAccessibility = (eighth as MusicAccessibilityProvider).get() as SongAvailabilityChecker
                        val audioController = fourth.get() as PlayerControls
                        val videoController = fifth.get() as VideoController
                        val logger = sixth.get() as Logger
                        val castHelper = seventh.get() as CastHelper
                        val playerOptions = ninth.get() as PlayerOptions
                        val repeatIssueDebugHelper = tenth.get() as RepeatIssueDebugHelper
                        // PlaybackAvailability is built here from three of the dependencies, and
                        // the same logger is also passed to AudioPlayer.
                        val playbackAvailability = PlaybackAvailability(networkStatusManager, musicAccessibility, logger)
                        AudioPlayer(uiScheduler, computationScheduler, playersManager, mediaAdmin, musicFilesManager, playbackAvailability, audioController, videoController, logger, castHelper, playerOptions, repeatIssueDebugHelper)
                    }
                    else -> {
                        // Kind 2. Any kind other than 0 and 1 also lands here.
                        val dataSource = first.get() as DataSource
                        // The IO scheduler is fixed here, while second supplies an extra scheduler
                        // from outside.
                        val ioScheduler = Schedulers.io()
                        dagger.internal.Preconditions.checkNotNullFromProvides(ioScheduler)
                        val uiScheduler = MainThreadSchedulers.mainThread()
                        val scheduler = second.get() as Scheduler
                        val responsesCache = third.get() as ResponsesCache
                        val playlistSongsDao = fourth.get() as PlaylistSongsDao
                        val playlistInfoDao = fifth.get() as PlaylistInfoDao
                        val userPreferences = sixth.get() as UserPreferences
                        val preferences = seventh.get() as Preferences
                        val downloadStorage = ninth.get() as DownloadStorage
                        val analyticsTracker = tenth.get() as AnalyticsTracker
                        val playlistPreferences = (eighth as ProviderFactory).get() as PlaylistPreferences
                        val playlistSyncDao = eleventh.get() as PlaylistSyncDao
                        PlaylistRepository(dataSource, ioScheduler, uiScheduler, scheduler, responsesCache, playlistSongsDao, playlistInfoDao, userPreferences, preferences, downloadStorage, analyticsTracker, playlistPreferences, playlistSyncDao)
                    }

            /**
             * Kind 2 constructor. Only the position of the ProviderFactory parameter separates
             * this overload from the kind 0 one; moving it back would give both the same
             * signature.
             */
            constructor(first: Provider<*>, second: Provider<*>, third: Provider<*>, fourth: Provider<*>, fifth: Provider<*>, sixth: Provider<*>, seventh: Provider<*>, ninth: Provider<*>, tenth: Provider<*>, eighth: ProviderFactory, eleventh: Provider<*>) {
                kind = 2
                this.first = first
                this.second = second
                this.third = third
                this.fourth = fourth
                this.fifth = fifth
                this.sixth = sixth
                this.seventh = seventh
                this.ninth = ninth
                this.tenth = tenth
                this.eighth = eighth
                this.eleventh = eleventh
            }

            /**
             * Kind 1 constructor. eleventh and eighth are typed as the provider classes that get()
             * casts them to.
             */
            constructor(first: Provider<*>, eleventh: PlayersManagerProvider, second: Provider<*>, third: Provider<*>, eighth: MusicAccessibilityProvider, fourth: Provider<*>, fifth: Provider<*>, sixth: Provider<*>, seventh: Provider<*>, ninth: Provider<*>, tenth: Provider<*>) {
                kind = 1
                this.first = first
                this.eleventh = eleventh
                this.second = second
                this.third = third
                this.eighth = eighth
                this.fourth = fourth
                this.fifth = fifth
                this.sixth = sixth
                this.seventh = seventh
                this.ninth = ninth
                this.tenth = tenth
            }
*/
