/*
 * Extension functions for RxJava 1 observables, most of them built around the ResponseOrError
 * wrapper, which carries either data or an error so that failures arrive as items instead of
 * ending the stream. They split data from errors, map or switch only on data, and fall back to a
 * disk cache on error. Other functions refresh or retry when network status changes or after an
 * exponential delay. The rest are small helpers that map values, filter items, combine streams,
 * log, cache and paginate. A typical chain wraps a request with toResponseOrError, caches it with
 * cacheOnDisk, refreshes it with refreshOnNetworkActive and then splits it with onlySuccess and
 * onlyError.
 */
package com.qualarel.zumba.extensions

import android.content.Context
import android.view.View
import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.functions.BothParams
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.rx.operators.MoreOperators
import com.qualarel.rx.operators.OnSubscribeRedoWithNext
import com.qualarel.rx.operators.OperatorMergeNextToken
import com.qualarel.rx.subjects.CacheSubject
import com.qualarel.rx.util.LogTransformer
import com.qualarel.zumba.R
import com.qualarel.zumba.api.cache.CacheConstants
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.utils.LogHelper
import com.qualarel.zumba.utils.MergeNextFunction
import com.qualarel.zumba.utils.NetworkUtils
import com.qualarel.zumba.utils.Paginated
import com.qualarel.zumba.utils.RequestData
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding.view.RxView
import retrofit2.adapter.rxjava.Result
import rx.Observable
import rx.Observer
import rx.Scheduler
import rx.functions.Func2
import java.util.concurrent.TimeUnit

/**
 * The connectivity check runs once per item, not once at subscription, so each item that arrives
 * offline is dropped and shows its own toast; a null context gets no toast and is passed to the
 * check unchanged.
 */
fun <T> Observable<T>.passIfOnlineOrShowError(context: Context?): Observable<T> {
    return this.filter {
        val hasInternetConnection = NetworkUtils.hasInternetConnection(context)
        if (!hasInternetConnection) context?.showShortToast(R.string.not_available_offline)
        hasInternetConnection
    }
}

/**
 * The cache is read for every item, including successful ones; an error is replaced only when the
 * cache returns non-null data, otherwise the error passes on unchanged.
 */
fun <T> Observable<ResponseOrError<T>>.responseOrCacheIfError(cacheCreator: CacheSubject.CacheCreator<T>): Observable<ResponseOrError<T>> {
    return map {
        val data = cacheCreator.readFromCache()
        return@map if (it.isError && data != null) ResponseOrError.fromData(data) else it
    }
}
fun <T> Observable<ResponseOrError<T>>.onlySuccess(): Observable<T> = compose(ResponseOrError.onlySuccess<T>())

fun <T> Observable<ResponseOrError<T>>.onlyError(): Observable<Throwable> = compose(ResponseOrError.onlyError<T>())
/**
 * switchMap drops the previous inner observable whenever a new item arrives; errors are rewrapped
 * as ResponseOrError<R> without calling func, so the stream continues instead of terminating.
 */
fun <T, R> Observable<ResponseOrError<T>>.switchMapSuccess(func: (T) -> Observable<ResponseOrError<R>>): Observable<ResponseOrError<R>>
        = switchMap {
    if (it.isData) {
        return@switchMap func(it.data())
    } else {
        return@switchMap Observable.just(ResponseOrError.fromError(it.error()))
    }
}

/**
 * func is synchronous here, so switching to a single just(...) behaves like a map that rewraps
 * errors into the new type.
 */
fun <T, R> Observable<ResponseOrError<T>>.switchMapSuccessAndWrap(func: (T) -> R): Observable<ResponseOrError<R>> {
    return switchMap {
        if (it.isData) Observable.just(ResponseOrError.fromData(func(it.data())))
        else Observable.just(ResponseOrError.fromError(it.error()))
    }
}

/**
 * startWith emits a dummy item, so the source is subscribed immediately. Each refresh emission
 * then resubscribes it from scratch and drops the earlier subscription, so a cold source repeats
 * its work.
 */
fun <T> Observable<T>.refreshWhen(refreshObservable: Observable<Any>): Observable<T> {
    return this.compose {
        refreshObservable.startWith(Any())
                .switchMap { this }
    }
}

/**
 * The handler watches emitted items and returns the signal stream passed to
 * OnSubscribeRedoWithNext.repeat; skip(1) drops the first status the provider emits, so only a
 * later connected status produces a signal.
 */
fun <T> Observable<ResponseOrError<T>>.retryOnNetworkBecameActive(networkObservableProvider: NetworkObservableProvider): Observable<ResponseOrError<T>> {
    return OnSubscribeRedoWithNext.repeat(this) { observable ->
        observable.filter { it.isOnNext }
                .map { it.value }
                .switchMap {
                    // A data item maps to never(), and because this is a switchMap it cancels any
                    // network wait started by an earlier error.
                    if (it.isData) {
                        Observable.never()
                    } else {
                        networkObservableProvider.networkObservable().skip(1).filter { it.isNetwork }
                    }
                }
    }
}

