/*
 * Wraps one MusicItem in a shared stream. The item is emitted once, then filtered and mapped by
 * CaseDispatcher callbacks, then switched into an inner observable dispatched on this factory,
 * whose context TaskCallable kind 0 also reads.
 */
package app.player

import android.content.Context
import app.apprate.CallbackAdapter
import app.apprate.CaseDispatcher
import app.apprate.DispatchFunction
import com.meldetor.shared.interfaces.MusicItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

class MusicStreamFactory(
    val context: Context,
    val ioScheduler: Scheduler,
    val uiScheduler: Scheduler,
) {

    fun observeMedia(musicItem: MusicItem): Observable<Any> {
        val source = Observable.just(musicItem)
        val filtered = ObservableFilter(source, CallbackAdapter(CaseDispatcher(12), 26))
        val mapped: Observable<Any> = ObservableMap(filtered, CallbackAdapter(CaseDispatcher(13), 27))
        // replay().refCount() shares one upstream subscription, delivered on uiScheduler, and
        // replays earlier items to late subscribers.
        return mapped.switchMap(CallbackAdapter(DispatchFunction(this, 7), 28) as io.reactivex.rxjava3.functions.Function<Any, Observable<Any>>)
            .observeOn(uiScheduler)
            .replay()
            .refCount()
    }
}
