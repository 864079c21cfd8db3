/*
 * Turns one challenge's backend data into the leaderboard screen's streams. It requests the
 * challenge, its top scores, the user's recent attempts and the user, and combines them into
 * adapter items plus a no-attempt flag. The view pushes into the four subjects, which drive
 * openChallenge, startGameplay and startChoreoIntro. Each request is wrapped by responses so that
 * failures arrive as items; errors and progressVisible read the same shared requests again.
 */
package obnoRix.leaderboard

import app.leaderboard.PlaceholderScoreItem
import app.leaderboard.UserScoreItem
import app.leaderboard.VideoScoreItem
import app.preferences.UserPreferences2
import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.api.model.DetailedChallenge
import com.qualarel.zumba.api.model.UserScore
import com.qualarel.zumba.dao.Source
import com.qualarel.zumba.dao.UserDao
import dao.LeaderBoardDao
import interop.toV3Observable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import managers.adapter.AdapterItem
import qualarel.com.zumbacommons.api.model.UserResponse
import rxutil.ErrorObservables

class ChallengeViewModel(
    uiScheduler: Scheduler,
    leaderBoardDao: LeaderBoardDao,
    userDao: UserDao,
    preferences: UserPreferences2,
    val challengeId: String,
    val isRanked: Boolean,
) {

    /**
     * Each emission becomes an openChallenge event that carries challengeId.
     */
    val refreshSubject: PublishSubject<Any> = PublishSubject.create()
    val pageSubject: PublishSubject<Any> = PublishSubject.create()
    /**
     * Each emission starts gameplay with the latest loaded challenge.
     */
    val challengeSubject: PublishSubject<Any> = PublishSubject.create()
    /**
     * Despite its name, this is the intro-finished input (choreoCompleted), and each emission
     * starts gameplay.
     */
    val errorSubject: PublishSubject<Any> = PublishSubject.create()

    /** The empty state's play button (and the user's own row). */
    val playClickObserver: PublishSubject<Any> get() = pageSubject
    /** The intro ended with its start button. */
    val choreoCompleted: PublishSubject<Any> get() = errorSubject

    val openChallenge: Observable<String>
    val items: Observable<List<AdapterItem>>
    val startGameplay: Observable<DetailedChallenge>
    val startChoreoIntro: Observable<DetailedChallenge>
    val noRecentAttemptsVisible: Observable<Boolean>
    val errors: Observable<Throwable>
    val progressVisible: Observable<Boolean>

    init {
        // Runs on the DAO's io scheduler; responses turns a failure into an item instead of ending
        // the stream.
        val challengeObservable = responses(leaderBoardDao.api.getChallenge(challengeId).subscribeOn(leaderBoardDao.ioScheduler))
        val challenge = ErrorObservables.withoutErrors(challengeObservable).map { it as DetailedChallenge }
        // withLatestFrom drops clicks that arrive before the challenge has loaded.
        val challengeClicks = challengeSubject.withLatestFrom(challenge) { _, c -> c }
        openChallenge = refreshSubject.map { challengeId }

        val leaderBoard = responses(leaderBoardDao.topScores(challengeId)).observeOn(uiScheduler)
        // The user's best points at the challenge, -1 without an attempt.
        val scoreByUser = responses(leaderBoardDao.recentAttempts(challengeId).map { list -> list.maxOfOrNull { it.points } ?: -1L })
        // Shared and replayed so that the view state and the error merge use one user request.
        val user = userDao.getUser(Source.REQUEST_OR_CACHE).toV3Observable().replay(1).refCount()

        // view state: the leaderboard, user, per-user scores and challenge together.
        val viewState = Observable.combineLatest(
            ErrorObservables.withoutErrors(leaderBoard),
            ErrorObservables.withoutErrors(user),
            ErrorObservables.withoutErrors(scoreByUser),
            challenge,
        ) { scores, u, points, c -> Pair(items(scores as List<UserScore>, u as UserResponse, points as Long, c), points) }
        // combineLatest emits nothing until all four sources have emitted. replay(1).refCount()
        // lets items and noRecentAttemptsVisible share one combined stream.
        val state = viewState.observeOn(uiScheduler).replay(1).refCount()
        items = state.map { it.first }
        // True only for the -1 that stands for no attempt.
        noRecentAttemptsVisible = state.map { it.second < 0L }

        // Shared so that both intro filters read one subscription per page click.
        val challengeEvents = pageSubject.withLatestFrom(challenge) { _, c -> c }
            .observeOn(uiScheduler)
            .share()
        // Page clicks start gameplay directly only while the intro setting is off; challenge
        // clicks and intro completion always do.
        startGameplay = Observable.merge(
            challengeEvents.filter { !preferences.shouldShowChoreoChallengeIntro },
            challengeClicks,
            errorSubject.withLatestFrom(challenge) { _, c -> c }.observeOn(uiScheduler),
        )
        // Both read the same challenge events and intro setting.
        startChoreoIntro = challengeEvents.filter { preferences.shouldShowChoreoChallengeIntro }

        errors = Observable.merge(
            ErrorObservables.errorsOf(user),
            ErrorObservables.errorsOf(scoreByUser),
            ErrorObservables.errorsOf(leaderBoard),
            ErrorObservables.errorsOf(challengeObservable),
        ).observeOn(uiScheduler)

        // Shown from the start and hidden by any error or by a leaderboard response, whether it
        // succeeded or failed.
        progressVisible = Observable.merge(errors, leaderBoard).map { false }
            .startWithItem(true)
            .observeOn(uiScheduler)
    }

    /** A request as a shared stream of ResponseOrError, failures included. */
    private fun <T : Any> responses(request: Single<T>): Observable<ResponseOrError<T>> =
        request.map { ResponseOrError.fromData(it) }.onErrorReturn { ResponseOrError.fromError(it) }
            .toObservable().replay(1).refCount()

    // Moved from app/main2/LeaderboardFunctionUncalled.kt kind 1 (the view state's list).
    private fun items(scores: List<UserScore>, user: UserResponse, points: Long, challengeData: DetailedChallenge): List<AdapterItem> {
                val challenge = challengeData.name
                val vm = this
                val pointsList = scores.map { it.points }
                // The user's points are inserted among the top scores, and the index in descending
                // order plus one gives the rank. For example, scores 500, 300 and 100 with points
                // 300 give [500, 300, 300, 100]; indexOf is 1, so the rank is 2. A tie takes the
                // better place.
                val rankedList = (pointsList + points).sortedDescending()
                val position = rankedList.indexOf(points)
                val userScore = UserScore(
                    user.avatarUrl,
                    "${user.firstName} ${user.lastName}",
                    position + 1,
                    points
                )
                // For example, rank 2 among 3 top scores is inside the list, while points below
                // all of them give rank 4, which is outside.
                val inTop = userScore.rank <= scores.size
                // The header receives pageSubject and refreshSubject, the inputs behind the
                // gameplay, intro and openChallenge streams.
                val myHeader = VideoScoreItem(
                    userScore,
                    inTop,
                    challenge,
                    vm.pageSubject,
                    vm.refreshSubject
                )
                val scoreItems = scores.map { UserScoreItem(it, true) }
                return buildList<AdapterItem> {
                    // The header appears only after an attempt, and the placeholder only before a
                    // non-empty score list, so no attempt and no scores give an empty list.
                    if (points >= 0L) {
                        add(myHeader)
                    }
                    if (scoreItems.isNotEmpty()) {
                        add(PlaceholderScoreItem())
                    }
                    addAll(scoreItems)
                }
    }
}