fun <T> Observable<ResponseOrError<T>>.refreshOnNetworkActive(networkObservableProvider: NetworkObservableProvider): Observable<ResponseOrError<T>> {
    // share lets both branches below use one subscription to the provider, and
    // distinctUntilChanged makes the second value a real status change.
    val networkStatus = networkObservableProvider.networkObservable().distinctUntilChanged().share()

    // Emits only when the first status is offline and the second distinct status is online. For
    // statuses offline then online, the first branch yields offline, the second filters out
    // offline and yields online, and one refresh fires. If the first status is online, the first
    // branch is empty and no refresh happens; there is at most one refresh per subscription.
    val noInternetFirstAndThenInternet = Observable.combineLatest(
            networkStatus.take(1).filter { !it.isNetwork },
            networkStatus.take(2).filter { it.isNetwork },
            Func2 { t1: NetworkObservableProvider.NetworkStatus, t2: NetworkObservableProvider.NetworkStatus -> Any() }
    )
    return this.refreshWhen(noInternetFirstAndThenInternet)
}

fun <T> Observable<T>.retryWithBackoffOrOnNetworkActive(networkObservableProvider: NetworkObservableProvider): Observable<T> {
    // The scan seeds 0.0, and successive errors give 1, 2, 4, 8, with skip(1) dropping the seed.
    // The timer waits 2^delay seconds, so 2, 4, 16, then 256 seconds. The handler never emits an
    // error, so retries continue until success.
    return this.retryWhen { errors ->
        errors
                .scan(0.0, { acum, _ -> if (acum == 0.0) 1.0 else acum * 2.0 })
                .skip(1)
                .switchMap { delay ->
                    val networkBecameActive = networkObservableProvider.networkObservable().skip(1)
                            .filter { it.isNetwork }
                            .take(1)
                    // amb keeps whichever emits first, either a later connected status or the
                    // timer, and that single item triggers the resubscription.
                    Observable.amb(
                            networkBecameActive,
                            Observable.timer(Math.pow(2.0, delay).toLong(), TimeUnit.SECONDS)
                    )
                }
    }
}

/**
 * The reified T lets the anonymous TypeToken capture the full generic type, for example a List of
 * some item type, which the cache creator receives.
 */
inline fun <reified T> Observable<T>.cacheOnDisk(cacheProvider: CacheProvider, cacheKey: String): Observable<T> {
    return this.compose(CacheSubject.behaviorRefCount(
            cacheProvider.getCacheCreatorForKey(cacheKey, object : TypeToken<T>() {}.type)
    ))
}

fun <T> Observable<T>.cacheOnDisk(cacheProvider: CacheProvider, cacheInput: CacheConstants.CacheInput): Observable<T> {
    return this.compose(CacheSubject.behaviorRefCount(
            cacheProvider.getCacheCreatorForKey(cacheInput.key, cacheInput.type)
    ))
}

/**
 * A Result error becomes an onError. A non-numeric header makes toInt throw inside map, which also
 * becomes an onError, and a missing header skips the callback.
 */
fun <T> Observable<Result<T>>.handleXTotalCountHeader(callback: (Int) -> Unit): Observable<T> {
    return flatMap { result ->
        if (result.isError) {
            Observable.error<T>(result.error())
        } else {
            Observable.just(result.response()!!)
                    .map {
                        it.headers().get("x-total-count")?.toInt()?.let {
                            callback(it)
                        }
                        it.body()
                    }
        }
    }
}

/**
 * The three cacheWithTimeout variants differ only in the TimeUnit they pass to
 * MoreOperators.cacheWithTimeout.
 */
fun <T> Observable<T>.cacheWithTimeoutHours(scheduler: Scheduler, timeout : Long) : Observable<T> {
    return this.compose(MoreOperators.cacheWithTimeout(scheduler, timeout, TimeUnit.HOURS))
}

fun <T> Observable<T>.cacheWithTimeoutMinutes(scheduler: Scheduler, timeout : Long) : Observable<T> {
    return this.compose(MoreOperators.cacheWithTimeout(scheduler, timeout, TimeUnit.MINUTES))
}

fun <T> Observable<T>.cacheWithTimeoutSeconds(scheduler: Scheduler, timeout : Long) : Observable<T> {
    return this.compose(MoreOperators.cacheWithTimeout(scheduler, timeout, TimeUnit.SECONDS))
}

