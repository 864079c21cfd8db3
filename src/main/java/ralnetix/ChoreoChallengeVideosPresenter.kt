package ralnetix

import app.preferences.UserPreferences2
import com.qualarel.zumba.api.model.SimpleChallenge
import com.qualarel.zumba.api.model.UserChallengeAttempt
import dao.LeaderBoardDao
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import managers.adapter.AdapterItem

/** A click on a challenge row: the challenge it shows (the list screen and ChoreoChallengeAnalyticsHandler read `item`). */
class ActionHandler(val item: SimpleChallenge)

/**
 * The choreo challenge list (ChoreoChallengeVideosFragment): each challenge with the user's best normalized score, the
 * play and menu clicks of its rows, and the intro shown before a play while the user's setting asks for it
 * (UserPreferences2.shouldShowChoreoChallengeIntro; the fragment starts it with requestCodeFirstPlay and reports its
 * RESULT_OK on [resultSubject]).
 */
class ChoreoChallengeVideosPresenter(
    challenges: Single<List<SimpleChallenge>>,
    leaderBoardDao: LeaderBoardDao,
    preferences: UserPreferences2,
    uiScheduler: Scheduler,
) {
    private val playSubject: PublishSubject<ChoreoRalneTixAdapterItem> = PublishSubject.create()
    private val menuSubject: PublishSubject<ChoreoRalneTixAdapterItem> = PublishSubject.create()
    private var pendingPlay: ActionHandler? = null

    /** The intro closed with its start button: the pending play goes on. */
    val resultSubject: PublishSubject<Unit> = PublishSubject.create()

    private val rows: Observable<List<Pair<SimpleChallenge, List<UserChallengeAttempt>>>> = challenges
        .flatMap { list ->
            Observable.fromIterable(list)
                .concatMapSingle { challenge -> leaderBoardDao.recentAttempts(challenge.id).map { Pair(challenge, it) } }
                .toList()
        }
        .toObservable()
        .observeOn(uiScheduler)
        .replay(1)
        .refCount()

    val videos: Observable<List<AdapterItem>> = rows.map { list ->
        list.map { (challenge, attempts) ->
            val best = attempts.maxOfOrNull { it.normalizedPoints } ?: 0f
            ChoreoRalneTixAdapterItem(ChallengeWithScore(challenge, best), playSubject, menuSubject)
        }
    }

    val loading: Observable<Boolean> = rows.map { false }.onErrorReturnItem(false).startWithItem(true)

    private val clicks: Observable<ActionHandler> = playSubject.map { ActionHandler(it.challengeWithScore.challenge) }.share()

    val introTitles: Observable<String> = clicks
        .filter { preferences.shouldShowChoreoChallengeIntro }
        .doOnNext { pendingPlay = it }
        .map { it.item.name }

    val playClicks: Observable<ActionHandler> = Observable.merge(
        clicks.filter { !preferences.shouldShowChoreoChallengeIntro },
        resultSubject.flatMapMaybe { pendingPlay?.let { Maybe.just(it) } ?: Maybe.empty() }
            .doOnNext { pendingPlay = null },
    )

    val videoSelections: Observable<ActionHandler> = menuSubject.map { ActionHandler(it.challengeWithScore.challenge) }

    /** Blocks run on the list screen's binding (app.binding.BindingActions 17): nothing in the tree produces one yet. */
    val bindingUpdates: Observable<Any> = Observable.never()

    /** The device is too slow for the pose model: the benchmark that would tell (FpsBenchmarkThread) is called nowhere. */
    val lowPerformance: Observable<Unit> = Observable.never()
}
