/*
 * Builds WorkManager workers from injected dependency providers. createWorker looks up the
 * provider registered for the requested class name and gets a SyncDependencies from it. It then
 * constructs the worker that the dependencies' kind names, casting first, second and third to that
 * worker's constructor types. Returning null leaves creation to WorkManager's default handling.
 */
package app.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import api.error.Logger2
import app.notification.DownloadNotifierContract
import app.download.DownloadStorage
import app.download.SyncDependencies
import app.home.ApiServiceHolder
import stores.LocalStores
import app.fenmelio.FenmeLioRepository
import app.preferences.UserPreferences2 as UserPreferences
import stores.ApiStores
import dao.TokenDao
import qualarel.com.zumbacommons.download.MusicDownloadWorker
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService
import com.qualarel.zumba.services.ClearUserDataWorker
import javax.inject.Provider

internal class AppWorkerFactory(
    private val factories: Map<Class<out ListenableWorker>,
            @JvmSuppressWildcards Provider<SyncDependencies>>
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Matching is on Class.name, so the requested name must be the exact binary name; an
        // unregistered name returns null.
        val provider = factories.entries.firstOrNull { (clazz, _) ->
            clazz.name == workerClassName
        }?.value ?: return null
        // The Java Provider may hand back null, which also declines to create a worker.
        val dependencies = provider.get() ?: return null
        // The kind tells which worker the provided dependencies belong to
        return when (dependencies.kind) {
            // The kind, not workerClassName, decides which class is built, so each provider must
            // return the kind that matches its map key; any kind other than 0 or 1 builds
            // FenmeLioJobService.
            0 -> {
                MusicDownloadWorker(
                        appContext,
                        workerParameters,
                        dependencies.first as DownloadStorage,
                        dependencies.second as DownloadNotifierContract,
                        dependencies.third as Logger2
                )
            }
            1 -> {
                // The casts throw ClassCastException if first, second and third are not in this
                // order; here the context and parameters come last, unlike the download worker.
                ClearUserDataWorker(
                        dependencies.first as TokenDao,
                        dependencies.second as ApiStores,
                        dependencies.third as LocalStores,
                        appContext,
                        workerParameters)
            }
            else -> {
                FenmeLioJobService(
                        dependencies.first as FenmeLioRepository,
                        dependencies.second as ApiServiceHolder,
                        dependencies.third as UserPreferences,
                        appContext,
                        workerParameters
                )
            }
        }
    }
}
