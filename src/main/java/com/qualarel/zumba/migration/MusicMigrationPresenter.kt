/*
 * Runs the upload of a user's local music for migration. Pending ids are loaded from the DAO, and
 * loaded again on each retry; they are then combined with the storage-permission signal, looked up
 * in local music and sent as a migration request. An empty id list, or ids with no local music,
 * finish without a request. A success marks the current user as migrated, and errors from loading
 * or sending are merged into one stream, both delivered on the UI scheduler.
 */
package com.qualarel.zumba.migration

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.model.MusicMigrationRequest
import com.qualarel.zumba.dao.LocalMusicDao
import com.qualarel.zumba.dao.MusicMigrationDao
import com.qualarel.zumba.dao.toPlaylistLocalMusic
import com.qualarel.zumba.extensions.mapSuccess
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.toAny
import com.qualarel.zumba.extensions.waitFor
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.utils.isNullOrEmpty

import javax.inject.Inject

import rx.Observable
import rx.Scheduler
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

class MusicMigrationPresenter @Inject constructor(private val migrationDao: MusicMigrationDao,
                                                  private val localMusicDao: LocalMusicDao,
                                                  private val appPreferences: AppPreferences,
                                                  private val userPreferences: UserPreferences,
                                                  @UiScheduler uiScheduler: Scheduler) {

    /**
     * A BehaviorSubject keeps the last grant, so a permissionsGranted() call made before anything
     * subscribes is still seen.
     */
    private val storagePermissionsSubject = BehaviorSubject.create<Any>()
    private val retrySubject = PublishSubject.create<Any>()

    val migrationFinishedObservable: Observable<Any>
    val errorObservable: Observable<Throwable>

    init {
        // startWith runs the first load without a retry() call, and switchMap drops a load still
        // in flight when retry() fires. Only successes pass here; load errors reach
        // errorObservable another way.
        val musicIdsToMigrateObservable = retrySubject
                .startWith(Any())
                .switchMap { migrationDao.musicIdsToMigrateObservable.onlySuccess() }
                .replay(1)
                .refCount()

        val migrationResultObservable = (musicIdsToMigrateObservable
                .waitFor(storagePermissionsSubject)
                .flatMap { musicIdsToMigrate ->
                    if (musicIdsToMigrate.isEmpty()) {
                        Observable.just(ResponseOrError.fromData(Any()))
                    } else {
                        localMusicDao
                                .localMusicForIdsObservable(musicIdsToMigrate)
                                .flatMap { localMusicForIdsMap ->
                                    val localMusicToSync = localMusicForIdsMap.values.toList()
                                    // Ids that match no local music still count as a finished
                                    // migration.
                                    if (localMusicToSync.isNullOrEmpty()) {
                                        Observable.just(ResponseOrError.fromData(Any()))
                                    } else {
                                        // The server's success payload is replaced by Any, which
                                        // gives this branch the same type as the empty branches.
                                        migrationDao
                                                .sendMusicForMigrationObservable(MusicMigrationRequest(localMusicToSync.map { it.toPlaylistLocalMusic() }))
                                                .mapSuccess { Any() }
                                    }
                                }
                    }
                })
                .replay(1)
                .refCount()

        // migrationResultObservable is replayed and ref-counted, so this stream and
        // errorObservable share one upload rather than sending it twice.
        migrationFinishedObservable = migrationResultObservable
                .onlySuccess()
                .doOnNext {
                    // Recording the user makes MigrationManager return an empty list on a later
                    // check. The !! throws if no user id is stored.
                    appPreferences.setUserMigrated(userPreferences.userId!!)
                }
                .toAny()
                .observeOn(uiScheduler)

        // DAO load errors are read from the DAO's own stream because onlySuccess in the switchMap
        // filters them out of the pipeline above.
        errorObservable =
                Observable.merge(
                        migrationDao.musicIdsToMigrateObservable.onlyError(),
                        migrationResultObservable.onlyError()
                ).observeOn(uiScheduler)
    }

    fun retry() {
        retrySubject.onNext(Any())
    }

    fun permissionsGranted() {
        storagePermissionsSubject.onNext(Any())
    }
}
