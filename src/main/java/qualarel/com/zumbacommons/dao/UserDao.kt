/*
 * Wraps the UserApi calls as Observables of ResponseOrError that run on the network scheduler.
 * getUser picks a strategy from Source: a plain request, the cached value or a fresh request
 * through CacheOrFreshTransformer, or a request whose successful data is written to the cache and
 * which falls back to the cache on error. Only getUser switches delivery to the UI scheduler. The
 * feedback and config calls are plain network requests with no caching.
 */
package qualarel.com.zumbacommons.dao

import qualarel.com.zumbacommons.api.cache.CacheMaker
import qualarel.com.zumbacommons.api.model.Config
import qualarel.com.zumbacommons.api.model.Feedback
import qualarel.com.zumbacommons.api.model.FeedbackMessage
import qualarel.com.zumbacommons.api.model.FeedbackResponse
import qualarel.com.zumbacommons.api.model.UserResponse
import qualarel.com.zumbacommons.api.service.UserApi
import com.qualarel.zumba.extensions.responseOrCacheIfError
import com.qualarel.zumba.extensions.toResponseOrError
import qualarel.com.zumbacommons.rx.CacheOrFreshTransformer
import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.rx.operators.MoreOperators
import okhttp3.ResponseBody
import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject

class UserDao(private val userApi: UserApi,
                              @UiScheduler private val uiScheduler: Scheduler,
                              @NetworkScheduler private val networkScheduler: Scheduler,
                              cacheProvider: CacheMaker) {

    companion object {
        const val CACHE_KEY_USER = "user"
    }

    /**
     * The cache is obtained once per UserDao under CACHE_KEY_USER and is shared by every getUser
     * call, whatever the source.
     */
    private val cache = cacheProvider.getCacheCreatorForKey<UserResponse>(CACHE_KEY_USER, UserResponse::class.java)

    private val refreshSubject = PublishSubject.create<Any>()

    /**
     * Each call builds a new cold request. Errors are folded into ResponseOrError rather than
     * terminating the stream.
     */
    private fun userRequest(): Observable<ResponseOrError<UserResponse>> {
        return userApi.user()
                .subscribeOn(networkScheduler)
                .toResponseOrError()
    }

    fun getUser(source: Source): Observable<ResponseOrError<UserResponse>> {
        // fromCallable defers the work until subscription, and switchMap then moves to the chain
        // chosen for source.
        return Observable.fromCallable { cache }
                .switchMap { cache ->
                    val request = when (source) {
                        Source.REQUEST ->
                            userRequest()
                        Source.CACHE_OR_FRESH ->
                            Observable.just(cache)
                                    .compose(CacheOrFreshTransformer(userRequest()))
                        Source.REQUEST_OR_CACHE ->
                            userRequest()
                                    .doOnNext {
                                        // Only successful results are written, so a network error
                                        // never overwrites data that is already cached.
                                        if (it.isData) {
                                            cache.writeToCache(it.data())
                                        }
                                    }
                                    .responseOrCacheIfError(cache)
                                    .compose(MoreOperators.refresh(refreshSubject))
                    }
                    request
                }
                .observeOn(uiScheduler)
    }

    /**
     * Unlike getUser there is no observeOn here, so results are not moved to the UI scheduler.
     */
    fun sendFeedback(feedback: Feedback): Observable<ResponseOrError<FeedbackResponse>> {
        return userApi.sendFeedback(feedback)
                .subscribeOn(networkScheduler)
                .toResponseOrError()
    }

    fun updateFeedback(feedbackId: Int, feedback: FeedbackMessage): Observable<ResponseOrError<ResponseBody>> {
        return userApi.updateFeedback(feedbackId, feedback)
                .subscribeOn(networkScheduler)
                .toResponseOrError()
    }

    fun configObservable(): Observable<ResponseOrError<Config>> {
        return userApi.userConfig()
                .subscribeOn(networkScheduler)
                .toResponseOrError()
    }
}
