package Pi

import io.reactivex.rxjava3.core.Observable

/** A shared (publish().refCount()) stream of the category player. */
typealias SharedObservable = Observable<Any>

/** A stream of the category player that the screen subscribes (items, flags, requests). */
typealias BooleanObservable = Observable<*>
