/*
 * Works out which music ids the current user still has to migrate, and exposes the result as
 * separate success and error streams. It first checks, on the network scheduler, whether the saved
 * set of migrated users contains the first user id emitted. A migrated user gets an empty list,
 * and any other user gets the DAO's pending ids. Both public streams come from one shared,
 * replayed pipeline that is delivered on the UI scheduler.
 */
package com.qualarel.zumba.migration

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.dao.MusicMigrationDao
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.preferences.UserPreferences

import javax.inject.Inject

import rx.Observable
import rx.Scheduler
import rx.functions.Func1

class MigrationManager @Inject constructor(migrationDao: MusicMigrationDao,
                                           private val appPreferences: AppPreferences,
                                           userPreferences: UserPreferences,
                                           @NetworkScheduler networkScheduler: Scheduler,
                                           @UiScheduler uiScheduler: Scheduler) {

    val musicForMigrationObservable: Observable<List<String>>

    private val musicForMigrationOrErrorObservable: Observable<ResponseOrError<List<String>>>

    val musicToMigrateErrorObservable: Observable<Throwable>

    private val isUserMigratedObservable: Observable<Boolean>

    init {
        // withLatestFrom pairs the migrated-user set with only the first user id, and
        // replay(1).refCount() lets later subscribers reuse that answer instead of rereading
        // preferences.
        isUserMigratedObservable = Observable.fromCallable<Set<String>> { appPreferences.migratedUsers }
                .withLatestFrom(userPreferences.userIdObservable.take(1),
                        { migratedUsers, userId -> migratedUsers.contains(userId) })
                .subscribeOn(networkScheduler)
                .replay(1)
                .refCount()

        musicForMigrationOrErrorObservable = isUserMigratedObservable
                .flatMap(Func1<Boolean, Observable<ResponseOrError<List<String>>>> { isUsedMigrated ->
                    if (isUsedMigrated!!) {
                        Observable.just(ResponseOrError.fromData(emptyList<String>()))
                    } else {
                        migrationDao.musicIdsToMigrateObservable
                    }
                })
                .observeOn(uiScheduler)
                .replay(1)
                .refCount()

        // Both splits subscribe to the same replayed source, so they share one DAO query while
        // they stay subscribed.
        musicForMigrationObservable = musicForMigrationOrErrorObservable.onlySuccess()

        musicToMigrateErrorObservable = musicForMigrationOrErrorObservable.onlyError()
    }
}
