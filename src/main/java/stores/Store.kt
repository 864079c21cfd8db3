package stores

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration

/**
 * A named in-memory cache of one value per key. Values come from [fetcher] (which may answer a
 * Single, Maybe, Observable, Flowable or a plain value) and stay valid for [validity]; a null
 * validity keeps them until the next refresh or [clear].
 */
class Store(
    val name: String,
    private val fetcher: (Any) -> Any?,
    val validity: Duration? = null,
    private val onRefresh: ((Any) -> Unit)? = null,
    private val clock: () -> Long = System::currentTimeMillis,
) {
    private val values = ConcurrentHashMap<Any, BehaviorSubject<Any>>()
    private val fetchedAt = ConcurrentHashMap<Any, Long>()
    private val cleared = Any()

    private fun subject(key: Any): BehaviorSubject<Any> =
        values.getOrPut(key) { BehaviorSubject.create() }

    private fun isFresh(key: Any): Boolean {
        val time = fetchedAt[key] ?: return false
        val limit = validity ?: return true
        return clock() - time < limit.inWholeMilliseconds
    }

    @Suppress("UNCHECKED_CAST")
    private fun load(key: Any): Single<Any> = Single.defer {
        when (val result = fetcher(key)) {
            is Single<*> -> result as Single<Any>
            is Maybe<*> -> (result as Maybe<Any>).toSingle()
            is Observable<*> -> (result as Observable<Any>).firstOrError()
            is Flowable<*> -> (result as Flowable<Any>).firstOrError()
            is Completable -> result.toSingleDefault(Unit)
            null -> Single.error(NoSuchElementException("store $name has no value for $key"))
            else -> Single.just(result)
        }
    }

    /** Fetches the key again, keeps the answer and passes it to every stream of the key. */
    fun fetch(key: Any): Single<Any> = load(key).doOnSuccess { value ->
        fetchedAt[key] = clock()
        subject(key).onNext(value)
    }

    /** The kept value while it is valid, else a fresh fetch. */
    fun get(key: Any): Single<Any> = Single.defer {
        val kept = values[key]?.value
        if (kept != null && kept !== cleared && isFresh(key)) Single.just(kept) else fetch(key)
    }

    /**
     * The value of the key and every later one. With [refresh], or when nothing valid is kept, a
     * fetch runs on subscription; its error ends the stream.
     */
    fun stream(key: Any, refresh: Boolean): Observable<Any> = Observable.defer {
        val updates = subject(key).filter { it !== cleared }
        if (refresh || !isFresh(key)) {
            Observable.merge(updates, fetch(key).ignoreElement().toObservable<Any>())
        } else {
            updates
        }
    }

    /** Fetches the key again in the background; a failed fetch keeps the previous value. */
    fun refresh(key: Any) {
        fetchedAt.remove(key)
        onRefresh?.invoke(key)
        if (values[key]?.hasObservers() == true) {
            fetch(key).subscribe({}, {})
        }
    }

    /** Forgets the kept value of [key]; an open stream of it gets the next fetched one. */
    fun clear(key: Any) {
        fetchedAt.remove(key)
        if (values[key]?.hasObservers() != true) values.remove(key) else values[key]?.onNext(cleared)
    }

    /** Forgets every kept value; open streams get the next fetched one. */
    fun clear() {
        fetchedAt.clear()
        values.keys.removeAll { key -> values[key]?.hasObservers() != true }
        values.values.forEach { it.onNext(cleared) }
    }
}
