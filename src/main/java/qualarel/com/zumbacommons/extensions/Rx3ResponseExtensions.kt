package qualarel.com.zumbacommons.extensions

import com.qualarel.rx.ResponseOrError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit

/**
 * RxJava 3 forms of the ResponseOrError helpers the RxJava 1 streams use: same names, same
 * behaviour.
 */

/** Each item as data; an error ends the stream with one error value instead of failing it. */
fun <T : Any> Observable<T>.toResponseOrError(): Observable<ResponseOrError<T>> =
    map { ResponseOrError.fromData(it) }.onErrorReturn { ResponseOrError.fromError(it) }

/** Maps the data of each success; errors pass through unchanged. */
fun <T : Any, R : Any> Observable<ResponseOrError<T>>.mapSuccess(mapper: (T) -> R): Observable<ResponseOrError<R>> =
    map { if (it.isData) ResponseOrError.fromData(mapper(it.data())) else ResponseOrError.fromError(it.error()) }

/** Passes every error and the data that [predicate] accepts. */
fun <T : Any> Observable<ResponseOrError<T>>.filterSuccess(predicate: (T) -> Boolean): Observable<ResponseOrError<T>> =
    filter { it.isError || predicate(it.data()) }

/** Shares the source and replays its latest value while it is younger than [timeout]. */
fun <T : Any> Observable<T>.cacheWithTimeoutMinutes(scheduler: Scheduler, timeout: Long): Observable<T> =
    replay(1, timeout, TimeUnit.MINUTES, scheduler).refCount()

fun <T : Any> Observable<T>.cacheWithTimeoutHours(scheduler: Scheduler, timeout: Long): Observable<T> =
    replay(1, timeout, TimeUnit.HOURS, scheduler).refCount()

fun <T : Any> Observable<T>.cacheWithTimeoutSeconds(scheduler: Scheduler, timeout: Long): Observable<T> =
    replay(1, timeout, TimeUnit.SECONDS, scheduler).refCount()