fun <T> Observable<*>.loadMoreItems(networkScheduler: Scheduler,
                                      sortKey : String,
                                      query: String?,
                                      request: (RequestData) -> Observable<List<T>>): Observable<Paginated<List<T>>> {

    // The upstream value is ignored: each event becomes the same (sortKey, query) pair for
    // OperatorMergeNextToken, and every request built through MergeNextFunction is subscribed on
    // networkScheduler.
    return this
            .mapTo(Pair(sortKey, query))
            .lift(OperatorMergeNextToken.create(
                    MergeNextFunction(
                            networkScheduler,
                            { requestData -> request.invoke(requestData).subscribeOn(networkScheduler) }
                    )
            ))
}

fun <T> Observable<T>.toResponseOrError() = this.compose(ResponseOrError.toResponseOrErrorObservable<T>())
/**
 * toData and toError wrap a plain value or throwable directly, without building an Observable.
 */
fun <T> T.toData(): ResponseOrError<T> {
    return ResponseOrError.fromData(this)
}

fun <T> Throwable.toError(): ResponseOrError<T> {
    return ResponseOrError.fromError(this)
}
/**
 * onErrorCall and onSuccessCall only add side effects; items pass through unchanged whichever
 * branch runs.
 */
fun <T> Observable<ResponseOrError<T>>.onErrorCall(action : (Throwable) -> Unit) : Observable<ResponseOrError<T>>
    = doOnNext({ if (it.isError) action(it.error()) })

fun <T> Observable<ResponseOrError<T>>.onSuccessCall(action : (T) -> Unit) : Observable<ResponseOrError<T>>
        = doOnNext({ if (it.isData) action(it.data()) })

/**
 * Drops data values that fail [predicate]; errors always pass through.
 */
fun <T> Observable<ResponseOrError<T>>.filterSuccess(predicate: (T) -> Boolean): Observable<ResponseOrError<T>>
        = filter { !it.isData || predicate(it.data()) }

/**
 * The data value is ignored, and the same observable instance is returned for each item.
 */
fun <T, R> Observable<ResponseOrError<T>>.flatMapSuccess(observable: Observable<ResponseOrError<R>>): Observable<ResponseOrError<R>>
    = compose(ResponseOrError.flatMap<T, R>({ observable }))

fun <T, R> Observable<ResponseOrError<T>>.flatMapSuccess(func1: (T) -> Observable<ResponseOrError<R>>) : Observable<ResponseOrError<R>>
        = compose(ResponseOrError.flatMap<T, R>(func1))

fun <T, R> Observable<ResponseOrError<T>>.switchMapSuccess(observable: Observable<ResponseOrError<R>>): Observable<ResponseOrError<R>>
        = compose(ResponseOrError.flatMap<T, R>({ observable }))

fun <T, R> Observable<ResponseOrError<T>>.mapSuccess(func1: (T) -> R): Observable<ResponseOrError<R>>
        = compose(ResponseOrError.map<T, R>(func1))

/**
 * An error is replaced by value, and the Throwable itself is discarded.
 */
fun <T> Observable<ResponseOrError<T>>.mapErrorToDefault(value: T): Observable<T> {
    return map {
        if (it.isData) it.data() else value
    }
}

/**
 * Pushes true for data and false for error into observer; it never completes or errors the
 * observer.
 */
fun <T> Observable<ResponseOrError<T>>.isDataOrError(observer: Observer<Boolean>): Observable<ResponseOrError<T>> {
    return doOnNext { observer.onNext(it.isData) }
}

fun <T> Observable<T>.mapToTrue(): Observable<Boolean> = this.map { true }
fun <T> Observable<T>.toUnit(): Observable<Unit> = this.map { Unit }
fun <T> Observable<T>.mapToFalse(): Observable<Boolean> = this.map { false }

fun <T, R> Observable<T>.mapTo(value: R): Observable<R> {
    return this.map { value }
}

fun <T> Observable<T>.mapThrough(func0: (T) -> Unit): Observable<T> {
    return this.map {
        func0.invoke(it)
        return@map it
    }
}

/**
 * messageFunc runs on every item even when logging is off, because its result is computed before
 * logIfDebug is called.
 */
fun <T> Observable<T>.logOnNext(tag : String = "lol", messageFunc : (T) -> String) = this.doOnNext { LogHelper.logIfDebug(tag, messageFunc.invoke(it)) }

/**
 * Late subscribers receive the last bufferSize items while at least one subscriber remains; when
 * the count drops to zero the upstream is unsubscribed.
 */
fun <T> Observable<T>.replayRefCount(bufferSize: Int = 1): Observable<T> {
    return this
            .replay(bufferSize)
            .refCount()
}

fun <T> Observable<T>.filterNonNull(): Observable<T> {
    return this.filter { it != null }
            .assertNonNull()
}

/**
 * A null item makes !! throw inside map, which ends the stream with onError.
 */
