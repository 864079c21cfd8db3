/*
 * Builds one app-wide dependency per instance, picked by caseIndex, each from the Context that
 * contextProvider returns when get is called. Most cases wrap that Context in a service class.
 * Others return something the Context already holds, such as its cache directory, content resolver
 * or resources. Two cases open Room databases. Nothing is cached in this class, so every call to
 * get repeats the work for its case, and any caseIndex outside 0 to 20, negatives included, falls
 * to the last branch.
 */
package app.factory

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import api.VideoRepository
import api.client.ApiClientProvider
import app.common.StringProvider
import androidx.room.Room as DatabaseFactory
import app.download.DownloadStorage
import app.feed.ContextHolder
import com.qualarel.zumba.utils.ImageHelper
import app.feed.PackageInfoReader
import androidx.work.WorkManager
import app.interceptor.TlsUpdateInterceptor
import app.playlist.ExtraProvider
import app.preferences.AppPreferences
import app.preferences.UserPreferences2
import dagger.internal.Preconditions
import app.tracking.MixpanelTracker
import util.StringUtils
import com.qualarel.zumba.R
import com.qualarel.zumba.database.FenmeLioDb
import com.meldetor.appcompose.database.AppDatabase
import com.meldetor.shared.AppConstants
import app.inject.Provider2
import ixnenix.LookBackVideosManager
import java.io.File

class CoreServiceProvider(
    private val contextProvider: Provider2,
    private val caseIndex: Int
) : Provider2 {
    override fun get(): Any {
        // The cast throws ClassCastException before any case runs if contextProvider yields
        // anything but a Context.
        val serviceContext = contextProvider.get() as Context
        return when (caseIndex) {
            0 -> {
                val filesDir = serviceContext.getFilesDir()
                // File only names the path inside the app's internal files directory and creates
                // nothing on disk by itself.
                val createDir = File(filesDir, "zm")
                DownloadStorage(createDir)
            }
            // PlaylistDownloaderProvider casts this provider's result to DownloadNotifierContract,
            // so the instance it receives has to be built with caseIndex 1.
            1 -> DownloadNotifier(serviceContext)
            2 -> PackageInfoReader(serviceContext)
            3 -> ImageHelper(serviceContext)
            4 -> ContextHolder(serviceContext)
            // The cast throws ClassCastException if the constant's value is not a String.
            5 -> VideoRepository(serviceContext, AppConstants.appleClientIdKey.value as String)
            6 -> {
                val cacheDir = serviceContext.getCacheDir()
                // checkNotNullFromProvides throws instead of letting a null escape from the
                // provider; the same guard recurs in cases 7, 8, 10 and 17.
                Preconditions.checkNotNullFromProvides(cacheDir)
                cacheDir
            }
            7 -> {
                val contentResolver = serviceContext.getContentResolver()
                Preconditions.checkNotNullFromProvides(contentResolver)
                contentResolver
            }
            8 -> {
                val resources = serviceContext.getResources()
                Preconditions.checkNotNullFromProvides(resources)
                resources
            }
            9 -> AppPreferences(serviceContext)
            10 -> {
                val contextManager = WorkManager.getInstance(serviceContext)
                Preconditions.checkNotNullFromProvides(contextManager)
                contextManager
            }
            11 -> UserPreferences2(serviceContext)
            12 -> serviceContext
            13 -> app.exoplayer.ExoPlayers.newPlayer(serviceContext)
            14 -> StringProvider(serviceContext.getString(R.string.url_block_list))
            15 -> {
                val builder = DatabaseFactory.databaseBuilder(serviceContext, AppDatabase::class.java, "app_database")
                // No destructive fallback is set for this database, so without this migration Room
                // would fail when opening a version 1 file with version 2 code.
                builder.addMigrations(AppDatabase.MIGRATION_1_2)
                builder.build() as AppDatabase
            }
            16 -> {
                val builder = DatabaseFactory.databaseBuilder(serviceContext, FenmeLioDb::class.java, "media-plays")
                // Any version change without a migration, upgrade or downgrade, drops and
                // recreates the "media-plays" tables, so their data does not survive schema
                // changes.
                builder.fallbackToDestructiveMigration()
                builder.fallbackToDestructiveMigrationOnDowngrade()
                builder.build() as FenmeLioDb
            }
            17 -> {
                var getPackageInfo: PackageInfo
                try {
                    getPackageInfo = serviceContext.getPackageManager().getPackageInfo(
                        serviceContext.getPackageName(),
                        0
                    )
                } catch (e10: PackageManager.NameNotFoundException) {
                    // The app looks up its own package name, so this failure is not expected; it
                    // is rethrown unchecked with the cause kept.
                    throw RuntimeException("Could not find package name.", e10)
                }

                // versionCode is the integer build number, so build 57 gives the prefix
                // "zinnow/57".
                val prefixVersion = "zinnow/" + getPackageInfo.versionCode
                val manufacturer = Build.MANUFACTURER
                val version = Build.VERSION.RELEASE
                // User agent: "zinnow/<versionCode> (Android; <manufacturer> <model>; android <release>)"
                val userAgent = "$prefixVersion (Android; ${StringUtils.joinDeviceName(manufacturer, Build.MODEL)}; android $version)"
                Preconditions.checkNotNullFromProvides(userAgent)
                userAgent
            }
            18 -> ApiClientProvider(serviceContext)
            19 -> LookBackVideosManager(serviceContext)
            20 -> MixpanelTracker(serviceContext)
            else -> TlsUpdateInterceptor(serviceContext)
        }
    }
}
