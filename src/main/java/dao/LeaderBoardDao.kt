package dao

import app.api.ContentApiService
import caching.CachedRequests
import com.qualarel.zumba.api.cache.CacheConstants
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.api.model.ChallengeResult
import com.qualarel.zumba.api.model.UserChallengeAttempt
import com.qualarel.zumba.api.model.UserScore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

/**
 * The choreo challenges' scores: the user's recent attempts and each challenge's leaderboard,
 * both kept in [cache] so that the last answer is shown while offline.
 */
class LeaderBoardDao(
    val api: ContentApiService,
    val cache: CacheProvider,
    val ioScheduler: Scheduler,
) {

    /** Runs a leaderboard stream's requests on [ioScheduler]. */
    val transformer: ObservableTransformer<Any, Any> = ObservableTransformer { upstream: Observable<Any> ->
        upstream.subscribeOn(ioScheduler)
    }

    fun recentAttempts(challengeId: String): Single<List<UserChallengeAttempt>> =
        CachedRequests.cached(
            api.recentAttempts(challengeId),
            cache,
            CacheConstants.getCacheForRecentChallengeAttempts(challengeId),
        ).subscribeOn(ioScheduler)

    fun topScores(challengeId: String): Single<List<UserScore>> =
        CachedRequests.cached(
            api.getTopScores(challengeId),
            cache,
            CacheConstants.getCacheForTopScores(challengeId),
        ).subscribeOn(ioScheduler)

    /** Sends a finished attempt; the stored attempt comes back. */
    fun upload(challengeId: String, result: ChallengeResult): Single<UserChallengeAttempt> =
        api.uploadAttempt(challengeId, result).subscribeOn(ioScheduler)
}
