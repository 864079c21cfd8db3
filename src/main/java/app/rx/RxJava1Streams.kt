package app.rx

import interop.toV3Observable

/**
 * An RxJava 1 stream of the player session or cast layer as an RxJava 3 Observable (the playlist
 * details view model reads them so); nulls are not allowed in RxJava 3 and end the stream with an
 * error, as toV3Observable does.
 */
@Suppress("UNCHECKED_CAST")
fun rx.Observable<*>.asRxObservable(): io.reactivex.rxjava3.core.Observable<Any> =
    (this as rx.Observable<Any>).toV3Observable()
