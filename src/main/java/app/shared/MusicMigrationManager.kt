package app.shared

import app.home.MusicMigrationIds
import app.preferences.AppPreferences
import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.preferences.UserPreferences
import interop.toV3Observable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

/**
 * The ids of this user's music that still has to be migrated, and the failures of that request.
 */
class MusicMigrationManager(
    @JvmField val migrationIds: MusicMigrationIds,
    @JvmField val appPreferences: AppPreferences,
    @JvmField val userPreferences: UserPreferences,
    networkScheduler: Scheduler,
    uiScheduler: Scheduler,
) {
    /**
     * One request for the first signed-in user, shared through replay(1) by the success and
     * error streams below.
     */
    private val musicForMigrationOrError: Observable<ResponseOrError<List<String>>> =
        userPreferences.userIdObservable.toV3Observable()
            .take(1)
            .switchMap {
                @Suppress("UNCHECKED_CAST")
                (migrationIds.migrationIds as Observable<ResponseOrError<List<String>>>)
            }
            .subscribeOn(networkScheduler)
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()

    val musicForMigration: Observable<List<String>> = musicForMigrationOrError
        .filter { it.isData && it.data() != null }
        .map { it.data() }

    val musicToMigrateErrors: Observable<Throwable> = musicForMigrationOrError
        .filter { it.isError }
        .map { it.error() }
}
