/*
 * Assembles a PlaylistSyncManager from nine injected providers, calling each provider once per
 * call to get. The notifier comes from a CoreServiceProvider and is cast to
 * DownloadNotifierContract, so that provider must be built with caseIndex 1.
 */
package app.factory

import android.content.Context
import api.error.Logger2
import app.download.DownloadStorage
import app.download.PlaylistSyncManager
import app.home.MusicRepository
import app.home.PlaylistRepository
import app.notification.DownloadNotifierContract
import app.playlist.ExtraProvider
import app.preferences.AppPreferences as Preferences
import io.reactivex.rxjava3.core.Scheduler
import dagger.internal.Provider as DependencyProvider
import app.inject.Provider2

class PlaylistDownloaderProvider(
    private val contextProvider: ExtraProvider,
    private val playlistPreferencesProvider: DependencyProvider<*>,
    private val playlistApiFetcherProvider: DependencyProvider<*>,
    private val songsUrlFetcherProvider: DependencyProvider<*>,
    private val loggerProvider: DependencyProvider<*>,
    private val networkSchedulerProvider: DependencyProvider<*>,
    private val uiSchedulerProvider: DependencyProvider<*>,
    private val musicFilesManagerProvider: DependencyProvider<*>,
    private val notificationManagerProvider: CoreServiceProvider
) : Provider2 {
    override fun get(): Any {
        // Each cast throws ClassCastException if a provider is wired to the wrong type. The casts
        // run in field order, so the first mismatch stops the rest.
        val context = this.contextProvider.get() as Context
        val playlistPreferences = this.playlistPreferencesProvider.get() as Preferences
        val playlistApiFetcher = this.playlistApiFetcherProvider.get() as PlaylistRepository
        val songsUrlFetcher = this.songsUrlFetcherProvider.get() as MusicRepository
        val logger = this.loggerProvider.get() as Logger2
        val networkScheduler = this.networkSchedulerProvider.get() as Scheduler
        val uiScheduler = this.uiSchedulerProvider.get() as Scheduler
        val musicFilesManager = this.musicFilesManagerProvider.get() as DownloadStorage
        val notificationManager = this.notificationManagerProvider.get() as DownloadNotifierContract
        // The arguments are positional and follow PlaylistSyncManager's parameters, not the field
        // order: storage and notifier come second and third, and the logger comes last.
        return PlaylistSyncManager(
            context,
            musicFilesManager,
            notificationManager,
            playlistPreferences,
            playlistApiFetcher,
            songsUrlFetcher,
            networkScheduler,
            uiScheduler,
            logger
        )
    }
}
