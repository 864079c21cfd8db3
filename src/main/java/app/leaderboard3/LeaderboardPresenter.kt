/*
 * Builds the observables the leaderboard screens read, from one cached challenge and one cached
 * recent-attempts request. Both sources are shared with replay(1).refCount(). The attempts are
 * combined with the challenge into adapter rows, and the best-attempt row, the user rank and the
 * bar chart data are derived from those. Failed attempts requests feed the empty-state stream, and
 * progress starts true and turns false at the first list or failure. Every public stream is
 * observed on uiScheduler.
 */
package app.leaderboard3

import app.challenges.cache.ChallengeRepository
import app.remote.CaseDispatchFunction
import app.either.ObservableExtensions
import app.apprate.CaptureFunction2 as InstanceFunction
import dao.LeaderBoardDao
import app.playlist.PlaylistCombiner
import caching.CachedRequests
import app.ui.lambda.SwitchLambda
import app.operators.FilterObservable
import Pi.MapObservable
import io.reactivex.rxjava3.core.Observable
import managers.adapter.AdapterItem
import app.ui.challenge.PlayAgainItem
import app.player.state.BarChartData
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject
import app.rx.RxFunctionAdapter
import com.qualarel.zumba.api.cache.CacheConstants

class LeaderboardPresenter(uiScheduler: Scheduler, leaderBoardDao: LeaderBoardDao, challengeDao: ChallengeRepository, challengeId: String) {
    val attemptsStream: Observable<List<AdapterItem>>
    val leaderboardStream: Observable<PlayAgainItem>
    val userRankStream: Observable<Any>
    val challengeStream: Observable<BarChartData>
    /**
     * This is a PublishSubject, so clicks pushed before anything subscribes to refreshStream are
     * not replayed and are lost.
     */
    val playAgainClicks: PublishSubject<Unit> = PublishSubject.create()
    val refreshStream: Observable<String>
    val emptyStateStream: Observable<Throwable>
    val progressStream: Observable<Boolean>
    val challengeId: String

    init {
        this.challengeId = challengeId
        val challengesMap = challengeDao.challengeCaches.value
        // The !! throws if the cache map has no entry for challengeId, so that challenge must be
        // cached before this presenter is built.
        val challengeObservable = challengesMap.get(challengeId)!!.observable
        val firstFront = ObservableExtensions.successes(challengeObservable)
        // replay plus refCount lets every stream that combines the challenge share one upstream
        // subscription, and gives the challenge to a page that subscribes after it came.
        val connection = firstFront.replay(1)
        val challengeStream = connection.refCount()
        val cacheInput = CacheConstants.getCacheForRecentChallengeAttempts(challengeId)
        val f0 = leaderBoardDao.api.recentAttempts(challengeId)

        val f = (
            CachedRequests.cached(
                f0, leaderBoardDao.cache, cacheInput)
        )
        // Results become Either values here, so the one request can later be split into a
        // successes stream and a failures stream.
        val f2 = ObservableExtensions.toEither(f).toObservable()
        // The cached request is subscribed on the DAO's I/O scheduler; results switch to
        // uiScheduler only in the next step.
        val n = f2.subscribeOn(leaderBoardDao.ioScheduler)
        // Shared so the cached recent-attempts request runs only once, serving both the successes
        // and the failures taken from it; replayed, so that a page subscribing after the answer
        // (the graph, created after the list) still gets it.
        val connection2 = n.replay(1)
        val apiObservable = connection2.refCount()
        val attempts = apiObservable.observeOn(uiScheduler)
        val uListData = ObservableExtensions.successes(attempts)

        // Emits only after both the attempts and the challenge have emitted once, then again
        // whenever either of them changes.
        this.attemptsStream = Observable.combineLatest(uListData, challengeStream,
            RxFunctionAdapter(InstanceFunction(this, 21), 11))
            .observeOn(uiScheduler) as Observable<List<AdapterItem>>

        val m = MapObservable(
            attemptsStream, RxFunctionAdapter(
                SwitchLambda(13), 12), 2
        )
        // The best attempt's row, once there is one (SwitchLambda 13 wraps it in an Optional).
        this.leaderboardStream = m.filter { (it as com.google.common.base.Optional<*>).isPresent }.map { (it as com.google.common.base.Optional<*>).get() }
            .distinctUntilChanged().observeOn(uiScheduler) as Observable<PlayAgainItem>

        // The user rank comes from the raw successes, not the combined rows, so it does not wait
        // for the challenge to arrive.
        this.userRankStream = MapObservable(uListData, RxFunctionAdapter(
            SwitchLambda(14), 13), 2
        ).observeOn(uiScheduler)

        // The bare challengeStream here is the shared local from above, not this field. Chart data
        // appears only after the filtered attempts, the best-attempt row and the challenge have
        // each emitted at least once.
        this.challengeStream = Observable.combineLatest(
            FilterObservable(uListData, RxFunctionAdapter(SwitchLambda(15), 8), 0),
            leaderboardStream,
            challengeStream,
            RxFunctionAdapter(PlaylistCombiner(this, 7), 9))
            .observeOn(uiScheduler) as Observable<BarChartData>

        // Each Play Again click is mapped to a String that the fragment's refresh consumer
        // receives.
        this.refreshStream = MapObservable(
            playAgainClicks,
            RxFunctionAdapter(CaseDispatchFunction(this, 18), 10), 2)
            .observeOn(uiScheduler) as Observable<String>

        // Takes the failures from the same shared attempts request, so an error does not start a
        // second request.
        this.emptyStateStream = ObservableExtensions.failures(attempts)
            .observeOn(uiScheduler)

        // Emits true on subscription, then false for every attempts list or failure. For example,
        // one list arriving gives true, then false, and a later failure gives another false.
        this.progressStream = MapObservable(
            Observable.merge(attemptsStream, emptyStateStream), io.reactivex.rxjava3.functions.Function { _: Any -> java.lang.Boolean.FALSE }, 2)
            .startWithItem(java.lang.Boolean.TRUE)
            .observeOn(uiScheduler)
    }
}
