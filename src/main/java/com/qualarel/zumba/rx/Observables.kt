/*
 * RxJava 1 helpers: a refresh trigger gated on connectivity, transformers that combine the latest
 * values of other streams on a given scheduler, and a read-through cache for a single request. The
 * transformers build their result only from the streams passed in, using the extension functions
 * in ObservablesKt.
 */
package com.qualarel.zumba.rx

import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.utils.NetworkStatusManager

import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.JvmStatic

import rx.Observable
import rx.Scheduler
import rx.functions.Func2
import rx.functions.Func3
import rx.functions.Func4
import rx.subjects.BehaviorSubject

object Observables {

    /**
     * Each time the connection stream reports true, switchMap subscribes to the subject and takes
     * its current value once. That value passes on only if it equals false. A later true reading
     * cancels a previous subscription that has not yet delivered.
     */
    @JvmStatic
    fun <Boolean> refreshContentWhenInternetActive(networkStatus: NetworkStatusManager,
                                                   shouldRefreshContent: BehaviorSubject<Boolean>): Observable<Boolean> =
            networkStatus.hasInternetConnectionObservable().filter { it == true }
                    .switchMap {
                        shouldRefreshContent
                                .take(1)
                                .filter { it == false }
                    }

    /**
     * The upstream only receives the call; the output holds combinations of obs1 and obs2 alone.
     * The function factory is invoked once each time the transformer is applied.
     */
    @JvmStatic
    fun <T, A, B, R> CombineLatestOnThread(obs1: Observable<A>, obs2: Observable<B>,
                                           scheduler: Scheduler, function: () -> Func2<A, B, R>): Observable.Transformer<T, R> =
            Observable.Transformer {
                it.combineLatestOnThreadExtension(obs1, obs2, scheduler, function)
            }

    @JvmStatic
    fun <T, A, B, C, R> CombineLatestOnThread(obs1: Observable<A>, obs2: Observable<B>,
                                              obs3: Observable<C>, scheduler: Scheduler, function: () -> Func3<A, B, C, R>): Observable.Transformer<T, R> =
            Observable.Transformer {
                it.combineLatestOnThreadExtension(obs1, obs2, obs3, scheduler, function)
            }

    @JvmStatic
    fun <T, A, B, C, D, R> CombineLatestOnThread(obs1: Observable<A>, obs2: Observable<B>,
                                                 obs3: Observable<C>, obs4: Observable<D>, scheduler: Scheduler,
                                                 function: () -> Func4<A, B, C, D, R>): Observable.Transformer<T, R> =
            Observable.Transformer {
                it.combineLatestOnThreadExtension(obs1, obs2, obs3, obs4, scheduler, function)
            }

    /**
     * Does the same as the two-stream extension but needs no receiver, so Java callers can use it
     * directly.
     */
    @JvmStatic
    fun <A, B, R> CombineLatestOnThreadExtension(obs1: Observable<A>, obs2: Observable<B>, scheduler: Scheduler, function: () -> Func2<A, B, R>): Observable<R> =
            Observable.combineLatest(
                    obs1.observeOn(scheduler),
                    obs2.observeOn(scheduler),
                    function()
            )

    /**
     * Reads the reference when someone subscribes, not when this is built. For example, the first
     * subscription with an empty reference runs the request and stores its data. Later
     * subscriptions then emit that stored value and do not request again.
     */
    fun <T> cachedValueOrRequest(value: AtomicReference<T>,
                                 request: Observable<ResponseOrError<T>>): Observable<ResponseOrError<T>> =
            Observable.fromCallable {
                when {
                    // This error only marks a cache miss. The switchMap below replaces it with the
                    // request, so it never reaches subscribers.
                    value.get() == null -> ResponseOrError.fromError<T>(Throwable())
                    else -> ResponseOrError.fromData(value.get())
                }
            }
                    .switchMap {
                        when {
                            it.isData -> Observable.just(it)
                            else -> request.doOnNext {
                                if (it.isData) {
                                    value.set(it.data())
                                }
                            }
                        }
                    }

}
