/*
 * Wraps the API calls for the current user and for feedback, running each on the network scheduler
 * and turning its result into a ResponseOrError. getUser picks one of three loading paths by
 * Source: a plain request, a request that writes to the cache and falls back to it on error, or
 * CacheOrFreshTransformer. getUser results are observed on the UI scheduler. The "user" cache
 * creator and refreshSubject are shared by all getUser calls.
 */
package com.qualarel.zumba.dao

import qualarel.com.zumbacommons.api.model.UserResponse

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.rx.operators.MoreOperators
import com.qualarel.rx.subjects.CacheSubject
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.api.model.Feedback
import com.qualarel.zumba.api.model.FeedbackMessage
import com.qualarel.zumba.api.model.FeedbackResponse
import com.qualarel.zumba.extensions.responseOrCacheIfError
import com.qualarel.zumba.extensions.toResponseOrError
import qualarel.com.zumbacommons.rx.CacheOrFreshTransformer

import okhttp3.ResponseBody

import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject

class UserDao(private val service: ApiService,
              @UiScheduler private val uiScheduler: Scheduler,
              @NetworkScheduler private val networkScheduler: Scheduler,
              cacheProvider: CacheProvider) {
    private val cache: CacheSubject.CacheCreator<UserResponse> = cacheProvider.getCacheCreatorForKey("user", UserResponse::class.java)
    /**
     * Drives MoreOperators.refresh in the REQUEST_OR_CACHE path, so it is shared by every such
     * subscription.
     */
    private val refreshSubject = PublishSubject.create<Any>()

    private fun userRequest(): Observable<ResponseOrError<UserResponse>> {
        return service.user().subscribeOn(networkScheduler).toResponseOrError()
    }

    fun getUser(source: Source): Observable<ResponseOrError<UserResponse>> {
        // fromCallable waits until subscription before handing the cache creator to the chosen
        // path.
        return Observable.fromCallable { cache }
                .switchMap { creator ->
                    when (source) {
                        // Neither reads nor writes the cache.
                        Source.REQUEST -> userRequest()
                        // Fresh data is written to the cache; the cache is served when the request fails
                        Source.REQUEST_OR_CACHE -> userRequest()
                                .doOnNext { e -> if (e.isData) creator.writeToCache(e.data()) }
                                .responseOrCacheIfError(creator)
                                .compose(MoreOperators.refresh(refreshSubject))
                        // The creator is passed in as an item so the transformer can choose
                        // between cached data and userRequest.
                        Source.CACHE_OR_FRESH -> Observable.just(creator)
                                .compose(CacheOrFreshTransformer(userRequest()))
                    }
                }
                .observeOn(uiScheduler)
    }

    /**
     * Unlike getUser, no observeOn is applied here, so callers choose the thread for results.
     */
    fun sendFeedback(feedback: Feedback)
            : Observable<ResponseOrError<FeedbackResponse>> {
        return service
                .sendFeedback(feedback).subscribeOn(networkScheduler)
                .toResponseOrError()
    }

    fun updateFeedback(id: Int, message: FeedbackMessage)
            : Observable<ResponseOrError<ResponseBody>> {
        return service
                .updateFeedback(id, message).subscribeOn(networkScheduler)
                .toResponseOrError()
    }
}
