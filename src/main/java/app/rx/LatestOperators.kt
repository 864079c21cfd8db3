package app.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * RxJava 3 twins of the RxJava 1 helpers in com.qualarel.zumba.extensions (mapToLatestFrom,
 * withLatestValueFrom, passIfTrue), as the playlist details view model calls them. Items that
 * arrive before [other] has emitted are dropped, as withLatestFrom does.
 */
fun <T : Any, R : Any> Observable<T>.withLatest(other: Observable<R>): Observable<R> =
    withLatestFrom(other) { _, latest -> latest }

/** Pairs each item with the latest value of [other]. */
fun <T : Any, R : Any> Observable<T>.withLatestPair(other: Observable<R>): Observable<Pair<T, R>> =
    withLatestFrom(other) { item, latest -> Pair(item, latest) }

/** Passes an item only while the latest value of [flag] is true. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<T>.whenLatestTrue(flag: Observable<*>): Observable<T> =
    withLatestFrom(flag as Observable<Any>) { item, open -> Pair(item, open) }
        .filter { it.second == true }
        .map { it.first }

fun <T : Any> Observable<T>.observeOnMainThread(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Observable<T>.subscribeOnBackground(): Observable<T> = subscribeOn(Schedulers.io())
