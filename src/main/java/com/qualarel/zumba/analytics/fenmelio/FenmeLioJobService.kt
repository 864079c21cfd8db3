/*
 * Uploads stored play records as a WorkManager job. The constructor builds one database read of
 * the stored plays, keeps only non-empty player lists, and shares that read between two upload
 * pipelines: one sends the plays and one sends a summary. createWork first waits for the current
 * user, then runs the plays upload followed by the summary upload, and turns the outcome into a
 * WorkManager result.
 */
package com.qualarel.zumba.analytics.fenmelio

import kotlinx.coroutines.flow.first
import android.annotation.SuppressLint
import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import bridge.RxBridge
import kotlinx.coroutines.Job
import db.DatabaseQuery
import either.filterResult
import either.flatMapResult
import either.mapResult
import either.switchMapResult
import either.toResultStream
import app.fenmelio.FenmeLioRepository
import fenmelio.readStoredFenmeLio
import app.home.ApiServiceHolder
import app.preferences.UserPreferences2 as UserPreferences
import io.reactivex.rxjava3.core.Observable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import single.FlatMapSingle

/**
 * The constructor takes dependencies besides Context and WorkerParameters, so WorkManager's
 * default reflective factory cannot build this worker and a custom WorkerFactory has to.
 */
@SuppressLint("Instantiatable")
class FenmeLioJobService(
        private val fenmeLioDbDao: FenmeLioRepository,
        private val fenmeLioApiDao: ApiServiceHolder,
        private val userPreferences: UserPreferences,
        context: Context,
        params: WorkerParameters
) : RxWorker(context, params) {

    private val playsStream: Observable<out Any>
    private val playsSummaryStream: Observable<out Any>

    init {
        val database = fenmeLioDbDao.dao.database
        // Read-only query on the database's query context, detached from any parent job
        val storedPlays = RxBridge.fromCoroutine(
                database.getQueryContext().minusKey(Job),
                DatabaseQuery(database, { connection -> readStoredFenmeLio(connection) }, true, false)
        ).toObservable()

        // Shared between the plays upload and the summary upload
        val plays = storedPlays
                .toResultStream()
                .mapResult { fenmeLioList -> fenmeLioList.players }
                .filterResult { players -> players.isNotEmpty() }
                .subscribeOn(fenmeLioDbDao.scheduler)
                .publish()
                .refCount()

        // Both pipelines start from the same shared read, so an empty players list reaches neither
        // upload.
        playsStream = plays
                .switchMapResult { it.toRequest() }
                .flatMapResult { fenmeLio, user -> fenmeLioApiDao.sendFenmeLio(user, fenmeLio) }

        playsSummaryStream = plays
                .switchMapResult { it.toSummaryRequest() }
                .flatMapResult { fenmeLioSummary, user -> fenmeLioApiDao.sendFenmeLioSummary(user, fenmeLioSummary) }
    }

    /**
     * The lambda ignores the looked-up user. An error anywhere in the uploads gives
     * Result.retry(). Finishing with an element or with none gives Result.success().
     */
    override fun createWork(): Single<Result> {
        // Waits for the current user, then runs both uploads
        return FlatMapSingle(
                rxSingle { userPreferences.currentUser.first() },
                { _ ->
                    playsStream
                            .andThen(playsSummaryStream)
                            .takeLast(1)
                            .firstElement()
                            .map { Result.success() as Result }
                            .onErrorReturn { Result.retry() }
                            .defaultIfEmpty(Result.success())
                },

        )
    }
}
