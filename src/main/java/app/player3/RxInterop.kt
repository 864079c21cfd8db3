package app.player3

import interop.toV3Observable
import io.reactivex.rxjava3.core.Observable

/**
 * The category player's bridges from the RxJava 1 session streams (PlayerSessionController, PlayerOptionsController)
 * to its RxJava 3 streams.
 */
object RxInterop {
    /** The RxJava 1 [source] as an RxJava 3 Observable (the same values, errors and completion). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun toObservable(source: rx.Observable<*>): Observable<Any> = (source as rx.Observable<Any>).toV3Observable()

    /** The RxJava 1 [source] as one shared RxJava 3 stream (publish().refCount()). */
    @JvmStatic
    fun share(source: rx.Observable<*>): Observable<Any> = toObservable(source).share()

    /**
     * The combined session stream handed to a row (what plays in this session), as RxJava 3, which carries no null:
     * the null that the session stream gives while another session plays is left out.
     */
    @JvmStatic
    fun toStateFlow(source: rx.Observable<*>): Observable<Any> = toObservable(source.filter { it != null })

    /** The latest values of [first] and [second], combined by [combiner] (RxJava 1 combineLatest). */
    @JvmStatic
    fun combineLatest(first: rx.Observable<*>, second: rx.Observable<*>, combiner: (Any?, Any?) -> Any?): rx.Observable<Any?> =
        rx.Observable.combineLatest(first, second) { a, b -> combiner(a, b) }
}
