package obnoRix.leaderboard

import Pi.G_2
import Pi.P_2
import Pi.q_2

import app.audio.FunctionAdapter

import base.CombineFunctions

import caching.CachedRequests

import challenges.ChallengeDao
import app.challenges.cache.GameplayResultDao

import com.qualarel.zumba.api.cache.CacheConstants

import dao.LeaderBoardDao
import dao.UserDao

import functions.Function4Adapter


import mappers.StateMapper

import navigation.DeferredSource

import rxutil.ErrorObservables

import settings.AppPreferences
import com.qualarel.zumba.preferences.Preferences

import transformers.ObservableTransformers

import util.Subjects
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

/**
 * Builds the leaderboard streams for one challenge from its id.
 */
class ChallengeViewModel(
    uiScheduler: Scheduler,
    leaderBoardDao: LeaderBoardDao,
    val gameplayResultDao: GameplayResultDao,
    val challengeDao: ChallengeDao,
    userDao: UserDao,
    preferences: Preferences,
    val challengeId: String,
    val isRanked: Boolean,
) {

    val refreshSubject = Subjects.create("create(...)")
    val pageSubject = Subjects.create("create(...)")
    val challengeSubject = Subjects.create("create(...)")
    val errorSubject = Subjects.create("create(...)")

    val events: q_2
    val state: Observable
    val items: q_2
    val actions: Observable
    val loading: q_2
    val errors: P_2
    val progressVisible: P_2

    init {
        val challengeObservable: Observable = challengeDao.challengeCache.get(challengeId).updates.w().P()
        // Errors from the challenge stream are dropped here but still reach errors via
        // challengeObservable.
        val challenge = ErrorObservables.withoutErrors(challengeObservable)
        val challengeClicks = com.bumptech.glide.d_2.M(challengeSubject, challenge)
        events = ObservableMap(refreshSubject, FunctionAdapter(ChallengeViewModelFunctions(this, 0), 20))

        val topScoresCacheKey = CacheConstants.getCacheForTopScores(challengeId)
        val topScores = (
            CachedRequests.cached(leaderBoardDao.api.getTopScores(challengeId), leaderBoardDao.cache, topScoresCacheKey)
        )
        val leaderBoard: P_2 = ObservableTransformers.apply(Ni.f_2(topScores, 6), leaderBoardDao.transformer)
            .w()
            .P()
            .observeOn(uiScheduler)

        val gameplayResults: Observable = G_2(DeferredSource(this, 13))
        val scoreByUser: Observable = gameplayResults
            .p(FunctionAdapter(ChallengeViewModelFunctions(this, 1), 21), Int.MAX_VALUE)
            .w()
            .P()
        val user: Observable = userDao.currentUserLoader.load(Unit).i().w().P()

        // view state
        val combiner = CombineFunctions(this, 1)
        // The view state needs the leaderboard, user, per-user scores and challenge together,
        // combined through one four-argument function.
        val viewState = Observable.combineLatest(
            leaderBoard,
            user,
            scoreByUser,
            challengeObservable,
            Function4Adapter(CombineFunctions(combiner, 3), 27),
        )
        // Errors are removed so state keeps emitting; errors reports them instead.
        state = ErrorObservables.withoutErrors(viewState).observeOn(uiScheduler).w().P()
        items = ObservableMap(state, FunctionAdapter(StateMapper(23), 22))

        val challengeEvents: Observable = com.bumptech.glide.d_2.M(Observable.merge(pageSubject, errorSubject), challenge)
            .observeOn(uiScheduler)
            .z()
        // Throws ClassCastException if preferences is not an AppPreferences.
        val appPreferences = preferences as AppPreferences
        actions = Observable.merge(com.bumptech.glide.d_2.Z(challengeEvents, appPreferences.rankingSetting), challengeClicks)
        // Both actions and loading read the same challenge events and ranking setting.
        loading = com.bumptech.glide.d_2.a0(challengeEvents, appPreferences.rankingSetting)

        // Merges the errors of every source that feeds viewState, so a failing source is reported
        // even though state hides it.
        errors = Observable.merge(
            ErrorObservables.errorsOf(user),
            ErrorObservables.errorsOf(scoreByUser),
            ErrorObservables.errorsOf(leaderBoard),
            ErrorObservables.errorsOf(challengeObservable),
        ).observeOn(uiScheduler)

        progressVisible = com.bumptech.glide.d_2.L(Observable.merge(errors, leaderBoard))
            .A(true)
            .observeOn(uiScheduler)
    }
}
