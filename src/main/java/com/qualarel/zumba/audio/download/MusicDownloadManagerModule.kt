/*
 * Dagger bindings for music downloads: a single configured Fetch is wrapped in RxFetch and passed
 * to MusicDownloadManager along with storage settings, error handling, migration and notification
 * helpers. App classes serve directly as download interfaces, so AppPreferences, PlaylistsDao and
 * MusicUriDaos act as PlaylistPreferences, PlaylistApiFetcher and SongsUrlFetcher. Only Fetch, the
 * storage settings and the manager are scoped @Singleton; the other providers are unscoped.
 */
package com.qualarel.zumba.audio.download

import android.content.Context
import qualarel.com.zumbacommons.audio.utils.Logger
import qualarel.com.zumbacommons.download.DownloadError
import qualarel.com.zumbacommons.download.MusicDownloadManager
import qualarel.com.zumbacommons.download.helpers.RxFetch
import qualarel.com.zumbacommons.download.interfaces.DownloadErrorHandler
import qualarel.com.zumbacommons.download.interfaces.DownloadNotificationManager
import qualarel.com.zumbacommons.download.interfaces.MusicDownloadMigrator
import qualarel.com.zumbacommons.download.interfaces.MusicStorageSettings
import qualarel.com.zumbacommons.download.interfaces.PermissionChecker
import qualarel.com.zumbacommons.download.interfaces.PlaylistApiFetcher
import qualarel.com.zumbacommons.download.interfaces.PlaylistPreferences
import qualarel.com.zumbacommons.download.interfaces.SongsUrlFetcher
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.R
import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.dao.MusicUriDaos
import com.qualarel.zumba.dao.PlaylistsDao
import com.qualarel.zumba.extensions.logThrowableAndCrashlytics
import com.qualarel.zumba.extensions.showShortToast
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.utils.BuildConfigUtils
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.Request
import dagger.Provides
import javax.inject.Singleton
import rx.Scheduler

@dagger.Module
class MusicDownloadManagerModule {

    @Provides
    @Singleton
    fun downloadManager(
            @Dagger.ForApplication context: Context,
            storageSettings: MusicStorageSettings,
            playlistPreferences: PlaylistPreferences,
            playlistApiFetcher: PlaylistsDao,
            rxFetch: RxFetch,
            songsUrlFetcher: SongsUrlFetcher,
            permissionChecker: PermissionChecker,
            logger: Logger,
            errorHandler: DownloadErrorHandler,
            @NetworkScheduler networkScheduler: Scheduler,
            @UiScheduler uiScheduler: Scheduler,
            migrator: MusicDownloadMigrator,
            notificationManager: MusicDownloadNotificationManager
    ): MusicDownloadManager {

        MusicDownloadManager.init(
                context,
                storageSettings,
                playlistPreferences,
                playlistApiFetcher,
                songsUrlFetcher,
                rxFetch, permissionChecker, logger, errorHandler,
                networkScheduler, uiScheduler, migrator, notificationManager
        )

        return MusicDownloadManager.getInstance()
    }

    @Provides
    @Singleton
    fun downloadSettings(@Dagger.ForApplication context: Context): MusicStorageSettings {
        // Downloads go to a folder named zm; the external directory is null when
        // getExternalFilesDir returns null, and the internal files path is also supplied even
        // though shouldDownloadToInternalStorage is false.
        return MusicStorageSettings(
                musicFolderName = "zm",
                externalStorageDirectory = context.getExternalFilesDir(null)?.absolutePath,
                internalStorageDirectory = context.filesDir.absolutePath,
                shouldDownloadToInternalStorage = false
        )
    }

    @Provides
    fun playlistPreferences(preferences: AppPreferences): PlaylistPreferences = preferences

    @Provides
    fun playlistApiFetcher(playlistsDao: PlaylistsDao): PlaylistApiFetcher = playlistsDao

    @Provides
    @Singleton
    fun fetch(@Dagger.ForApplication context: Context): com.tonyodev.fetch2.Fetch {
        // Fetch runs at most five downloads at once, reports progress every 500 ms, logs only in
        // debuggable builds, and retries downloads when the network comes back.
        val fetchConfiguration = FetchConfiguration.Builder(context)
                .setDownloadConcurrentLimit(5)
                .setProgressReportingInterval(500)
                .enableLogging(BuildConfigUtils.isDebuggable())
                .enableRetryOnNetworkGain(true)
                .build()

       return Fetch.Impl.getInstance(fetchConfiguration)
    }

    /**
     * Each injection gets a new RxFetch, but every one wraps the single Fetch instance provided
     * above.
     */
    @Provides
    fun rxFetch(
            fetch: Fetch): RxFetch {
       return RxFetch(fetch)
    }

    @Provides
    fun songsUrlFetcher(musicUriDaos: MusicUriDaos): SongsUrlFetcher = musicUriDaos

    @Provides
    fun permissionChecker(): PermissionChecker {
        // Reports the storage permission as granted without asking the system.
        return object : PermissionChecker {
            override fun hasExternalStoragePermission(): Boolean {
                return true
            }
        }
    }

    @Provides
    fun errorHandler(@Dagger.ForApplication context: Context): DownloadErrorHandler {
        return object : DownloadErrorHandler {
            override fun handleError(throwable: Throwable) {
                // Starts from the generic download message and narrows it. A missing disk gets its
                // own message, and Fetch timeouts, unknown hosts and no network share the
                // connection message. Lack of storage space has its own message, and any other
                // error keeps the generic text.
                var stringId = R.string.error_downloading
                var request: Request? = null
                if (throwable is DownloadError.NoDiskMountedError) {
                    stringId = R.string.error_no_disk_mounted
                } else if (throwable is DownloadError.FetchError) {
                    // Only FetchError carries a request, so for any other throwable the id, url
                    // and path in the log below print as null.
                    request = throwable.request
                    when (throwable.error) {
                        Error.CONNECTION_TIMED_OUT,
                        Error.UNKNOWN_HOST,
                        Error.NO_NETWORK_CONNECTION -> stringId = R.string.error_no_connection
                        Error.NO_STORAGE_SPACE -> stringId = R.string.error_no_space_to_download
                        else -> Unit
                    }
                }

                logThrowableAndCrashlytics("DownloadManager",
                        "There was an issue while downloading a song with request id: ${request?.id}, url: ${request?.url}, path: ${request?.file}",
                        throwable)

                // Every error is logged first and then shown as a short toast, whatever its type.
                context.showShortToast(stringId)
            }
        }
    }

    @Provides
    fun migrator(appPreferences: AppPreferences): MusicDownloadMigrator {
        return object : MusicDownloadMigrator {
            override fun migrate(downloadManager: MusicDownloadManager) {
                removedEncryptionMigration(downloadManager)
            }

            fun removedEncryptionMigration(downloadManager: MusicDownloadManager) {
                // The flag is set only after removeAllDownloadedMusic reports success, so a failed
                // removal is tried again on the next migrate call; once the flag is set, later
                // calls do nothing.
                if (!appPreferences.hasEncryptionOffMigrated) {
                    val removedSuccessfully = downloadManager.musicFilesManager.removeAllDownloadedMusic()
                    if (removedSuccessfully) appPreferences.hasEncryptionOffMigrated = true
                }
            }
        }
    }

    /**
     * The same injected MusicDownloadNotificationManager is exposed under the
     * DownloadNotificationManager interface.
     */
    @Provides
    fun notificationManager(notificationManager: MusicDownloadNotificationManager): DownloadNotificationManager = notificationManager

}
