/*
 * Builds a rating screen's reactive streams from one RatedMedia: Ints pushed into requests drive a
 * throttled rating call, while a one-shot stored-rating lookup feeds the labels and the first
 * result.
 */
package app.rating

import io.reactivex.rxjava3.subjects.PublishSubject
import app.analytics2.AnalyticsTracker
import app.fenmelio.DaoCallbacks
import app.home.RatingsRepository
import app.lambda.DispatchLambda
import app.functions.IndexedFunctionAdapter
import app.remote.CaseDispatchFunction
import com.qualarel.zumba.preferences.Preferences
import app.rx.onlyErrors
import app.rx.onlyValues
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

class RatedMediaViewModel(
        ratedMedia: RatedMedia?,
        appPreferences: Preferences,
        ratingsDao: RatingsRepository,
        uiScheduler: Scheduler,
        networkScheduler: Scheduler,
        val analytics: AnalyticsTracker
) {
    /**
     * Feeds every stream here except mediaRatings and ratingLabels.
     */
    val requests = PublishSubject.create<Int>()
    /**
     * throttleFirst passes the first request per 300 ms window, so taps at 0, 100 and 350 ms let
     * through the first and third; switchMap drops an older call when a newer starts, and share
     * lets all subscribers reuse one upstream.
     */
    val ratings = requests
            .throttleFirst(300L, TimeUnit.MILLISECONDS, networkScheduler)
            .switchMap(RxFunctionAdapter(DispatchLambda(25,
                    ratingsDao,
                    ratedMedia
            ), 4) as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.ObservableSource<Any>>)
            .observeOn(uiScheduler)
            .share()
    /**
     * A null ratedMedia throws here during construction; take(1), replay and refCount give the
     * single lookup result to every subscriber while any stay subscribed.
     */
    val mediaRatings = ObservableMap(ratingsDao.ratingsProvider.ratingFor(ratedMedia!!.userRating?.toInt(), ratedMedia.id),
            IndexedFunctionAdapter(CaseDispatchFunction(ratedMedia, 1), 26)).take(1)
            .replay()
            .refCount()
    val ratingCount = ratings.onlyErrors()
    val updates = Observable.merge(ObservableMap(requests, IndexedFunctionAdapter(DaoCallbacks(3), 27)),
            ObservableMap(ratings, IndexedFunctionAdapter(DaoCallbacks(4), 28)))
    val ratingLabels = ObservableMap(mediaRatings, IndexedFunctionAdapter(DaoCallbacks(5), 29))
    /**
     * Results start with the mapped stored rating, then add one value per request.
     */
    val results = Observable.merge(ObservableMap(mediaRatings.take(1), RxFunctionAdapter(CaseDispatchFunction(appPreferences, 2), 0)),
            ObservableMap(requests, RxFunctionAdapter(DaoCallbacks(6), 1)))
            .subscribeOn(networkScheduler)
            .observeOn(uiScheduler)
    /**
     * Requests map to false and successful ratings to true.
     */
    val errors = Observable.merge(ObservableMap(requests, RxFunctionAdapter(DaoCallbacks(7), 2)),
            ObservableMap(ratings.onlyValues(), RxFunctionAdapter(DaoCallbacks(8), 3)))
}
