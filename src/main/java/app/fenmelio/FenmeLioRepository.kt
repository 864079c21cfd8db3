/*
 * Inserts a media play into the database and reports the outcome as an Rx Single of Either. The
 * insert runs as a coroutine query bridged into Rx. Failures are logged and kept as Left, and the
 * returned row id is reduced to Unit on the Right. The whole chain subscribes on the network
 * scheduler.
 */
package app.fenmelio

import androidx.sqlite.SQLiteConnection
import bridge.RxBridge
import app.either.ObservableExtensions
import db.DatabaseQuery
import app.either.Either
import com.qualarel.zumba.utils.LogHelper
import mediaplay.MediaPlay
import mediaplay.MediaPlayFactory
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Job

class FenmeLioRepository(
    private val networkScheduler: Scheduler,
    private val fenmeLioDbDao: FenmeLioDbDao,
    val mediaPlayHelper: MediaPlayFactory,
) {
    /** The DAO the plays are stored through. */
    val dao: FenmeLioDbDao get() = fenmeLioDbDao

    /** The scheduler the database streams subscribe on. */
    val scheduler: Scheduler get() = networkScheduler

    fun insertMediaPlay(
        mediaPlay: MediaPlay
    ): Single<Either<Throwable, Unit>> {
        val dao = fenmeLioDbDao
        // Inserts the play through the media-play adapter and yields the new row id as a Long.
        val block = { connection: SQLiteConnection -> dao.insertBinder.insertAndReturnId(connection, mediaPlay) }
        val database = dao.database
        // runs the insert in a transaction on the database context, detached from its job
        val single = RxBridge.fromCoroutine(
            database.getQueryContext().minusKey(Job),
            DatabaseQuery(database, block, false, true)
        )
        // Wraps the query in Either, logs each error under the tag FenmeLioDbRxDao before passing
        // it on unchanged, and maps the Long id to Unit.
        return ObservableExtensions.doOnRight(
            ObservableExtensions.mapRight(
                ObservableExtensions.mapLeft(ObservableExtensions.toEither(single)) { error: Throwable -> LogHelper.logThrowableAndCrashlytics("FenmeLioDbRxDao", "error when inserting to db", error); error },
                { _: Long -> }
            ),
            { _: Unit -> }
        ).subscribeOn(networkScheduler)
    }
}
