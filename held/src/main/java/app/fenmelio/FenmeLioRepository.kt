package app.fenmelio

import app.challenge.FenmeLioMapper
import app.db.TransactionCallable
import app.either.ObservableExtensions
import app.lambda.DispatchLambda
import app.rx.single.ResultSingle
import app.search4.CoroutineRunner
import mediaplay.MediaPlay
import mediaplay.MediaPlayFactory
import io.reactivex.rxjava3.core.Scheduler
import kotlinx.coroutines.Job

class FenmeLioRepository(
    private val networkScheduler: Scheduler,
    private val fenmeLioDbDao: FenmeLioDbDao,
    val mediaPlayHelper: MediaPlayFactory,
) {
    fun insertMediaPlay(
        mediaPlay: MediaPlay
    ): ResultSingle {
        val dao = fenmeLioDbDao
        // The dispatched block receives both the dao and the play to insert.
        val block = DispatchLambda(24, dao, mediaPlay)
        val database = dao.database
        // runs the insert in a transaction on the database context, detached from its job
        val single = CoroutineRunner.single(
            database.queryContext.minusKey(Job),
            TransactionCallable(database, null, block, false, true)
        )
        // Failures are mapped by mapper 28 and results by mapper 29; DaoCallbacks(0) then requires
        // Unit on the right side.
        return ObservableExtensions.doOnRight(
            ObservableExtensions.mapRight(
                ObservableExtensions.mapLeft(ObservableExtensions.toEither(single), FenmeLioMapper(28)),
                FenmeLioMapper(29)
            ),
            DaoCallbacks(0)
        ).subscribeOn(networkScheduler)
    }
}
