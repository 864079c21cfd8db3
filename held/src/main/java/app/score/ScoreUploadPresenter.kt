package app.score

import Pi.o0_2
import Pi.q_2
import app.challenge.ChallengeCallable
import app.fenmelio.EventMapper
import app.challenges.cache.ChallengeRepository
import app.results.ResultPredicate
import app.rx.mapToFalse
import app.rx.mapToTrue
import app.rx.mapToUnit
import app.upload.UploadEffect
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

/**
 * challengeProvider loads the shown challenge; challengeUploader is only passed to the upload
 * effect.
 */
class ScoreUploadPresenter(challengeProvider: ChallengeRepository,
                           challengeUploader: ChallengeRepository,
                           challengeId: String,
                           uiScheduler: Ci.d_2,
                           networkScheduler: Scheduler) {

    val uploadSubject: PublishSubject<Unit> = PublishSubject.create()
    val resultSubject: PublishSubject<Unit> = PublishSubject.create()

    val challengeStream: Qi.f_2 = o0_2(ChallengeCallable(2, challengeProvider, challengeId), 1)
            .d(uiScheduler)

    val resultStream: Observable
    val errorStream: q_2
    val mergedStream: Observable

    init {
        // Upload results started by resultSubject, shared between all streams below
        val uploadResults = resultSubject
                .G(UploadEffect(networkScheduler, uiScheduler, this, challengeUploader, challengeId, 1))
                .w()
                .P()
        // Fires on upload results matching ResultPredicate(18), or on any uploadSubject event.
        // Both are reduced to Unit.
        resultStream = Observable.merge(mapToUnit(ObservableFilter(uploadResults, ResultPredicate(18))),
                ObservableMap(uploadSubject, EventMapper(17)))
        errorStream = mapToUnit(ObservableFilter(uploadResults, ResultPredicate(21)))
        mergedStream = Observable.merge(mapToTrue(resultSubject), mapToFalse(errorStream))
    }

    companion object {
        /**
         * Must be set before ScoreUploadErrorDialog attaches. Volatile makes that write visible to
         * the main thread.
         */
        @JvmField
        @Volatile
        var instance: ScoreUploadPresenter? = null
    }
}
