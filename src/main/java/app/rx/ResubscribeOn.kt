package app.rx

import io.reactivex.rxjava3.core.Observable

/**
 * Subscribes to [source] at once and again on every [trigger] emission, dropping the run before
 * (switchMap). A fromCallable source is thus re-read on each change signal.
 */
fun <T : Any> resubscribeOn(source: Observable<T>, trigger: Observable<*>): Observable<T> =
    Observable.just(Unit).concatWith(trigger.map { Unit }).switchMap { source }