fun <T> Observable<T>.assertNonNull(): Observable<T> {
    return this.map { it!! }
}

/**
 * withLatestFrom drops source items until filterObservable has emitted once; after that, each item
 * passes only if the latest boolean is true.
 */
fun <T> Observable<T>.passIfTrue(filterObservable: Observable<Boolean>): Observable<T> {
    return this
            .withLatestFrom(filterObservable, Func2<T, Boolean, BothParams<T, Boolean>> { t1: T, t2: Boolean ->
                BothParams.of(t1, t2)
            })
            .filter { it.param2() }
            .map { it.param1() }
}

/**
 * value is fixed at call time, so either every item passes or none does.
 */
fun <T> Observable<T>.passIfTrue(value: Boolean): Observable<T> = this.filter { value }

fun Observable<Boolean>.passIfTrue(): Observable<Boolean> = this.filter { it }

/**
 * The filter source is subscribed again for each item and its first value is taken, so a source
 * that never emits holds back every item.
 */
fun <T, F> Observable<T>.passIfTrue(filterValueObservable: Observable<F>, filterFunction: (F) -> Boolean): Observable<T> {
    return this.withFirstValueFrom(filterValueObservable)
            .filter { filterFunction(it.second) }
            .map { it.first }
}

fun <T> Observable<T>.passIfFalse(filterObservable: Observable<Boolean>): Observable<T> {
    return this
            .withLatestFrom(filterObservable, Func2<T, Boolean, BothParams<T, Boolean>> { t1: T, t2: Boolean ->
                BothParams.of(t1, t2)
            })
            .filter { !it.param2() }
            .map { it.param1() }
}

/**
 * The source is subscribed only after the first emission of observableToWaitFor; if that completes
 * empty, the result completes without items.
 */
fun <T, R> Observable<T>.waitFor(observableToWaitFor: Observable<R>): Observable<T> = this.compose {
    observableToWaitFor
            .take(1)
            .flatMap { this }
}

fun <T, R> Observable<T>.mapToLatestFrom(observableToTakeValueFrom: Observable<R>): Observable<R> {
    return this
            .withLatestFrom(observableToTakeValueFrom, { _, latestFromValue -> latestFromValue })
}

/**
 * For each item, observable is subscribed and its first value is emitted; because of flatMap,
 * results can interleave out of order.
 */
fun <T, R> Observable<T>.mapToFirstFrom(observable: Observable<R>): Observable<R> = this.flatMap { observable.take(1) }

fun <T, R, S> Observable<T>.mapToFirstFrom(observable: Observable<R>, observable2: Observable<S>): Observable<Pair<R, S>> {
    return this.flatMap { observable.take(1) }
            .withFirstValueFrom(observable2)
}

/**
 * The second observable is subscribed anew for each source item, and each resulting pair combines
 * that item with the first value emitted.
 */
fun <T, R> Observable<T>.withFirstValueFrom(observable: Observable<R>): Observable<Pair<T, R>> {
    return this
            .flatMap { firstValue ->
                observable
                        .take(1)
                        .map { secondValue ->
                            Pair(firstValue, secondValue)
                        }
            }
}

/**
 * Items arriving before observable has emitted are dropped, and later items pair with its most
 * recent value.
 */
fun <T, R> Observable<T>.withLatestValueFrom(observable: Observable<R>): Observable<Pair<T, R>> {
    return this
            .withLatestFrom(observable, { firstValue, secondValue ->
                Pair(firstValue, secondValue)
            })
}





fun <T> Observable<T>.toAny(): Observable<Any> = this.cast(Any::class.java)

/**
 * The reified R supplies the runtime class; an item not of type R fails the cast and ends the
 * stream with onError.
 */
inline fun <T: Any, reified R> Observable<T>.castTo(): Observable<R> {
    return this.cast(R::class.java)
}

/**
 * Clicks from either view arrive on one stream in the order they happen.
 */
fun composeClicks(view1: View, view2: View): Observable<Any> {
    return Observable.merge(RxView.clicks(view1), RxView.clicks(view2))
}

/**
 * The seed 0 is dropped, so items a, b, c emit 1, 2, 3.
 */
fun <T> Observable<T>.countEvents(): Observable<Int> {
    return this.scan(0, { acum, _ -> acum+1 })
            .skip(1)
}

/**
 * logTag is passed as the first argument and observableTag as the second.
 */
fun <T> Observable<T>.logEvents(observableTag : String, logTag : String = "lol") : Observable<T>
        = this.compose(LogTransformer.transformer(logTag, observableTag))

/***
Logs the message built by the lambda for each item through LogHelper.logIfDebug
 */
fun <T> Observable<T>.log(tag : String = "lol", lazyMessage : (T) -> String) = this.doOnNext { LogHelper.logIfDebug(tag, lazyMessage.invoke(it)) }
