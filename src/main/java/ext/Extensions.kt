package ext

import interop.toV3Observable

object Extensions {
    /** An RxJava 1 stream as an RxJava 3 Observable. */
    @JvmStatic
    fun <T : Any> toObservable(source: rx.Observable<T>): io.reactivex.rxjava3.core.Observable<T> = source.toV3Observable()
}
