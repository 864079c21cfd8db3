package qualarel.com.zumbacommons.extensions

import rx.Observable

/**
 * Runs [action] for the first item of each subscription only; every item still passes through.
 */
fun <T> Observable<T>.doOnFirst(action: (T) -> Unit): Observable<T> = Observable.defer {
    var first = true
    this.doOnNext {
        if (first) {
            first = false
            action(it)
        }
    }
}
