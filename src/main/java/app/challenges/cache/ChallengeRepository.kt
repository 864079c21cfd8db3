package app.challenges.cache

import app.api.ContentApiService
import app.choreo.ChoreoChallenge
import app.choreo.ChoreoVideo
import app.either.Either
import app.either.Left
import app.either.Success
import com.google.common.cache.CacheBuilder
import com.google.common.cache.CacheLoader
import com.google.common.cache.LoadingCache
import com.qualarel.zumba.api.model.ChallengeResult
import com.qualarel.zumba.api.model.DetailedChallenge
import com.qualarel.zumba.api.model.UserChallengeAttempt
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Stores challenge recordings.
 */
open class ChallengeRepository(
    val api: ContentApiService,
    val httpClient: OkHttpClient,
    val ioScheduler: Scheduler,
) {

    /** One entry per challenge id, made on first use; the entry loads the challenge's details once (the leaderboard reads them). */
    val challengeCaches: Lazy<LoadingCache<String, ChallengeCacheEntry<DetailedChallenge>>> = lazy {
        CacheBuilder.newBuilder().build(CacheLoader.from { challengeId: String? -> ChallengeCacheEntry(ioScheduler) { api.getChallenge(challengeId!!).blockingGet() } })
    }

    /** The same for the playable challenge (details and key points), which the gameplay's camera view reads. */
    val cacheEntries: Lazy<LoadingCache<String, ChallengeCacheEntry<ChoreoChallenge>>> = lazy {
        CacheBuilder.newBuilder().build(CacheLoader.from { challengeId: String? -> ChallengeCacheEntry(ioScheduler) { load(challengeId!!) } })
    }

    /** The challenge's details, then its key points file, one key point a line. Blocks. */
    open fun load(challengeId: String): ChoreoChallenge {
        val details = api.getChallenge(challengeId).blockingGet()
        return ChoreoChallenge(
            details.id,
            details.name,
            details.thumbnailUrl,
            ChoreoVideo(details.mobileUrl, ((details.duration ?: 0f) * 1000).toInt(), details.fps),
            loadKeyPoints(details),
            details.threshold,
        )
    }

    private fun loadKeyPoints(details: DetailedChallenge): List<String> {
        val request = Request.Builder().url(details.keypointsUrl).build()
        httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("key points ${details.id}: HTTP ${response.code}")
            return response.body!!.string().lines().filter { it.isNotBlank() }
        }
    }

    /** The cached challenge's results (the first load, then reloads) go to [consumer] on the caller's side. */
    fun subscribeToChallenge(challengeId: String, consumer: (Either<Throwable, ChoreoChallenge>) -> Unit): Disposable =
        cacheEntries.value.getUnchecked(challengeId).observable.subscribe { consumer(it) }

    /** Sends one finished attempt; the challenge's recent attempts are stored by the server. */
    fun upload(challengeId: String, result: ChallengeResult): Single<UserChallengeAttempt> =
        api.uploadAttempt(challengeId, result).subscribeOn(ioScheduler)
}

/**
 * What [loader] loads for one challenge id: the latest result is replayed to every subscriber; [reload]
 * loads it again (after an error).
 */
class ChallengeCacheEntry<T : Any>(val ioScheduler: Scheduler, val loader: () -> T) {
    private val results = BehaviorSubject.create<Either<Throwable, T>>()
    @Volatile
    private var loading = false

    val observable: Observable<Either<Throwable, T>> =
        results.doOnSubscribe { if (!results.hasValue()) reload() }

    @Synchronized
    fun reload() {
        if (loading) return
        loading = true
        Single.fromCallable { loader() }
            .subscribeOn(ioScheduler)
            .subscribe(
                { challenge -> loading = false; results.onNext(Success(challenge)) },
                { error -> loading = false; results.onNext(Left(error)) },
            )
    }
}
